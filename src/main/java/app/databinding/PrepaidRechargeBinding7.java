/*
 * Declares the views and inputs of a prepaid recharge layout: seventeen view references, plus ten
 * bindable inputs. The views range from title, amount, validity, expiry, promo, heading, detail
 * and footer text to left and right layouts with labels, an icon, a guideline and two dividers.
 * Six inputs are display strings; the rest are a PrepaidRecharge, a PrepaidBalance and two
 * swipe.ActionListener values for plan one and plan two. A subclass implements every setter, and
 * every input has a getter here that returns its field unchanged.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.moa.recharge.creditcard.model.PrepaidRecharge;
import au.com.velnelor.portal.express.mobileapi.model.usage.PrepaidBalance;

public abstract class PrepaidRechargeBinding7 extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView titleView;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout containerLayout;
    @NonNull
    public final android.widget.TextView amountView;
    @NonNull
    public final android.widget.TextView validityView;
    @NonNull
    public final android.widget.LinearLayout leftLayout;
    @NonNull
    public final android.widget.TextView leftLabel;
    @NonNull
    public final android.widget.LinearLayout rightLayout;
    @NonNull
    public final android.widget.TextView rightLabel;
    @NonNull
    public final android.widget.TextView expiryView;
    /**
     * A ConstraintLayout Guideline draws nothing itself; it only positions the siblings
     * constrained to it.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guideline;
    @NonNull
    public final android.widget.TextView promoView;
    @NonNull
    public final android.widget.ImageView iconView;
    @NonNull
    public final android.widget.TextView headingView;
    @NonNull
    public final android.widget.TextView detailView;
    @NonNull
    public final android.widget.TextView footerView;
    @NonNull
    public final android.view.View dividerOne;
    @NonNull
    public final android.view.View dividerTwo;
    // variables
    @Bindable
    protected String mPromoText;
    @Bindable
    protected String mExpiryText;
    @Bindable
    protected PrepaidRecharge mRecharge;
    @Bindable
    protected PrepaidBalance mBalance;
    @Bindable
    protected String mHeadingText;
    /**
     * Plan one and plan two each have their own listener field, so either can be null
     * independently of the other.
     */
    @Bindable
    protected swipe.ActionListener mPlanOne;
    @Bindable
    protected String mFootnote;
    @Bindable
    protected String mAmountText;
    @Bindable
    protected swipe.ActionListener mPlanTwo;
    @Bindable
    protected String mValidityText;

    /**
     * Arguments fill the fields in the same order as the field declarations above. Many share the
     * TextView type, so swapping two of them compiles but binds the wrong views.
     */
    protected PrepaidRechargeBinding7(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView titleView, androidx.constraintlayout.widget.ConstraintLayout containerLayout, android.widget.TextView amountView
        , android.widget.TextView validityView, android.widget.LinearLayout leftLayout, android.widget.TextView leftLabel
        , android.widget.LinearLayout rightLayout, android.widget.TextView rightLabel, android.widget.TextView expiryView
        , androidx.constraintlayout.widget.Guideline guideline, android.widget.TextView promoView, android.widget.ImageView iconView
        , android.widget.TextView headingView, android.widget.TextView detailView, android.widget.TextView footerView
        , android.view.View dividerOne, android.view.View dividerTwo
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.containerLayout = containerLayout;
        this.amountView = amountView;
        this.validityView = validityView;
        this.leftLayout = leftLayout;
        this.leftLabel = leftLabel;
        this.rightLayout = rightLayout;
        this.rightLabel = rightLabel;
        this.expiryView = expiryView;
        this.guideline = guideline;
        this.promoView = promoView;
        this.iconView = iconView;
        this.headingView = headingView;
        this.detailView = detailView;
        this.footerView = footerView;
        this.dividerOne = dividerOne;
        this.dividerTwo = dividerTwo;
    }
    public abstract void setPromoText(@Nullable String PromoText);
    public abstract void setExpiryText(@Nullable String ExpiryText);
    /**
     * Recharge is the only model input whose getter sits among the setters; placement has no
     * effect on behavior.
     */
    public abstract void setRecharge(@Nullable PrepaidRecharge Recharge);
    @Nullable
    public PrepaidRecharge getRecharge() {
        return mRecharge;
    }
    public abstract void setBalance(@Nullable PrepaidBalance Balance);
    public abstract void setHeadingText(@Nullable String HeadingText);
    public abstract void setPlanOne(@Nullable swipe.ActionListener PlanOne);
    public abstract void setFootnote(@Nullable String Footnote);
    public abstract void setAmountText(@Nullable String AmountText);
    public abstract void setPlanTwo(@Nullable swipe.ActionListener PlanTwo);
    public abstract void setValidityText(@Nullable String ValidityText);

    /**
     * Each getter returns the last stored value, including null, and derives nothing from it.
     */
    @Nullable
    public swipe.ActionListener getPlanOne() {
        return mPlanOne;
    }

    @Nullable
    public swipe.ActionListener getPlanTwo() {
        return mPlanTwo;
    }

    @Nullable
    public String getPromoText() {
        return mPromoText;
    }

    @Nullable
    public String getExpiryText() {
        return mExpiryText;
    }

    @Nullable
    public PrepaidBalance getBalance() {
        return mBalance;
    }

    @Nullable
    public String getHeadingText() {
        return mHeadingText;
    }

    @Nullable
    public String getFootnote() {
        return mFootnote;
    }

    @Nullable
    public String getAmountText() {
        return mAmountText;
    }

    @Nullable
    public String getValidityText() {
        return mValidityText;
    }
}
