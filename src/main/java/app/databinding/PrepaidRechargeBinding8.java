/*
 * Binds ten inputs onto a recharge card built on a constraint layout: a recharge, a balance, six
 * texts (heading, amount, validity, expiry, promo and footnote) and two action listeners. Each
 * setter stores its value, ORs one bit into mDirtyFlags and requests a rebind. executeBindings
 * then takes and clears the flags under the lock. For the dirty inputs it computes texts,
 * visibilities, a color and a padding, and applies each one only when its mask matches. Bits 0x1
 * to 0x200 are the inputs and 0x400 is the full refresh; higher bits are set during the pass to
 * record branch choices, such as 0x1000 for a null validity text.
 */
package app.databinding;

import app.binding.ViewBindingAdapters;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import app.binding.ViewGroupBindings;
import au.com.velnelor.express.moa.recharge.creditcard.model.PrepaidRecharge;
import au.com.velnelor.express.views.binding.TextAttributeAdapter;
import au.com.velnelor.portal.express.mobileapi.model.common.Recharge;
import au.com.velnelor.portal.express.mobileapi.model.usage.PrepaidBalance;
import swipe.ActionListener;

public class PrepaidRechargeBinding8 extends PrepaidRechargeBinding7 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts at -1 so every bit reads as dirty until the constructor's invalidateAll call sets
     * 0x400.
     */
    private long mDirtyFlags = -1L;
    private final TextView labelView;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only the view with id action_guide_line is mapped by id, into slot 17 of the 18 built by
        // the public constructor.
        sViewsWithIds.put(R.id.action_guide_line, 17);
    }

    public PrepaidRechargeBinding8(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private PrepaidRechargeBinding8(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 0 to 15 and slot 17 go to the parent constructor; slot 16 becomes this class's own
        // labelView, which shows the footnote.
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                , (ConstraintLayout) bindings[0]
                , (TextView) bindings[6]
                , (TextView) bindings[13]
                , (LinearLayout) bindings[14]
                , (TextView) bindings[7]
                , (LinearLayout) bindings[8]
                , (TextView) bindings[9]
                , (TextView) bindings[4]
                , (Guideline) bindings[11]
                , (TextView) bindings[17]
                , (ImageView) bindings[12]
                , (TextView) bindings[5]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (View) bindings[10]
                , (View) bindings[15]
        );
        // initialize components
        this.headingView.setTag(null);
        this.containerLayout.setTag(null);
        this.promoView.setTag(null);
        this.leftLabel.setTag(null);
        this.leftLayout.setTag(null);
        this.footerView.setTag(null);
        this.rightLayout.setTag(null);
        this.rightLabel.setTag(null);
        this.detailView.setTag(null);
        this.guideline.setTag(null);
        this.iconView.setTag(null);
        this.labelView = (TextView) bindings[16];
        this.labelView.setTag(null);
        this.expiryView.setTag(null);
        this.titleView.setTag(null);
        this.validityView.setTag(null);
        this.dividerOne.setTag(null);
        this.dividerTwo.setTag(null);
        setRootTag(root);
        // Called last, after labelView is assigned, so the first pass runs with the full-refresh
        // bit over every view.
        invalidateAll();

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
    public void invalidateAll() {
        synchronized (this) {
            // 0x400 lies within every mask tested in executeBindings, so this one bit rebinds all
            // views and applies the one-time strike-through.
            mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ten ids are routed to their setters, and a value of the wrong type throws
        // ClassCastException. Any other id returns false.
        if (589 == variableId) {
            setRecharge((PrepaidRecharge) variable);
        } else if (53 == variableId) {
            setHeadingText((String) variable);
        } else if (620 == variableId) {
            setAmountText((String) variable);
        } else if (586 == variableId) {
            setBalance((PrepaidBalance) variable);
        } else if (191 == variableId) {
            setValidityText((String) variable);
        } else if (507 == variableId) {
            setExpiryText((String) variable);
        } else if (147 == variableId) {
            setPlanTwo((ActionListener) variable);
        } else if (543 == variableId) {
            setPlanOne((ActionListener) variable);
        } else if (513 == variableId) {
            setPromoText((String) variable);
        } else {
            if (621 != variableId) {
                return false;
            }
            setFootnote((String) variable);
        }
        return true;
    }

    @Override
    public void setRecharge(PrepaidRecharge setRecharge) {
        // Bit 0x1 feeds the footer text, the detail text and the key used when the validity text
        // is null.
        this.mRecharge = setRecharge;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(589);
        super.requestRebind();
    }

    @Override
    public void setAmountText(String setAmountText) {
        // Bit 0x4 sets the right label's text and visibility.
        this.mAmountText = setAmountText;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(620);
        super.requestRebind();
    }

    @Override
    public void setPromoText(String setPromoText) {
        // Bit 0x100 drives the promo view and the expiry view's bottom padding.
        this.mPromoText = setPromoText;
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        this.notifyPropertyChanged(513);
        super.requestRebind();
    }

    @Override
    public void setBalance(PrepaidBalance setBalance) {
        // Bit 0x8 refreshes the title from the balance's plan name.
        this.mBalance = setBalance;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        this.notifyPropertyChanged(586);
        super.requestRebind();
    }

    @Override
    public void setPlanOne(ActionListener setPlanOne) {
        // Bit 0x80 only repopulates the right layout.
        this.mPlanOne = setPlanOne;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        this.notifyPropertyChanged(543);
        super.requestRebind();
    }

    @Override
    public void setPlanTwo(ActionListener setPlanTwo) {
        // Bit 0x40 toggles the left label, left layout, guideline, icon and first divider, and
        // repopulates the left layout.
        this.mPlanTwo = setPlanTwo;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        this.notifyPropertyChanged(147);
        super.requestRebind();
    }

    @Override
    public void setFootnote(String setFootnote) {
        // Bit 0x200 drives the footnote label and the second divider.
        this.mFootnote = setFootnote;
        synchronized (this) {
            mDirtyFlags |= 0x200L;
        }
        this.notifyPropertyChanged(621);
        super.requestRebind();
    }
    @Override
    public void setHeadingText(String setHeadingText) {
        this.mHeadingText = setHeadingText;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(53);
        super.requestRebind();
    }
    @Override
    public void setValidityText(String setValidityText) {
        // Bit 0x10 affects the validity view's text and color and the detail view's visibility.
        this.mValidityText = setValidityText;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        this.notifyPropertyChanged(191);
        super.requestRebind();
    }
    @Override
    public void setExpiryText(String setExpiryText) {
        this.mExpiryText = setExpiryText;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        this.notifyPropertyChanged(507);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and cleared under the lock, so a setter running during this
            // pass flags a new rebind instead of being lost.
            mDirtyFlags = 0;
        }
        PrepaidRecharge recharge = this.mRecharge;
        String headingText = this.mHeadingText;
        String amountText = this.mAmountText;
        PrepaidBalance balance = this.mBalance;
        String validityText = this.mValidityText;
        String expiryText = this.mExpiryText;
        ActionListener planTwo = this.mPlanTwo;
        ActionListener planOne = this.mPlanOne;
        String promoText = this.mPromoText;
        String footnote = this.mFootnote;

        String rechargeKey;
        String validForText;
        // With a null recharge, or a null getRecharge result, validFor is null and is still passed
        // as the footer template's format argument; rechargeKey then stays null.
        if ((dirtyFlags & 0x401L) != 0) {
            Recharge rechargeDetails;
            if (recharge != null) {
                rechargeKey = recharge.getKey();
                rechargeDetails = recharge.getRecharge();
            } else {
                rechargeKey = null;
                rechargeDetails = null;
            }
            String validFor = rechargeDetails != null ? rechargeDetails.getValidFor() : null;
            validForText = footerView.getResources().getString(2131957158, validFor);
        } else {
            validForText = null;
            rechargeKey = null;
        }
        // TextUtils.isEmpty treats null and "" alike, so either one hides the heading; the amount,
        // plan name, expiry, promo and footnote visibilities follow the same rule.
        boolean headingVisible = (dirtyFlags & 0x402L) != 0 ? !TextUtils.isEmpty(headingText) : false;
        boolean amountVisible = (dirtyFlags & 0x404L) != 0 ? !TextUtils.isEmpty(amountText) : false;
        boolean planNameVisible;
        String planName;
        if ((dirtyFlags & 0x408L) != 0) {
            // A null balance gives a null plan name, which hides the title.
            if (balance != null) {
                planName = balance.getPlanName();
            } else {
                planName = null;
            }
            planNameVisible = !TextUtils.isEmpty(planName);
        } else {
            planNameVisible = false;
            planName = null;
        }
        long validityDirty = dirtyFlags & 0x411L;
        boolean validityNull;
        int validityColor;
        boolean validityVisible;
        if (validityDirty != 0) {
            // validityNull separates null from empty. Only null brings in the recharge key as a
            // fallback, while "" is displayed as it is.
            validityNull = validityText == null;
            if (validityDirty != 0) {
                if (validityNull) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }
            long validityTextDirty = dirtyFlags & 0x410L;
            if (validityTextDirty != 0) {
                boolean validityEmpty = TextUtils.isEmpty(validityText);
                if (validityTextDirty != 0) {
                    dirtyFlags |= validityEmpty ? 0x4000L : 0x2000L;
                }
                // Example: a validity text of null or "" takes the first color and hides the
                // detail view, while any non-empty text takes the second color and shows it.
                if (validityEmpty) {
                    validityColor = ViewDataBinding.getColorFromResource(validityView, 2131100583);
                } else {
                    validityColor = ViewDataBinding.getColorFromResource(validityView, 2131099743);
                }
                validityVisible = !validityEmpty;
            } else {
                validityColor = 0;
                validityVisible = false;
            }
        } else {
            validityNull = false;
            validityColor = 0;
            validityVisible = false;
        }
        boolean expiryVisible;
        if ((dirtyFlags & 0x420L) != 0) {
            expiryVisible = !TextUtils.isEmpty(expiryText);
        } else {
            expiryVisible = false;
        }
        boolean planTwoVisible;
        if ((dirtyFlags & 0x440L) != 0) {
            // The left-side views are shown only while a second listener is set.
            planTwoVisible = planTwo != null;
        } else {
            planTwoVisible = false;
        }
        long promoDirty = dirtyFlags & 0x500L;
        float expiryPaddingBottom;
        boolean promoVisible;
        if (promoDirty != 0) {
            promoVisible = !TextUtils.isEmpty(promoText);
            if (promoDirty != 0) {
                dirtyFlags |= promoVisible ? 0x10000L : 0x8000L;
            }
            // getDimension returns pixels as a float. The expiry view gets one bottom padding when
            // promo text is present and another when it is absent.
            expiryPaddingBottom = expiryView.getResources().getDimension(promoVisible ? 2131165559 : 2131165383);
        } else {
            promoVisible = false;
            expiryPaddingBottom = 0.0F;
        }
        long footnoteDirty = dirtyFlags & 0x600L;
        boolean footnoteVisible = footnoteDirty != 0 ? !TextUtils.isEmpty(footnote) : false;
        // the recharge key stands in for a missing validity text
        String keyText = (dirtyFlags & 0x1000L) != 0 && recharge != null ? recharge.getKey() : rechargeKey;
        long validityDisplayDirty = dirtyFlags & 0x411L;
        // Example: a null validity text with recharge key "K" displays "K", and a validity text
        // "X" displays "X". Nothing is written unless a 0x411 bit is dirty.
        String validityDisplay = validityDisplayDirty != 0 ? validityNull ? keyText : validityText : null;

        if ((dirtyFlags & 0x402L) != 0) {
            TextViewBindingAdapter.setText(this.headingView, headingText);
            ViewBindingAdapters.setVisible(this.headingView, headingVisible);
        }
        if ((dirtyFlags & 0x500L) != 0) {
            TextViewBindingAdapter.setText(this.promoView, promoText);
            ViewBindingAdapters.setVisible(this.promoView, promoVisible);
            ViewBindingAdapter.setPaddingBottom(this.expiryView, expiryPaddingBottom);
        }
        if ((dirtyFlags & 0x440L) != 0) {
            ViewBindingAdapters.setVisible(this.leftLabel, planTwoVisible);
            ViewBindingAdapters.setVisible(this.leftLayout, planTwoVisible);
            // The left layout is passed the second listener, and all left-side views share
            // planTwoVisible.
            app.binding.ViewGroupBindings.populateAdapter(this.leftLayout, planTwo, null);
            ViewBindingAdapters.setVisible(this.guideline, planTwoVisible);
            ViewBindingAdapters.setVisible(this.iconView, planTwoVisible);
            ViewBindingAdapters.setVisible(this.dividerOne, planTwoVisible);
        }
        if ((dirtyFlags & 0x401L) != 0) {
            TextViewBindingAdapter.setText(this.footerView, validForText);
            // The detail view shows the recharge key, or the re-read key when the validity text is
            // null; its visibility is set separately from the validity text.
            TextViewBindingAdapter.setText(this.detailView, keyText);
        }
        if ((dirtyFlags & 0x480L) != 0) {
            app.binding.ViewGroupBindings.populateAdapter(this.rightLayout, planOne, null);
        }
        if ((dirtyFlags & 0x404L) != 0) {
            TextViewBindingAdapter.setText(this.rightLabel, amountText);
            ViewBindingAdapters.setVisible(this.rightLabel, amountVisible);
        }
        // 0x400 is only set by invalidateAll
        if ((dirtyFlags & 0x400L) != 0) {
            // The strike-through is set only on a full refresh; later passes leave it in place.
            TextAttributeAdapter.setStrikeThrough(this.detailView, true);
        }
        if ((dirtyFlags & 0x410L) != 0) {
            // The detail view's visibility follows the validity text, not the key it displays.
            ViewBindingAdapters.setVisible(this.detailView, validityVisible);
            this.validityView.setTextColor(validityColor);
        }
        if (footnoteDirty != 0) {
            // The label and the second divider share footnoteVisible, and the label receives the
            // footnote through both setText and TextAttributeAdapter.setTextValue.
            ViewBindingAdapters.setVisible(this.labelView, footnoteVisible);
            this.labelView.setText(footnote);
            TextAttributeAdapter.setTextValue(this.labelView, footnote, null);
            ViewBindingAdapters.setVisible(this.dividerTwo, footnoteVisible);
        }
        if ((dirtyFlags & 0x420L) != 0) {
            TextViewBindingAdapter.setText(this.expiryView, expiryText);
            ViewBindingAdapters.setVisible(this.expiryView, expiryVisible);
        }
        if ((dirtyFlags & 0x408L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, planName);
            ViewBindingAdapters.setVisible(this.titleView, planNameVisible);
        }
        if (validityDisplayDirty != 0) {
            // validityDisplay holds either the fallback key or the validity text, as chosen above.
            TextViewBindingAdapter.setText(this.validityView, validityDisplay);
        }
    }
}
