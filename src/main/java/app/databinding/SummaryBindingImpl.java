/*
 * Binds an activation summary screen. Name, email, address and mobile number come from an
 * ActivationSummaryModel, a separate mobile string feeds a hint view, and an editable flag is
 * passed to setVisible for the edit and action views. Each of the three setters stores its value
 * in the inherited field, sets bit 0x1, 0x2 or 0x4 under the lock, notifies and requests a rebind.
 * executeBindings then updates each group of views only when its own bit or the full-rebind bit
 * 0x8 is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding.ViewBindingAdapters;
import au.com.velnelor.express.general.util.AppUtils;
import au.com.velnelor.express.moa.activation.model.ActivationSummaryModel;

public class SummaryBindingImpl extends SummaryBinding4 {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // Five views are found by id into slots 11 to 15. The other eleven slots, including the
        // root at 0, are found by binding tag, and the constructor clears each of those tags.
        viewsWithIds.put(2131364554, 11);
        viewsWithIds.put(2131364547, 12);
        viewsWithIds.put(2131364549, 13);
        viewsWithIds.put(2131364546, 14);
        viewsWithIds.put(2131362365, 15);
    }
    /**
     * Starts with every bit set until invalidateAll in the constructor replaces it with the
     * full-rebind bit 0x8.
     */
    private long dirtyFlags = -1L;
    private final LinearLayout container;
    private final TextView nameView;
    private final TextView mobileView;
    private final TextView nameLabel;
    private final TextView emailLabel;
    private final TextView addressLabel;

    @SuppressWarnings("UnusedDeclaration")
    public SummaryBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, includes, viewsWithIds));
    }

    private SummaryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (Button) bindings[15]
                , (ImageView) bindings[6]
                , (TextView) bindings[14]
                , (TextView) bindings[12]
                , (TextView) bindings[2]
                , (TextView) bindings[13]
                , (TextView) bindings[5]
                , (ConstraintLayout) bindings[11]
                , (ConstraintLayout) bindings[3]
                , (TextView) bindings[4]
        );
        this.editView.setTag(null);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.nameView = (TextView) bindings[1];
        this.nameView.setTag(null);
        this.mobileView = (TextView) bindings[10];
        this.mobileView.setTag(null);
        this.nameLabel = (TextView) bindings[7];
        this.nameLabel.setTag(null);
        this.emailLabel = (TextView) bindings[8];
        this.emailLabel.setTag(null);
        this.addressLabel = (TextView) bindings[9];
        this.addressLabel.setTag(null);
        this.mobileNumberText.setTag(null);
        this.mobileHint.setTag(null);
        this.contentView.setTag(null);
        this.actionsView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x8L;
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

    /**
     * Ids 12, 727 and 575 go to setSummary, setEditable and setMobile, and any other id returns
     * false. A null value for 727 throws a NullPointerException when the Boolean is unboxed for
     * setEditable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (12 == variableId) {
            setSummary((ActivationSummaryModel) variable);
        } else if (727 == variableId) {
            setEditable((Boolean) variable);
        } else if (575 == variableId) {
            setMobile((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSummary(@Nullable ActivationSummaryModel Summary) {
        this.summary = Summary;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public void setEditable(boolean Editable) {
        this.editable = Editable;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(727);
        super.requestRebind();
    }

    @Override
    public void setMobile(@Nullable String Mobile) {
        this.mobile = Mobile;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(575);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reading and clearing the flags under the lock means a setter that runs during this pass
        // sets its bit again for the next pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ActivationSummaryModel summary = this.summary;
        boolean editable = this.editable;
        String mobile = this.mobile;
        String summaryMobileNumber = null;
        String summaryName = null;
        String summaryEmail = null;
        String summaryAddress = null;

        // Mask 0x9 means summary or full rebind. With a null summary the four locals stay null,
        // and the text block below still runs and passes those nulls to the four text views.
        if ((dirtyFlags & 0x9L) != 0 && summary != null) {
            summaryMobileNumber = summary.getMobileNumber();
            summaryName = summary.getName();
            summaryEmail = summary.getEmail();
            summaryAddress = summary.getAddress();
        }
        // Mask 0xa means editable or full rebind; both views follow the same flag.
        if ((dirtyFlags & 0xaL) != 0) {
            ViewBindingAdapters.setVisible(this.editView, editable);
            ViewBindingAdapters.setVisible(this.actionsView, editable);
        }
        // The content descriptions and the mobile view's visibility depend on no variable, so they
        // are set only on a full rebind. setContentDescription needs API level 4.
        if ((dirtyFlags & 0x8L) != 0) {
            if (getBuildSdkInt() >= 4) {
                this.nameView.setContentDescription(this.nameView.getResources().getString(2131951658, this.nameView.getResources().getString(2131951911)));
                this.contentView.setContentDescription(this.contentView.getResources().getString(2131951656, AppUtils.getStringRes(2131951915)));
            }
            ViewBindingAdapters.setVisible(this.mobileView, true);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.nameLabel, summaryName);
            TextViewBindingAdapter.setText(this.emailLabel, summaryEmail);
            TextViewBindingAdapter.setText(this.addressLabel, summaryAddress);
            TextViewBindingAdapter.setText(this.mobileNumberText, summaryMobileNumber);
        }
        // Example: after setMobile alone the flags are 0x4, so only this block runs and the
        // summary texts keep their values.
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.mobileHint, mobile);
        }
    }
}
