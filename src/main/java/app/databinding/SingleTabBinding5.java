/*
 * Shows either a tab group or a label depending on two booleans, selected and active. The tab
 * group is visible when either one is true, and the label only when both are false. The setters
 * mark 0x1 and 0x2 and invalidateAll marks 0x4. executeBindings adds branch bits to its local copy
 * of the flags to decide whether the active value is needed, then sets both visibilities, and on a
 * full refresh also sets the label text from a string resource.
 */
package app.databinding;

import app.binding.ViewBindingAdapters;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.views.binding.TextAttributeAdapter;
import au.com.velnelor.express.views.widgets.SingleTabGroup;

public class SingleTabBinding5 extends SingleTabGroupBinding6 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIndexes = null;
    // views
    @NonNull
    private final LinearLayout rootLayout;
    private final TextView labelText;
    private long dirtyFlags = -1L;

    public SingleTabBinding5(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are three slots: the root, the tab group passed to the superclass, and the label.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewIndexes));
    }

    private SingleTabBinding5(@Nullable DataBindingComponent bindingComponent,
                              @NonNull View root, @Nullable Object[] bindings) {
        super(bindingComponent, root, 0, (SingleTabGroup) bindings[1]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.labelText = (TextView) bindings[2];
        this.labelText.setTag(null);
        this.tabGroup.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (270 == variableId) {
            setSelected((Boolean) variable);
        } else if (271 == variableId) {
            setActive((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSelected(boolean Selected) {
        this.mSelected = Selected;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(270);
        super.requestRebind();
    }

    @Override
    public void setActive(boolean Active) {
        this.mActive = Active;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(271);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean selected = this.mSelected;
        boolean active = this.mActive;
        boolean notSelected = false;
        boolean labelVisible = false;
        boolean tabGroupVisible;
        // 0x7 covers any change. The extra bits 0x8 and 0x10 record selected as false or true, and
        // 0x20 and 0x40 record notSelected as false or true. These bits live only in the local
        // copy and are never stored back.
        if ((dirtyFlags & 0x7L) != 0) {
            if ((dirtyFlags & 0x7L) != 0) {
                if (selected) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            notSelected = !selected;
            if ((dirtyFlags & 0x7L) != 0) {
                if (notSelected) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
        }
        boolean notActive = false;
        // 0x48 combines 0x40 and 0x8, which both mean not selected, so notActive is only computed
        // when the tab is unselected and its value can matter. For example, selected false and
        // active false sets 0x40, so notActive is true and the label shows.
        if ((dirtyFlags & 0x48L) != 0) {
            if ((dirtyFlags & 0x40L) != 0) {
                notActive = !active;
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The tab group shows when selected or active, the label only when neither
            tabGroupVisible = selected ? true : active;
            // When selected is true, labelVisible keeps its false default, so the label hides
            // whenever the tab group shows.
            if (notSelected) {
                labelVisible = notActive;
            }
        } else {
            tabGroupVisible = false;
        }
        if ((dirtyFlags & 0x7L) != 0) {
            ViewBindingAdapters.setVisible(this.labelText, labelVisible);
            ViewBindingAdapters.setVisible(this.tabGroup, tabGroupVisible);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The label text is set once per full refresh, with null passed as the third argument.
            TextAttributeAdapter.setTextValue(this.labelText, this.labelText.getResources().getString(2131957337), null);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }
}
