/*
 * Binds a plan item in which a container LinearLayout is filled from a PlanSimInfoAdapter through
 * ViewGroupBindings.populateAdapter. A text view gets a content description built from two string
 * resources. setPlan sets bit 0x1 and invalidateAll sets 0x2. executeBindings repopulates the
 * container when either bit is set and sets the content description only on a full refresh.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.binding.ViewGroupBindings;

public class PlanItemBinding4 extends PlanItemBaseBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final android.util.SparseIntArray viewIdMap = null;
    @NonNull
    private final android.widget.LinearLayout containerLayout;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView textView;
    /**
     * Every bit starts set until the constructor's invalidateAll replaces this with 0x2.
     */
    private long dirtyFlags = -1L;

    public PlanItemBinding4(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: root 0, text view 1 and container 2. viewIdMap is null, so none is looked
        // up by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewIdMap));
    }

    private PlanItemBinding4(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[2]
        );
        this.containerLayout = (android.widget.LinearLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.textView = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.textView.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setPlan(@Nullable au.com.velnelor.express.moa.plan.PlanSimInfoAdapter plan) {
        this.plan = plan;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        au.com.velnelor.express.moa.plan.PlanSimInfoAdapter plan = this.plan;
        if ((dirtyFlags & 0x2L) != 0) {
            // Applied only when getBuildSdkInt() reports 4 or higher.
            if (getBuildSdkInt() >= 4) {
                // The inner resource string is the format argument of the outer one.
                this.textView.setContentDescription(textView.getResources().getString(2131951658, textView.getResources().getString(2131956814)));
            }
        }
        // 0x3 means a plan change or a full refresh. A null plan is passed through to
        // populateAdapter as well.
        if ((dirtyFlags & 0x3L) != 0) {
                app.binding.ViewGroupBindings.populateAdapter(this.container, plan, null);
        }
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
    public void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (16 == variableId) {
            // A value that is not a PlanSimInfoAdapter throws ClassCastException. Other ids return
            // false.
            setPlan((au.com.velnelor.express.moa.plan.PlanSimInfoAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
