/*
 * Concrete onboarding binding that nests two included layouts in an inner container: a header
 * label binding, held by the superclass as actionPanel, and a permissions binding kept here.
 * invalidateAll sets bit 0x4 and invalidates both children, and hasPendingBindings also asks both.
 * On a full refresh executeBindings sets the header content and the permissions text from string
 * resources. It pushes the checked value into the permissions binding when setChecked or a full
 * refresh marked it, then runs each child's pending bindings. The lifecycle owner is passed down
 * to both children.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class OnboardingBinding3 extends ButtonPairBinding4 {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Six slots: the include table attaches to slot 1, the inner LinearLayout, and places the
        // two included layouts at slots 2 and 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1,
                new String[]{"view_onboarding_header_label", "view_onboarding_permissions"},
                new int[]{2, 3},
                new int[]{R.layout.view_onboarding_header_label, R.layout.view_onboarding_permissions});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content, 4);
        sViewsWithIds.put(R.id.footer_button, 5);
    }

    private final LinearLayout mboundView0;
    private final LinearLayout mboundView1;
    private final IconTextBinding3 mboundView3;
    private long mDirtyFlags = -1L;

    public OnboardingBinding3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private OnboardingBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is declared, and onFieldChange maps local field 0 to the header binding.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[5]
            , (LabelTextBinding) bindings[2]
            );
        // Registers the included header binding as a child of this binding, as is done for
        // mboundView3 below.
        setContainedBinding(this.actionPanel);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (IconTextBinding3) bindings[3];
        setContainedBinding(this.mboundView3);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // The children are invalidated as well, so a full refresh also rebinds their own views.
        actionPanel.invalidateAll();
        mboundView3.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (actionPanel.hasPendingBindings()) {
            return true;
        }
        if (mboundView3.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (326 == variableId) {
            setChecked((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        actionPanel.setLifecycleOwner(lifecycleOwner);
        mboundView3.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onHeaderChanged((LabelTextBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 of the header sets bit 0x1 and reports a change; any other field id is
     * ignored.
     */
    private boolean onHeaderChanged(LabelTextBinding Header, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setChecked(boolean Checked) {
        this.checked = Checked;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(326);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean checked = this.checked;

        // Bit 0x4 is set by invalidateAll, so the resource strings are loaded on a full refresh
        // and not on later setChecked calls.
        if ((dirtyFlags & 0x4L) != 0) {

                actionPanel.setContent(getRoot().getResources().getString(2131956279));
                mboundView3.setText(getRoot().getResources().getString(2131952220));
        }
        // Example: setChecked(true) leaves the flags at 0x2. Since 0x2 & 0x4 is zero, the texts
        // stay; since 0x2 & 0x6 is nonzero, the permissions binding receives true.
        if ((dirtyFlags & 0x6L) != 0) {

                mboundView3.setChecked(checked);
        }
        // The children's own pending work runs after their values are set above, so their views
        // reflect this pass.
        executeBindingsOn(actionPanel);
        executeBindingsOn(mboundView3);
    }
}
