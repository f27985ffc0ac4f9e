/*
 * Shows three cancellation amounts from a ContractCancellationDetails object in text views of a
 * constraint layout. setDetails stores the object, sets dirty bit 0x1 and asks for a rebind, while
 * invalidateAll sets bit 0x2. executeBindings acts when either bit is set and copies the three
 * strings into their views. The constructor maps eleven slots: the root, three views located by
 * binding tags, and seven views found by id.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.portal.express.mobileapi.model.profile.ContractCancellationDetails;

public class ContractCancellationBinding extends ContractCancellationBindingBase {

    @Nullable
    private static final IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdsMap;
    /**
     * Bit 0x1 means details changed and bit 0x2 means a full rebind; -1 keeps everything pending
     * until the constructor's invalidateAll sets exactly 0x2.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout rootLayout;

    static {
        includedLayouts = null;
        viewIdsMap = new SparseIntArray();
        viewIdsMap.put(R.id.textView66, 4);
        viewIdsMap.put(R.id.descriptionText1, 5);
        viewIdsMap.put(R.id.line_divider_1, 6);
        viewIdsMap.put(R.id.remainingHandsetPayment, 7);
        viewIdsMap.put(R.id.line_divider_2, 8);
        viewIdsMap.put(R.id.textView67, 9);
        viewIdsMap.put(R.id.textView27, 10);
    }

    public ContractCancellationBinding(@NonNull DataBindingComponent bindingComponent,
            @NonNull View root) {
        // Eleven slots: index 0 is the root, 1 to 3 are views located by their binding tags, and 4
        // to 10 are the ids listed above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, includedLayouts, viewIdsMap));
    }

    private ContractCancellationBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[5]
                , (TextView) bindings[1]
                , (TextView) bindings[7]
                , (TextView) bindings[2]
                , (View) bindings[6]
                , (View) bindings[8]
                , (View) bindings[10]
                , (TextView) bindings[4]
                , (TextView) bindings[9]
                , (TextView) bindings[3]
        );
        // These three text views and the root are the views this class writes to, so their binding
        // tags are cleared once they are mapped.
        this.contractCancellationChargeView.setTag(null);
        this.remainingHandsetPaymentView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.totalCancellationChargeView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 95 is the one setDetails announces through notifyPropertyChanged; any other id
        // returns false so the caller knows this binding ignored it.
        if (95 == variableId) {
            setDetails((ContractCancellationDetails) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setDetails(@Nullable ContractCancellationDetails details) {
        // The field is written outside the lock and only the dirty bit is set under it;
        // executeBindings reads the field later, so the latest object wins if several calls come
        // before a pass.
        this.details = details;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and resetting the flags under the lock means a setDetails call made while this
        // pass runs leaves a fresh bit and a new rebind request instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ContractCancellationDetails details = this.details;
        String detailsRemainingHandsetPayment = null;
        String detailsContractCancellationCharge = null;
        String detailsTotalCancellationCharge = null;

        // Mask 0x3 covers either a new details object or a full rebind. With null details the
        // three strings stay null and the views are cleared: after setDetails(null) the flags are
        // 0x1, the check passes and each view gets null text.
        if ((dirtyFlags & 0x3L) != 0) {


                if (details != null) {
                    // read details.getRemainingHandsetPayment()
                    detailsRemainingHandsetPayment = details.getRemainingHandsetPayment();
                    // read details.getContractCancellationCharge()
                    detailsContractCancellationCharge = details.getContractCancellationCharge();
                    // read details.getTotalCancellationCharge()
                    detailsTotalCancellationCharge = details.getTotalCancellationCharge();
                }
        }


        if ((dirtyFlags & 0x3L) != 0) {


                totalCancellationChargeView.setText(detailsTotalCancellationCharge);
                contractCancellationChargeView.setText(detailsContractCancellationCharge);
                remainingHandsetPaymentView.setText(detailsRemainingHandsetPayment);
        }


    }
}
