/*
 * Binds a block of buttons with a status text and a footer. On each full rebind it sets the fourth
 * button's visibility from a build flag and applies a hidden state to the fifth button and the
 * footer. It also renders a resource string as HTML with a link color and a link click listener.
 * Only the mode listener drives rebinding, through bit 0x1, alongside the invalidate-all bit 0x10.
 * The expanded, highlighted and locked setters store their values without marking anything dirty.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.R;
import app.binding.ViewBindingAdapters;
import config.BuildFlags;
import au.com.velnelor.express.views.binding.TextAttributeAdapter;

public class WifiSecureBinding extends ToggleButtonsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Three buttons and the divider text view are found by id at slots 5 to 8, and slots 0 to
        // 4 come from binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.getPin, 5);
        sViewsWithIds.put(R.id.thirdButton, 6);
        sViewsWithIds.put(R.id.secondButton, 7);
        sViewsWithIds.put(R.id.fifthButtonDivider, 8);
    }

    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView statusText;

    private long dirtyFlags = -1L;

    public WifiSecureBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private WifiSecureBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are positional for the superclass constructor, taking buttons from slots 5, 7,
        // 6, 3 and 1, then text views from slots 8 and 2.
        super(bindingComponent, root, 0
                , (Button) bindings[5]
                , (Button) bindings[7]
                , (Button) bindings[6]
                , (Button) bindings[3]
                , (Button) bindings[1]
                , (TextView) bindings[8]
                , (TextView) bindings[2]
        );
        // Binding tags are cleared on the four views executeBindings writes and on the root.
        this.fourthButton.setTag(null);
        this.fifthButton.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.statusText = (TextView) bindings[4];
        this.statusText.setTag(null);
        this.footer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x10L;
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
        if (733 == variableId) {
            setMode((au.com.velnelor.express.views.binding.TextAttributeAdapter.OnLinkClickListener) variable);
        } else if (705 == variableId) {
            // Passing null for any of these three Boolean ids throws NullPointerException when the
            // value is unboxed for the boolean setters.
            setLocked((java.lang.Boolean) variable);
        } else if (699 == variableId) {
            setHighlighted((java.lang.Boolean) variable);
        } else if (363 == variableId) {
            setExpanded((java.lang.Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setExpanded(boolean expanded) {
        // executeBindings never reads this field, so the setter sets no dirty bit and schedules no
        // rebind.
        this.mExpanded = expanded;
    }

    @Override
    public void setHighlighted(boolean highlighted) {
        this.mHighlighted = highlighted;
    }

    @Override
    public void setLocked(boolean locked) {
        this.mLocked = locked;
    }

    @Override
    public void setMode(@Nullable TextAttributeAdapter.OnLinkClickListener mode) {
        this.mMode = mode;
        // Bit 0x1 appears only in mask 0x11, so a new listener re-renders the status text without
        // touching visibility.
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(733);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        TextAttributeAdapter.OnLinkClickListener mode = mMode;

        // 0x10 is set only by invalidateAll, so these visibility values are applied once per full
        // rebind.
        if ((dirtyFlags & 0x10L) != 0) {
            ViewBindingAdapters.setVisible(this.fourthButton, BuildFlags.enabled);
            ViewBindingAdapters.setVisible(this.fifthButton, false);
            ViewBindingAdapters.setVisible(this.footer, false);
        }
        // 0x11 is mode or all. For example, flags of 0x1 after setMode give 0x1 & 0x11 = 0x1, so
        // the string is re-rendered with the new listener and the color resolved by
        // getColorFromResource.
        if ((dirtyFlags & 0x11L) != 0) {
            TextAttributeAdapter.setHtmlWithLinkColor(this.statusText, this.statusText.getResources().getString(2131958749), mode, getColorFromResource(this.statusText, 2131100577));
        }
    }
}
