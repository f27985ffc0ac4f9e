/*
 * Binds a layout with two containers and a pair of buttons. The constructor maps the inflated
 * views into slots. Two variables, an account config and an item click listener, feed one adapter
 * call that fills the bottom container. Each setter stores its value, sets its own dirty bit and
 * schedules a rebind. executeBindings later copies and clears the bits under the object lock, then
 * runs the adapter call when any bit is set; the constructor's invalidateAll ensures the first
 * pass binds everything.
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
import app.binding.ViewGroupBindings;
import app.config.ButtonConfig;

public class ButtonPairBinding extends ActionRowBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // These are slots for views found by id rather than by binding tag. mapBindings places
        // R.id.bottomButton at index 2 and R.id.topButton at index 3 of its four-element result.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bottomButton, 2);
        sViewsWithIds.put(R.id.topButton, 3);
    }

    // views
    @NonNull
    private final LinearLayout topContainer;
    @NonNull
    private final LinearLayout bottomContainer;

    /**
     * Starts with every bit set, so hasPendingBindings reports true until the constructor's
     * invalidateAll replaces the value with the all-bit 0x4.
     */
    private long dirtyFlags = -1L;

    public ButtonPairBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ButtonPairBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 3 and 2 go to the superclass in the order its constructor takes them; slots 0 and
        // 1 are the two containers kept here.
        super(bindingComponent, root, 0
                , (Button) bindings[3]
                , (TextView) bindings[2]
        );
        this.topContainer = (android.widget.LinearLayout) bindings[0];
        // Clears the binding tag now that mapBindings has located this view.
        this.topContainer.setTag(null);
        this.bottomContainer = (android.widget.LinearLayout) bindings[1];
        this.bottomContainer.setTag(null);
        // Associates the root view with this binding so the binding can be looked up from the
        // view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the all-fields bit and lies inside the 0x7 mask in executeBindings, so the
            // next pass refills the container.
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
        // These ids match the ones setAccount and setState pass to notifyPropertyChanged. Any
        // other id returns false, so a caller can tell the variable does not belong to this
        // layout.
        if (16 == variableId) {
            setAccount((app.config.ButtonConfig) variable);
        } else if (450 == variableId) {
            setState((app.binding.ViewGroupBindings.ItemClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setAccount(@Nullable ButtonConfig account) {
        this.mAccount = account;
        synchronized (this) {
            // The account owns bit 0x1 and the state owns bit 0x2. The lock keeps this update from
            // racing the read-and-clear in executeBindings.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void setState(@Nullable ViewGroupBindings.ItemClickListener state) {
        this.mState = state;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(450);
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
            // Copying and clearing under the lock means a setter running during this pass sets
            // bits for the next pass instead of having them wiped.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        app.config.ButtonConfig account = mAccount;
        app.binding.ViewGroupBindings.ItemClickListener state = mState;

        // 0x7 covers account (0x1), state (0x2) and invalidate-all (0x4). For example, after only
        // setState the flags are 0x2, and 0x2 & 0x7 is nonzero, so the container is refilled using
        // both current values.
        if ((dirtyFlags & 0x7L) != 0) {
            app.binding.ViewGroupBindings.populateAdapter(this.bottomContainer, account, state);
        }
    }
}
