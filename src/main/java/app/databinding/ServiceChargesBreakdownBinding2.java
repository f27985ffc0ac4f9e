/*
 * Shows one service charge line. The formatted amount goes to a text view whose style depends on
 * whether the amount counts as a credit, and the description becomes the header's title. The
 * header's content description is built from a resource string formatted with the accessibility
 * text of the description and with the formatted amount. setBreakdownDetails stores the model and
 * marks bit 0x1, invalidateAll marks 0x2, and executeBindings turns those bits into view updates,
 * using 0x4 and 0x8 only inside the pass to record the credit choice.
 */
package app.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ServiceChargesBreakdownBinding2 extends ServiceChargesBreakdownBinding  {

    @Nullable

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final android.util.SparseIntArray viewIds = null;
    private long dirtyFlags = -1L;
    public ServiceChargesBreakdownBinding2(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // Two tagged slots and no id map: slot 0 is the root header view and slot 1 is the amount
        // text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, viewIds));
    }
    private ServiceChargesBreakdownBinding2(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (au.com.velnelor.express.views.layouts.HeaderContentAppearanceView) bindings[0]
            );
        this.titleView.setTag(null);
        this.headerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (149 == variableId) {
            // The model may be null; the pass then works with a null description and a null
            // amount.
            setBreakdownDetails((au.com.velnelor.express.moa.bill.model.ServiceChargesBreakdownDetails) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBreakdownDetails(@Nullable au.com.velnelor.express.moa.bill.model.ServiceChargesBreakdownDetails BreakdownDetails) {
        this.breakdownDetails = BreakdownDetails;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // The property id sent here matches the one setVariable routes, so observers of this
        // binding hear of the change.
        notifyPropertyChanged(149);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Copying and clearing under the lock lets a setter that races with the pass set its
            // bit again instead of having it wiped.
            this.dirtyFlags = 0;
        }
        au.com.velnelor.express.moa.bill.model.ServiceChargesBreakdownDetails breakdownDetailsValue = this.breakdownDetails;
        java.math.BigDecimal breakdownDetailsAmount = null;
        java.lang.String breakdownDetailsDescription = null;
        java.lang.String breakdownDetailsAmountToStringBreakdownDetailsAmountToString = null;
        boolean breakdownDetailsAmountLessThanJavaMathBigDecimalZero = false;
        java.lang.String accessibilityTextHelperADescriptionAndroidStringAccessibilityTextDepLocalJavaLangString1 = null;
        java.lang.String javaLangStringFormatAccessibilityDescriptionDescriptionJavaLangStringFormatAccessibilityDescriptionAndroidStringCharge = null;
        int breakdownDetailsDescriptionJavaLangStringBreakdownDetailsGetDescriptionAppearanceMAmountTextViewCreditStyleBreakdownDetailsDescriptionJavaLangStringBreakdownDetailsGetDescriptionAppearanceMDescriptionTextViewStyle = 0;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null model, the description and amount stay null and are still passed to
                // the formatting and credit helpers below.
                if (breakdownDetailsValue != null) {
                    // read breakdownDetails.getDescription()
                    breakdownDetailsDescription = breakdownDetailsValue.getDescription();
                    // read breakdownDetails.getAmount()
                    breakdownDetailsAmount = breakdownDetailsValue.getAmount();
                }

                accessibilityTextHelperADescriptionAndroidStringAccessibilityTextDepLocalJavaLangString1 = network.AccessibilityTextUtil.format(breakdownDetailsDescription);
                // read BillHelper.formatAmount(amount)
                breakdownDetailsAmountToStringBreakdownDetailsAmountToString = au.com.velnelor.express.moa.bill.BillHelper.formatAmount(breakdownDetailsAmount);
                breakdownDetailsAmountLessThanJavaMathBigDecimalZero = au.com.velnelor.express.moa.bill.BillHelper.isCredit(breakdownDetailsAmount);
            // The credit bits are ORed into the local copy only, so they never reach the field and
            // never make hasPendingBindings report work. Example: after setBreakdownDetails the
            // copy is 0x1; if isCredit returns true it becomes 0x9 and the style test below picks
            // 2132017605, otherwise it becomes 0x5 and the test picks 2132017642.
            if((dirtyFlags & 0x3L) != 0) {
                if(breakdownDetailsAmountLessThanJavaMathBigDecimalZero) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // Both format arguments come from the helpers above, so this line must run after
                // them.
                javaLangStringFormatAccessibilityDescriptionDescriptionJavaLangStringFormatAccessibilityDescriptionAndroidStringCharge = headerView.getResources().getString(2131952341, accessibilityTextHelperADescriptionAndroidStringAccessibilityTextDepLocalJavaLangString1, breakdownDetailsAmountToStringBreakdownDetailsAmountToString);
                // negative and other amounts use different text appearances
                breakdownDetailsDescriptionJavaLangStringBreakdownDetailsGetDescriptionAppearanceMAmountTextViewCreditStyleBreakdownDetailsDescriptionJavaLangStringBreakdownDetailsGetDescriptionAppearanceMDescriptionTextViewStyle = ((dirtyFlags & 0x8L) != 0) ? 2132017605 : 2132017642;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The amount text is set before its text appearance. The header gets the raw
            // description as its title, while the formatted string serves only as its content
            // description.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, breakdownDetailsAmountToStringBreakdownDetailsAmountToString);
            au.com.velnelor.express.views.binding.TextAttributeAdapter.setTextAppearance(this.titleView, breakdownDetailsDescriptionJavaLangStringBreakdownDetailsGetDescriptionAppearanceMAmountTextViewCreditStyleBreakdownDetailsDescriptionJavaLangStringBreakdownDetailsGetDescriptionAppearanceMDescriptionTextViewStyle);
            this.headerView.setTitle(breakdownDetailsDescription);
            if (getBuildSdkInt() >= 4) {
                this.headerView.setContentDescription(javaLangStringFormatAccessibilityDescriptionDescriptionJavaLangStringFormatAccessibilityDescriptionAndroidStringCharge);
            }
        }
    }
}
