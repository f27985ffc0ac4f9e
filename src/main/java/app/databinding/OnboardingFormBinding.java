/*
 * Binds an onboarding form whose root includes a LabelTextBinding header as a child binding, with
 * its input widgets mapped by id. setChecked and setTitle set dirty bits 0x8 and 0x2 and request a
 * rebind; invalidateAll sets 0x10 and also invalidates the included binding. executeBindings sets
 * the header title and subtitle on a full refresh, ties the progress bar's visibility to checked
 * and the suggestion field's text to title, and then runs the included binding. The child is
 * observed as local field 0, and its pending state counts as pending for this binding too.
 */
package app.databinding;

import app.binding.ViewBindingAdapters;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import au.com.velnelor.express.R;

public class OnboardingFormBinding extends OnboardingFormBaseBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final android.util.SparseIntArray viewIdMap;
    static {
        // Thirteen slots. Slot 0, the root, contains one include, which is placed in slot 3 and
        // built from the view_onboarding_header_label layout.
        includes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
        includes.setIncludes(0, 
            new String[] {"view_onboarding_header_label"},
            new int[] {3},
            new int[] {R.layout.view_onboarding_header_label});
        viewIdMap = new android.util.SparseIntArray();
        // These ids fill slots 4 to 12. Slots 1 and 2 are found without an id entry.
        viewIdMap.put(R.id.et_first_name, 4);
        viewIdMap.put(R.id.et_optional_name, 5);
        viewIdMap.put(R.id.et_surname, 6);
        viewIdMap.put(R.id.et_dob, 7);
        viewIdMap.put(R.id.email_field, 8);
        viewIdMap.put(R.id.cb_email, 9);
        viewIdMap.put(R.id.next_button, 10);
        viewIdMap.put(R.id.button, 11);
        viewIdMap.put(R.id.email_field_common, 12);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public OnboardingFormBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, includes, viewIdMap));
    }

    private OnboardingFormBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 1 because the included binding is tracked as field 0.
        super(bindingComponent, root, 1
                , (androidx.appcompat.widget.AppCompatCheckBox) bindings[9]
                , (android.widget.Button) bindings[11]
                , (LabelTextBinding) bindings[3]
                , (android.widget.ProgressBar) bindings[2]
                , (au.com.velnelor.express.views.widgets.DelayedAutoCompleteTextView) bindings[1]
                , (au.com.velnelor.express.views.widgets.edittexts.DateOfBirthEditText) bindings[7]
                , (au.com.velnelor.express.views.widgets.edittexts.NameEditText) bindings[5]
                , (au.com.velnelor.express.views.widgets.edittexts.NameEditText) bindings[6]
                , (android.widget.EditText) bindings[4]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[12]
        );
        // Makes this binding the container of the include, so rebinds requested by the include go
        // through this binding.
        setContainedBinding(this.inputLayout);
        this.progressBar.setTag(null);
        this.suggestionField.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(383);
        super.requestRebind();
    }

    @Override
    public void setTitle(@Nullable java.lang.String title) {
        this.title = title;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(649);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and cleared under the lock, so changes made while this pass runs
        // schedule another pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String title = this.title;
        boolean checked = this.checked;
        // The header title and subtitle come from fixed string resources, so they are set only on
        // a full refresh (0x10).
        if ((dirtyFlags & 0x10L) != 0) {
            this.inputLayout.setTitle(getRoot().getResources().getString(2131956692));
            this.inputLayout.setSubtitle(getRoot().getResources().getString(2131956702));
        }
        // 0x18 means a checked change or a full refresh.
        if ((dirtyFlags & 0x18L) != 0) {
            ViewBindingAdapters.setVisible(this.progressBar, checked);
        }
        // 0x12 means a title change or a full refresh. A null title is passed through to the text
        // adapter.
        if ((dirtyFlags & 0x12L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.suggestionField, title);
        }
        // The include's own pending bindings run on every pass, after this binding's writes.
        executeBindingsOn(inputLayout);
    }

    /**
     * Only stores the listener. No dirty bit is set, no rebind is requested, and executeBindings
     * does not read it.
     */
    public void setTextAdapter(@Nullable au.com.velnelor.express.views.binding.TextAttributeAdapter.OnLinkClickListener textAttributes) {
        this.textAttributes = textAttributes;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // A pending include makes the whole form report pending.
        if (inputLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 0x10L;
        }
        // The include is invalidated before this binding requests its own rebind, so the next pass
        // refreshes both.
        inputLayout.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeInputLayout((LabelTextBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 sets bit 0x1, which makes hasPendingBindings return true, and reports the change
     * as handled. Other field ids return false.
     */
    private boolean onChangeInputLayout(LabelTextBinding inputLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include gets the same lifecycle owner as this binding.
        inputLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 649, 518 and 383 route to the three setters. For 383 the value is unboxed from
        // Boolean, so null throws NullPointerException. Unknown ids return false.
        if (649 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (518 == variableId) {
            setTextAdapter((au.com.velnelor.express.views.binding.TextAttributeAdapter.OnLinkClickListener) variable);
        }
        else if (383 == variableId) {
            setChecked((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    // dirty flag
    private  long dirtyFlags = -1L;
}
