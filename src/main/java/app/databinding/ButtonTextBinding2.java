/*
 * Binds three values to a two-line layout with an action button: a primary text, a secondary text
 * and an enabled flag. Each setter stores its value, marks a bit in dirtyFlags and requests a
 * rebind. executeBindings later takes and clears those bits under the same lock and updates only
 * the views whose inputs changed. Bit 0x1 is the secondary text, 0x2 the enabled flag and 0x4 the
 * primary text; 0x8 is set by invalidateAll to force every view.
 */
package app.databinding;

import app.binding.ViewBindingAdapters;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ButtonTextBinding2 extends TwoLineTextBinding {

    private static final IncludedLayouts includes = null;
    private static final SparseIntArray views = null;
    private final android.widget.LinearLayout mboundView0;

    /**
     * Starts at -1 (all bits set), but the constructor's invalidateAll replaces it with 0x8 before
     * any binding runs.
     */
    private long dirtyFlags = -1;

    public ButtonTextBinding2(DataBindingComponent bindingComponent, View root) {
        // Four binding slots: the root LinearLayout at 0 and the three child views at 1 to 3.
        this(bindingComponent, root, ViewDataBinding
                .mapBindings(bindingComponent, root, 4, includes, views));
    }

    private ButtonTextBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (android.widget.Button) bindings[3]
                , (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[1]
        );
        // Clears the tags mapBindings matched on; only the root keeps a tag, set by setRootTag.
        this.actionButton.setTag(null);
        this.label.setTag(null);
        this.caption.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable ids are matched to setters, and an unknown id returns false so the caller knows
        // it was not handled. A value of the wrong type fails the cast with ClassCastException.
        if (800 == variableId) {
            setSecondaryText((String) variable);
        } else if (393 == variableId) {
            setEnabled((Boolean) variable);
        } else if (801 == variableId) {
            setPrimaryText((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setEnabled(Boolean Enabled) {
        this.enabled = Enabled;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(393);
        super.requestRebind();
    }

    @Override
    public void setSecondaryText(String SecondaryText) {
        this.secondaryText = SecondaryText;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(800);
        super.requestRebind();
    }

    @Override
    public void setPrimaryText(String PrimaryText) {
        this.primaryText = PrimaryText;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(801);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock means a setter that runs during binding
        // sets fresh bits. Its change is then handled by a later pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String secondaryText = this.secondaryText;
        java.lang.Boolean enabled = this.enabled;
        java.lang.String actionButtonText = null;
        boolean enabledBoolean = false;
        java.lang.String primaryText = this.primaryText;

        if ((dirtyFlags & 0xaL) != 0) {

            // safeUnbox turns a null enabled into false. With enabled unset, the button gets the
            // second of the two string resources and the label is hidden.
            enabledBoolean = androidx.databinding.ViewDataBinding.safeUnbox(enabled);
            if ((dirtyFlags & 0xaL) != 0) {
                if (enabledBoolean) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            // the action button text depends on the enabled state
            actionButtonText = actionButton.getResources().getString(enabledBoolean ? 2131952463 : 2131952013);
        }
        // Mask 0xc runs when the primary text changed or everything was invalidated; for example
        // setPrimaryText alone sets 0x4, and 0x4 & 0xc is nonzero.
        if ((dirtyFlags & 0xcL) != 0) {

            // format primaryText into its string resource
            primaryText = au.com.velnelor.express.general.util.AppUtils.getStringRes(2131952038, primaryText);
        }
        // Mask 0xa covers enabled (0x2) and invalidateAll (0x8), because both the button text and
        // the label's visibility depend on the enabled flag.
        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionButton, actionButtonText);
            ViewBindingAdapters.setVisible(this.label, enabledBoolean);
        }
        // Mask 0x9: the label's text follows the secondary text. A change only to enabled (0x2)
        // skips this block, since 0x2 & 0x9 is 0.
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, secondaryText);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.caption, primaryText);
        }
    }
}
