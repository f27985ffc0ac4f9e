/*
 * Concrete binding that shows one bill service model in a header-content view and a total text
 * view. setModel stores the model, sets dirty bit 0x1 and requests a rebind, while invalidateAll
 * sets bit 0x2 to force a full refresh. executeBindings takes and clears the dirty flags under the
 * lock, then reads name, id, credit flag and total from the model. It picks a text appearance from
 * the credit flag and writes all four values into the views when either bit is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import au.com.velnelor.express.moa.bill.details.BillServiceModel;
import au.com.velnelor.express.views.binding.TextAttributeAdapter;
import au.com.velnelor.express.views.layouts.HeaderContentAppearanceView;

public class BillServiceBinding3 extends ServiceTextBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    private final HeaderContentAppearanceView mboundView0;
    /**
     * The constructor's call to invalidateAll replaces this all-bits value with 0x2 before any
     * bind runs.
     */
    private long mDirtyFlags = -1L;
    public BillServiceBinding3(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills two slots with no include table or id table: slot 0 is the root header
        // view and slot 1 is the text view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private BillServiceBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        // Clears the binding tags that layout inflation left on the captured views.
        this.textView.setTag(null);
        this.mboundView0 = (HeaderContentAppearanceView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 149 is accepted, the same id setModel passes to notifyPropertyChanged;
        // any other id returns false.
        if (149 == variableId) {
            setModel((BillServiceModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setModel(BillServiceModel Model) {
        this.model = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(149);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String serviceName = null;
        java.lang.String subscriberNumber = null;
        int textAppearanceRes = 0;
        boolean modelHasCredit = false;
        java.lang.String balanceTotal = null;
        au.com.velnelor.express.moa.bill.details.BillServiceModel model = this.model;

        // Mask 0x3 covers both the model bit and the invalidate bit, so a full refresh also
        // recomputes every value from the current model.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves all strings null and the credit flag false, so the views are
                // cleared and the non-credit appearance is applied.
                if (model != null) {
                    serviceName = model.getServiceName();
                    subscriberNumber = model.getServiceId();
                    modelHasCredit = model.getHasCredit();
                    balanceTotal = model.getTotal();
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(modelHasCredit) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }


                // text style of the total depends on whether the service is in credit
                textAppearanceRes = (modelHasCredit) ? 2132017398 : 2132017642;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Example: a model whose getTotal returns "12.50" and whose credit flag is true shows
            // that total in the credit style. The service id becomes the header title and the
            // service name its primary text.
            TextViewBindingAdapter.setText(this.textView, balanceTotal);
            TextAttributeAdapter.setTextAppearance(this.textView, textAppearanceRes);
            this.mboundView0.setTitle(subscriberNumber);
            this.mboundView0.setPrimaryText(serviceName);
        }
    }
}
