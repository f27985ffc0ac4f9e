/*
 * Binds the request-access form: twelve views are handed to PersonalDetailsBinding, and one of
 * them is an included header layout with its own binding. The checked and title setters store the
 * value, raise their dirty bit and schedule a rebind. invalidateAll and hasPendingBindings also
 * reach into the header binding, and a rebind clears the bits and then runs the header's pending
 * work.
 */
package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.databinding.LabelTextBinding;
import app.databinding.PersonalDetailsBinding;

/**
 * Binding of layout fragment_request_access: the root is slot 0, the views of
 * PersonalDetailsBinding in slots 1 to 12. Each variable is kept for the screen and marks its own
 * dirty bit; 0x4 is a full rebind.
 */
public class FragmentRequestAccessBindingImpl extends PersonalDetailsBinding {

    /**
     * 13 slots: the root at 0 plus the twelve views of PersonalDetailsBinding; the static block
     * registers the include that fills slot 3.
     */
    private static final IncludedLayouts sIncludes = new IncludedLayouts(13);

    static {
        // Index 0 puts the include inside the root view, and its binding lands in slot 3; that is
        // why bindings[3] is cast to LabelTextBinding rather than to a View.
        sIncludes.setIncludes(0, new String[]{"view_onboarding_header_label"}, new int[]{3},
                new int[]{au.com.velnelor.express.R.layout.view_onboarding_header_label});
    }

    private long mDirtyFlags = -1L;

    public FragmentRequestAccessBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, null));
    }

    private FragmentRequestAccessBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[1]
            , (android.widget.Button) bindings[2]
            , (LabelTextBinding) bindings[3]
            , (android.widget.ProgressBar) bindings[4]
            , (au.com.velnelor.express.views.widgets.DelayedAutoCompleteTextView) bindings[5]
            , (au.com.velnelor.express.views.widgets.edittexts.DateOfBirthEditText) bindings[6]
            , (au.com.velnelor.express.views.widgets.edittexts.NameEditText) bindings[7]
            , (au.com.velnelor.express.views.widgets.edittexts.NameEditText) bindings[8]
            , (android.widget.EditText) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]);
        // Makes this binding the header's container, so the header's rebind requests are routed
        // through this binding.
        setContainedBinding(this.inputLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        // The header is invalidated together with this binding, so a full rebind refreshes it as
        // well.
        inputLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the header counts as pending here, even when this binding's own bits are
        // clear.
        if (inputLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 783 is the same id that setTitle passes to notifyPropertyChanged; the variable must be a
        // String or null, or the cast throws ClassCastException.
        if (783 == variableId) {
            setTitle((String) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
        synchronized (this) {
            // Bit 0x1 marks checked; unlike setTitle, this setter announces no property change.
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public void setTitle(@Nullable String title) {
        this.title = title;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(783);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        // executeBindingsOn runs the header binding's pending work within this pass; the stored
        // checked and title values are not written to any view here.
        executeBindingsOn(inputLayout);
    }
}
