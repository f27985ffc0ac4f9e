/*
 * Binds one boolean, the visible flag, to a layout. A button shows one of two string resources
 * depending on that flag, and a text view gets a content description after each full invalidation.
 * Setters and invalidateAll record work in the dirty-flag mask and request a rebind.
 * executeBindings later takes and clears the mask under the object lock and writes only the views
 * whose bits are set.
 */
package app.databinding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ActionButtonBinding3 extends ToggleActionBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps two view ids to slots 3 and 4 of the array that mapBindings fills; the private
        // constructor hands slots 2, 4 and 3 to the superclass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363826, 3);
        sViewsWithIds.put(2131362367, 4);
    }

    /**
     * Bit 0x1 marks a change to the visible flag and bit 0x2 a full rebind; the -1 start sets
     * every bit until the constructor's invalidateAll replaces it with 0x2.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public ActionButtonBinding3(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 5 sizes the bindings array for slots 0 through 4, all read by the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActionButtonBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.RelativeLayout) bindings[3]
            );
        this.actionButton.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Ensures the first executeBindings pass sets both the button text and the content
        // description.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 bit is replaced; 0x2 alone still
                // passes the 0x3 mask in executeBindings, so the button text is recomputed anyway.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 424 is taken; other ids return false. The cast unboxes, so a null value
        // for id 424 throws NullPointerException.
        if (424 == variableId) {
            setVisible((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVisible(boolean Visible) {
        this.mVisible = Visible;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // The field is already updated before listeners are notified, and the view update waits
        // for the requested rebind pass.
        notifyPropertyChanged(424);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter running meanwhile sets its bit in
            // the fresh mask and gets its own later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean visible = mVisible;
        java.lang.String actionButtonText = null;
        long visibleFlags = dirtyFlags & 0x3L;

        if (visibleFlags != 0) {
                if (visibleFlags != 0) {
                    dirtyFlags |= visible ? 0x8L : 0x4L;
                }
                Resources resources;
                int stringId;
                // Example: visible true picks resource 2131958782 and false picks 2131958781, both
                // read from the button's resources.
                if (visible) {
                    resources = actionButton.getResources();
                    stringId = 2131958782;
                } else {
                    resources = actionButton.getResources();
                    stringId = 2131958781;
                }
                actionButtonText = resources.getString(stringId);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.actionButton, actionButtonText);
        }
        // Only a full invalidation (0x2) rewrites the description; the outer string 2131951658 is
        // formatted with the inner string 2131958787 as its argument.
        if ((dirtyFlags & 0x2L) != 0 && getBuildSdkInt() >= 4) {
            this.mboundView1.setContentDescription(this.mboundView1.getResources().getString(2131951658,
                    this.mboundView1.getResources().getString(2131958787)));
        }
    }
}
