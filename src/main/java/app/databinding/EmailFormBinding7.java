package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.R;
import au.com.velnelor.express.views.widgets.edittexts.EmailEditText;

public class EmailFormBinding7 extends EmailFormBinding6 {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(5);
        // The view_onboarding_header_label include sits in slot 1, and its binding fills slot 2 of
        // the five mapped slots.
        INCLUDES.setIncludes(1, new String[]{"view_onboarding_header_label"}, new int[]{2}, new int[]{R.layout.view_onboarding_header_label});
        VIEWS_WITH_IDS = new SparseIntArray();
        // Views found by id fill slots 3 and 4, which the superclass receives as the EmailEditText
        // and the Button.
        VIEWS_WITH_IDS.put(R.id.buttonContainer, 3);
        VIEWS_WITH_IDS.put(R.id.buttonAutoEnroll, 4);
    }

    private long dirtyFlags = -1L;
    private final LinearLayout formContainer;
    private final LinearLayout buttonContainer;

    public EmailFormBinding7(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, INCLUDES, VIEWS_WITH_IDS));
    }

    private EmailFormBinding7(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single observed local field, the footer binding taken from slot 2.
        super(bindingComponent, root, 1, (Button) bindings[4], (LabelTextBinding) bindings[2], (EmailEditText) bindings[3]);
        // Links the footer to this binding as its container.
        setContainedBinding(this.footer);
        this.formContainer = (LinearLayout) bindings[0];
        this.formContainer.setTag(null);
        this.buttonContainer = (LinearLayout) bindings[1];
        this.buttonContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    private boolean onChangeHeaderLabel(LabelTextBinding viewModel, int fieldId) {
        // Bit 0x1 is in no update mask here, so a footer change only triggers a pass that flushes
        // the footer.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        if ((dirtyFlags & 0x2L) != 0) {

            this.footer.setTitle(getRoot().getResources().getString(R.string.email));
            this.footer.setSubtitle(getRoot().getResources().getString(R.string.email_message));
        }
        // Runs on every pass, not only on refresh, so any pending footer bindings are applied too.
        ViewDataBinding.executeBindingsOn(this.footer);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work if the included footer alone is dirty.
        if (this.footer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        // Invalidating the footer as well makes a full refresh reach the included layout.
        this.footer.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeHeaderLabel((LabelTextBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so the footer observes with the same lifecycle.
        this.footer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

}
