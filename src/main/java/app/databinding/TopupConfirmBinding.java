/*
 * Binds a top-up confirmation layout with a button, a service name, a reset text, a detail text
 * and an amount text. Fixed labels come from CMS lookups and the account label, on the
 * full-refresh pass only. The two variables then fill the detail and amount texts through their
 * own dirty bits. Setters store the value, set a bit and request a rebind, and executeBindings
 * takes and clears the bits under the lock before writing.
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
import androidx.databinding.adapters.TextViewBindingAdapter;

import au.com.velnelor.express.general.util.CMS;
import au.com.velnelor.express.general.util.CmsKey;
import au.com.velnelor.express.moa.util.Service;

public class TopupConfirmBinding extends DualTextButtonBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // The reset text has no binding tag, so the id map places it at slot 6, the last of seven.
        viewIdMap.put(R.id.data_reset_text, 6);
    }

    // views
    @NonNull
    private final LinearLayout rootContainer;
    @NonNull
    private final TextView serviceNameText;
    @NonNull
    private final TextView resetText;
    @NonNull
    private final TextView detailText;
    @NonNull
    private final TextView amountText;

    public TopupConfirmBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includedLayouts, viewIdMap));
    }
    private TopupConfirmBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 5 becomes the parent's action button, and slot 6 is passed up as its second text
        // view.
        super(bindingComponent, root, 0
            , (Button) bindings[5]
            , (TextView) bindings[6]
            );
        this.actionButton.setTag(null);
        this.rootContainer = (LinearLayout) bindings[0];
        this.rootContainer.setTag(null);
        this.serviceNameText = (TextView) bindings[1];
        this.serviceNameText.setTag(null);
        this.resetText = (TextView) bindings[2];
        this.resetText.setTag(null);
        this.detailText = (TextView) bindings[3];
        this.detailText.setTag(null);
        this.amountText = (TextView) bindings[4];
        this.amountText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x4 is set, and every write below includes it, so the labels and both
                // texts are rewritten on the next pass.
                mDirtyFlags = 0x4L;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false and change nothing.
        if (845 == variableId) {
            setSecondaryText((String) variable);
        }
        else if (590 == variableId) {
            setPrimaryText((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSecondaryText(@Nullable String SecondaryText) {
        this.secondaryText = SecondaryText;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(845);
        super.requestRebind();
    }
    @Override
    public void setPrimaryText(@Nullable String PrimaryText) {
        this.primaryText = PrimaryText;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(590);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String secondaryText = this.secondaryText;
        String primaryText = this.primaryText;
        // The names cross over: primaryText goes to the detail text and secondaryText to the
        // amount text. Each mask adds the full-refresh bit 0x4.
        long secondaryFlags = 0x5L & dirtyFlags;
        long primaryFlags = 0x6L & dirtyFlags;

        if ((dirtyFlags & 0x4L) != 0) {
            // These lookups run only on full refresh, so later changes to the values they return
            // reach the views only after invalidateAll is called again.
            TextViewBindingAdapter.setText(this.actionButton, CMS.getValue(CmsKey.DATA_TOPUP_CONFIRM_BUTTON));
            TextViewBindingAdapter.setText(this.serviceNameText, Service.getAccountLabel());
            TextViewBindingAdapter.setText(this.resetText, CMS.getValue(CmsKey.DATA_RESET_ACTION));
        }
        if (primaryFlags != 0) {
            TextViewBindingAdapter.setText(this.detailText, primaryText);
        }
        if (secondaryFlags != 0) {
            TextViewBindingAdapter.setText(this.amountText, secondaryText);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): secondaryText
        flag 1 (0x2L): primaryText
        flag 2 (0x4L): null
    flag mapping end*/
}
