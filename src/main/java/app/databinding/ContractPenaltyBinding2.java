/*
 * Binds a contract penalty card layout: setters store values and mark dirty bits, and
 * executeBindings later copies only the changed values into views. Eleven of the setters store the
 * value, OR their bit into mDirtyFlags under the lock, notify their property id and request a
 * rebind. executeBindings takes and clears the mask atomically, then tests one dependency mask per
 * view. Each of those masks includes 0x4000, the bit set by invalidateAll, so a full refresh
 * updates every view. The penalty amounts are read only when a ContractPenalty is set, and they
 * also build the accessibility descriptions for the three value views.
 */
package app.databinding;

import app.binding.ViewBindingAdapters;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import au.com.velnelor.express.views.layouts.ButtonLayout;
import au.com.velnelor.express.views.layouts.LabelValueAppearanceView;
import au.com.velnelor.portal.express.mobileapi.model.profile.ContractPenalty;

public class ContractPenaltyBinding2 extends ContractPenaltyBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Three views with no data expressions are found by id into slots 18 to 20, after the 18 slots
     * of tagged views.
     */
    private static final android.util.SparseIntArray viewIds = new android.util.SparseIntArray();

    static {
        viewIds.put(au.com.velnelor.express.R.id.penaltyTypesLayout, 18);
        viewIds.put(au.com.velnelor.express.R.id.close, 19);
        viewIds.put(au.com.velnelor.express.R.id.back, 20);
    }

    private final android.widget.LinearLayout penaltyLayout;
    @NonNull
    private final android.widget.LinearLayout handsetLayout;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView cancellationTitle;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView feeTitle;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView terminationTitle;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView handsetTitle;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView totalTitle;
    @NonNull
    private final android.widget.TextView cancellationCostView;
    @NonNull
    private final android.widget.TextView termsView;

    public ContractPenaltyBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull android.view.View root) {
        // 21 slots cover indexes 0 to 20, the highest of which is the id-mapped back view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21,
                includes, viewIds));
    }

    private ContractPenaltyBinding2(androidx.databinding.DataBindingComponent bindingComponent,
            android.view.View root,
            Object[] bindings) {
        // The 0 means no observable fields are tracked, which is why onFieldChange can always
        // return false. The bindings go to the superclass in its parameter order, not slot order.
        super(bindingComponent, root, 0, (ButtonLayout) bindings[20], (LinearLayout) bindings[14], (Button) bindings[17], (ImageView) bindings[19], (TextView) bindings[16], (TextView) bindings[15], (CardView) bindings[18], (LabelValueAppearanceView) bindings[12], (RelativeLayout) bindings[13], (LabelValueAppearanceView) bindings[11], (LabelValueAppearanceView) bindings[10], (TextView) bindings[8]);
        // Clears the binding tags that mapBindings used to locate each tagged view.
        this.container.setTag(null);
        this.actionButton.setTag(null);
        this.labelText.setTag(null);
        this.valueText.setTag(null);
        this.penaltyLayout = (android.widget.LinearLayout) bindings[0];
        this.penaltyLayout.setTag(null);
        this.handsetLayout = (android.widget.LinearLayout) bindings[1];
        this.handsetLayout.setTag(null);
        this.cancellationTitle = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.cancellationTitle.setTag(null);
        this.feeTitle = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.feeTitle.setTag(null);
        this.terminationTitle = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
        this.terminationTitle.setTag(null);
        this.handsetTitle = (androidx.appcompat.widget.AppCompatTextView) bindings[5];
        this.handsetTitle.setTag(null);
        this.totalTitle = (androidx.appcompat.widget.AppCompatTextView) bindings[6];
        this.totalTitle.setTag(null);
        this.cancellationCostView = (android.widget.TextView) bindings[7];
        this.cancellationCostView.setTag(null);
        this.termsView = (android.widget.TextView) bindings[9];
        this.termsView.setTag(null);
        this.firstAppearance.setTag(null);
        this.row.setTag(null);
        this.secondAppearance.setTag(null);
        this.thirdAppearance.setTag(null);
        this.footerText.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial mask with the single refresh bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4000 appears in every dependency mask in executeBindings, so this one bit makes
            // the next pass update every view.
            mDirtyFlags = 0x4000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Each id is matched to one setter; an unknown id leaves variableSet false. A boolean
        // variable is unboxed by its cast, so passing null for one throws NullPointerException.
        if (84 == variableId) {
            setShowDetails((boolean) variable);
        } else if (85 == variableId) {
            setShowFooter((boolean) variable);
        } else if (144 == variableId) {
            setAmount((java.lang.String) variable);
        } else if (142 == variableId) {
            setRemarkText((java.lang.String) variable);
        } else if (723 == variableId) {
            setHandsetVisible((boolean) variable);
        } else if (234 == variableId) {
            setExpanded((boolean) variable);
        } else if (105 == variableId) {
            setPenalty((ContractPenalty) variable);
        } else if (143 == variableId) {
            setSubtitle((java.lang.String) variable);
        } else if (235 == variableId) {
            setHighlighted((boolean) variable);
        } else if (677 == variableId) {
            setChecked((boolean) variable);
        } else if (233 == variableId) {
            setEnabled((boolean) variable);
        } else if (514 == variableId) {
            setDismissable((boolean) variable);
        } else if (141 == variableId) {
            setTitle((java.lang.String) variable);
        } else if (254 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Only the field write and the flag happen here. The view changes later in executeBindings,
     * which tests bit 0x1 (showDetails) for handsetTitle and totalTitle.
     */
    @Override
    public void setShowDetails(boolean ShowDetails) {
        this.showDetails = ShowDetails;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of property 84 before the rebind is scheduled, so observers see the
        // stored value even before the views update.
        notifyPropertyChanged(84);
        super.requestRebind();
    }

    @Override
    public void setShowFooter(boolean ShowFooter) {
        this.showFooter = ShowFooter;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(85);
        super.requestRebind();
    }

    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.title = Title;
        synchronized (this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(141);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(@Nullable java.lang.String Subtitle) {
        this.subtitle = Subtitle;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(143);
        super.requestRebind();
    }

    @Override
    public void setHighlighted(boolean Highlighted) {
        this.highlighted = Highlighted;
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(235);
        super.requestRebind();
    }

    @Override
    public void setPenalty(@Nullable ContractPenalty Penalty) {
        // Setting penalty to null later hides handsetLayout and clears all four amount views,
        // because the null test in executeBindings gates every getter.
        this.penalty = Penalty;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(105);
        super.requestRebind();
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
    }

    @Override
    public void setDismissable(boolean Dismissable) {
        this.dismissable = Dismissable;
        synchronized (this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(514);
        super.requestRebind();
    }

    @Override
    public void setEnabled(boolean Enabled) {
        this.enabled = Enabled;
        synchronized (this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(233);
        super.requestRebind();
    }

    @Override
    public void setChecked(boolean Checked) {
        this.checked = Checked;
        synchronized (this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(677);
        super.requestRebind();
    }

    /**
     * Bit 0x4 feeds only valueText, through the 0x4004 mask.
     */
    @Override
    public void setAmount(@Nullable java.lang.String Amount) {
        this.amount = Amount;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(144);
        super.requestRebind();
    }

    public void setRemarkText(@Nullable java.lang.String RemarkText) {
        this.mRemarkText = RemarkText;
    }

    public void setHandsetVisible(boolean HandsetVisible) {
        this.mHandsetVisible = HandsetVisible;
    }

    @Override
    public void setExpanded(boolean Expanded) {
        this.expanded = Expanded;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(234);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields were registered in the constructor, so no field change ever needs a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the mask under one lock means a setter that runs during this pass
        // sets a bit for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read once into locals, so each view block below works from the same values
        // even if a setter runs meanwhile.
        boolean showDetails = this.showDetails;
        boolean showFooter = this.showFooter;
        java.lang.String amount = this.amount;
        boolean expanded = this.expanded;
        ContractPenalty penalty = this.penalty;
        java.lang.String subtitle = this.subtitle;
        boolean highlighted = this.highlighted;
        boolean checked = this.checked;
        boolean enabled = this.enabled;
        boolean dismissable = this.dismissable;
        java.lang.String title = this.title;
        boolean handsetVisiblePenalty = false;
        java.lang.String penaltyCancellationCost = null;
        java.lang.String penaltyTerminationFees = null;
        java.lang.String penaltyRemainingHandSetPayment = null;
        java.lang.String penaltyTotalOnetimeIncTax = null;
        boolean mShowFooterCardHandsetView = false;
        java.lang.String cancelationCostAppearanceContentDescription = null;
        java.lang.String terminationAppearanceContentDescription = null;
        java.lang.String handsetAppearanceContentDescription = null;

        // 0x4040 means either penalty (0x40) or refresh (0x4000) changed, and
        // handsetVisiblePenalty is only a non-null test on penalty.
        if (((dirtyFlags & 0x4040L) != 0)) {
            if (penalty != null) {
                handsetVisiblePenalty = true;
            }
        }
        if (((dirtyFlags & 0x4040L) != 0)) {

            if (handsetVisiblePenalty) {
                dirtyFlags |= 0x10000L;
                dirtyFlags |= 0x40000L;
                dirtyFlags |= 0x100000L;
                dirtyFlags |= 0x400000L;
            } else {
                dirtyFlags |= 0x8000L;
                dirtyFlags |= 0x20000L;
                dirtyFlags |= 0x80000L;
                dirtyFlags |= 0x200000L;
            }
        }
        // totalTitle visibility is highlighted OR showDetails. For example, highlighted false with
        // showDetails true gives true, and highlighted true gives true whatever showDetails is.
        if (((dirtyFlags & 0x4101L) != 0)) {
            if (highlighted)
                mShowFooterCardHandsetView = true;
            else
                mShowFooterCardHandsetView = showDetails;
        }
        if (((dirtyFlags & 0x4040L) != 0)) {
            if (handsetVisiblePenalty) {
                // Each getter is guarded by the null test, so with no penalty all four amounts
                // stay null and are passed on as null.
                penaltyCancellationCost = penalty.getCancellationCost();
            }
            if (handsetVisiblePenalty) {
                penaltyTotalOnetimeIncTax = penalty.getTotalOnetimeIncTax();
            }
            if (handsetVisiblePenalty) {
                penaltyTerminationFees = penalty.getTerminationFees();
            }
            if (handsetVisiblePenalty) {
                penaltyRemainingHandSetPayment = penalty.getRemainingHandSetPayment();
            }
            // Each description takes two lookups: a label string, then a format string filled with
            // that label and the amount. The formatted result overwrites the label in the same
            // variable.
            handsetAppearanceContentDescription = secondAppearance.getResources().getString(2131956804);
            handsetAppearanceContentDescription = secondAppearance.getResources().getString(2131956783, handsetAppearanceContentDescription, penaltyRemainingHandSetPayment);

            terminationAppearanceContentDescription = thirdAppearance.getResources().getString(2131956777);
            terminationAppearanceContentDescription = thirdAppearance.getResources().getString(2131956783, terminationAppearanceContentDescription, penaltyTerminationFees);

            // The cancellation cost description uses a different format resource from the handset
            // and termination descriptions.
            cancelationCostAppearanceContentDescription = firstAppearance.getResources().getString(2131956854);
            cancelationCostAppearanceContentDescription = firstAppearance.getResources().getString(2131956784, cancelationCostAppearanceContentDescription, penaltyCancellationCost);

        }
        // Each block runs only when one of its inputs or the refresh bit is set. For example,
        // 0x4200 is checked (0x200) plus refresh.
        if (((dirtyFlags & 0x4200L) != 0)) {
            ViewBindingAdapters.setVisible(this.container, checked);
        }
        if (((dirtyFlags & 0x5000L) != 0)) {
            // title fills actionButton, through the 0x1000 bit.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionButton, title);
        }
        if (((dirtyFlags & 0x4080L) != 0)) {
            // subtitle (0x80) goes to labelText and amount (0x4) to valueText, each in its own
            // block, so changing one leaves the other untouched.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelText, subtitle);
        }
        if (((dirtyFlags & 0x4004L) != 0)) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueText, amount);
        }
        if (((dirtyFlags & 0x4040L) != 0)) {
            // handsetLayout is visible exactly when a penalty object is set.
            ViewBindingAdapters.setVisible(this.handsetLayout, handsetVisiblePenalty);
            // The three appearance views and footerText always update together with their
            // descriptions, because they share the 0x4040 test.
            this.firstAppearance.setValue(penaltyCancellationCost);
            this.secondAppearance.setValue(penaltyRemainingHandSetPayment);
            this.thirdAppearance.setValue(penaltyTerminationFees);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.footerText, penaltyTotalOnetimeIncTax);

            if (getBuildSdkInt() >= 4) {
                firstAppearance.setContentDescription(cancelationCostAppearanceContentDescription);
                secondAppearance.setContentDescription(handsetAppearanceContentDescription);
                thirdAppearance.setContentDescription(terminationAppearanceContentDescription);
            }
        }
        if (((dirtyFlags & 0x4002L) != 0)) {
            // showFooter drives cancellationTitle visibility, not footerText.
            ViewBindingAdapters.setVisible(this.cancellationTitle, showFooter);
        }
        if (((dirtyFlags & 0x4420L) != 0)) {
            // feeTitle is enabled OR expanded; its mask 0x4420 combines enabled (0x400), expanded
            // (0x20) and refresh.
            ViewBindingAdapters.setVisible(this.feeTitle, enabled
                    ? true : expanded
            );
        }
        if (((dirtyFlags & 0x4100L) != 0)) {
            // terminationTitle follows highlighted alone, while totalTitle above also depends on
            // highlighted.
            ViewBindingAdapters.setVisible(this.terminationTitle, highlighted);
        }
        if (((dirtyFlags & 0x4001L) != 0)) {
            ViewBindingAdapters.setVisible(this.handsetTitle, showDetails);
        }
        if (((dirtyFlags & 0x4101L) != 0)) {
            ViewBindingAdapters.setVisible(this.totalTitle, mShowFooterCardHandsetView);
        }
        // These descriptions use no variable, so they are set only on a full refresh and never
        // when a single setter fires.
        if ((dirtyFlags & 0x4000L) != 0) {
            if (getBuildSdkInt() >= 4) {
                this.cancellationCostView.setContentDescription(cancellationCostView.getResources().getString(2131951658, cancellationCostView.getResources().getString(2131956887)));

                termsView.setContentDescription(termsView.getResources().getString(2131951658, termsView.getResources().getString(2131956788)));
            }

        }

        // dismissable (0x800) controls the visibility of row.
        if ((dirtyFlags & 0x4800L) != 0) {
            ViewBindingAdapters.setVisible(this.row, dismissable);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    private java.lang.String mRemarkText;
    private boolean mHandsetVisible;
}
