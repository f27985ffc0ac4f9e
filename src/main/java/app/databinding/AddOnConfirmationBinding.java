/*
 * Binds a confirmation screen for an add-on to its views, driven by five variables: the add-on,
 * the terms-accepted flag, the email opt-in flag, the confirmation type and a link-click listener.
 * Each setter stores its value, sets one bit in mDirtyFlags and asks for a rebind. executeBindings
 * then takes and clears those bits under the object lock and refreshes only the views whose inputs
 * changed. Along the way it ORs extra bits into its local copy of the flags to record which branch
 * each boolean took, and later checks read those bits back. The full-refresh bit 0x20 matches
 * every mask, so invalidateAll refreshes every bound view.
 */
package app.databinding;

import app.binding.ViewBindingAdapters;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.R;
import au.com.velnelor.express.moa.entertainment.sport.SportConfirmationType;
import au.com.velnelor.express.moa.util.Service;
import au.com.velnelor.express.views.binding.TextAttributeAdapter;
import au.com.velnelor.express.views.widgets.edittexts.EmailEditText;
import au.com.velnelor.portal.express.mobileapi.model.entertainment.AddOn;

import app.databinding.BindingAdapters.ViewVisibilityUtils;

public class AddOnConfirmationBinding extends SportConfirmationBinding {

    /**
     * Null because this layout includes no other layouts; mapBindings then has only tagged views
     * and the id table to fill slots from.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view id to its slot in the bindings array; here the terms checkbox is found by id and
     * goes to slot 15, the last of the 16 slots.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.terms_checkbox, 15);
    }

    /**
     * One bit per input: 0x1 add-on, 0x2 terms accepted, 0x4 email opt-in, 0x8 confirmation type,
     * 0x10 text adapter, 0x20 refresh everything. It starts as -1 (all bits set), so the binding
     * reports pending work until invalidateAll in the constructor replaces it with 0x20.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout rootLayout;
    private final TextView nameText;
    private final TextView statusText;
    private final LinearLayout actionContainer;
    private final TextView subtitleText;
    private final TextView feeText;
    private final TextView titleText2;
    private final View dividerView;
    private final TextView linkText;

    public AddOnConfirmationBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated view tree once and returns a 16-slot array, indexed by
        // each view's binding tag or by the id table above, which the private constructor unpacks.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private AddOnConfirmationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot numbers here must match the tags in the layout; a wrong index gives a
        // ClassCastException or binds the wrong view.
        super(bindingComponent, root, 0
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (Button) bindings[13]
                , (Button) bindings[14]
                , (TextView) bindings[7]
                , (EmailEditText) bindings[9]
                , (CheckBox) bindings[15]
                );
        // Clearing the tags leaves the views' tag property free for other code now that every
        // bound view is held in a field.
        this.titleText.setTag(null);
        this.messageText.setTag(null);
        this.confirmButton.setTag(null);
        this.cancelButton.setTag(null);
        this.footerText.setTag(null);
        this.emailInput.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText = (TextView) bindings[1];
        this.nameText.setTag(null);
        this.statusText = (TextView) bindings[10];
        this.statusText.setTag(null);
        this.actionContainer = (LinearLayout) bindings[11];
        this.actionContainer.setTag(null);
        this.subtitleText = (TextView) bindings[12];
        this.subtitleText.setTag(null);
        this.feeText = (TextView) bindings[4];
        this.feeText.setTag(null);
        this.titleText2 = (TextView) bindings[5];
        this.titleText2.setTag(null);
        this.dividerView = (View) bindings[6];
        this.dividerView.setTag(null);
        this.linkText = (TextView) bindings[8];
        this.linkText.setTag(null);
        // Marks the root view as belonging to this binding before the first rebind is scheduled.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so bits from earlier setters are dropped; 0x20 alone
                // already covers every mask in executeBindings.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set, including the all-bits value before the constructor finishes,
            // counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Dispatches a variable id to its typed setter and returns false for ids this layout does
        // not declare, so callers can tell whether the variable was taken.
        boolean variableSet = true;
            if (211 == variableId) {
                // The Boolean is unboxed into the primitive setter parameter, so a null value here
                // throws NullPointerException.
                setTermsAccepted((Boolean) variable);
            }
            else if (17 == variableId) {
                setAddOn((au.com.velnelor.portal.express.mobileapi.model.entertainment.AddOn) variable);
            }
            else if (378 == variableId) {
                setEmailOptIn((Boolean) variable);
            }
            else if (122 == variableId) {
                setConfirmationType((au.com.velnelor.express.moa.entertainment.sport.SportConfirmationType) variable);
            }
            else if (447 == variableId) {
                setTextAdapter((au.com.velnelor.express.views.binding.TextAttributeAdapter.OnLinkClickListener) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setAddOn(au.com.velnelor.portal.express.mobileapi.model.entertainment.AddOn AddOn) {
        // Each setter follows the same order: store the value, set its dirty bit under the lock,
        // notify observers of the property, then schedule a rebind.
        this.addOn = AddOn;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setTermsAccepted(boolean TermsAccepted) {
        this.termsAccepted = TermsAccepted;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(211);
        super.requestRebind();
    }
    @Override
    public void setEmailOptIn(boolean EmailOptIn) {
        this.emailOptIn = EmailOptIn;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(378);
        super.requestRebind();
    }
    @Override
    public void setConfirmationType(au.com.velnelor.express.moa.entertainment.sport.SportConfirmationType ConfirmationType) {
        this.confirmationType = ConfirmationType;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(122);
        super.requestRebind();
    }
    @Override
    public void setTextAdapter(au.com.velnelor.express.views.binding.TextAttributeAdapter.OnLinkClickListener TextAdapter) {
        this.textAdapter = TextAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(447);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The flags are copied and cleared in one locked step, so a setter that runs during
            // this pass sets a fresh bit and gets its own rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        AddOn addOn = this.addOn;
        boolean termsAccepted = this.termsAccepted;
        boolean emailOptIn = this.emailOptIn;
        SportConfirmationType confirmationType = this.confirmationType;
        TextAttributeAdapter.OnLinkClickListener textAdapter = this.textAdapter;

        String addOnName;
        String addOnPriceText;
        // Name and price are read only when the add-on changed or on a full refresh; a null add-on
        // passes null for both, and the price string is still formatted with a null argument.
        if ((dirtyFlags & 0x21L) != 0L) {
            String priceWithGST;
            if (addOn != null) {
                priceWithGST = addOn.getPriceWithGST();
                addOnName = addOn.getName();
            } else {
                addOnName = null;
                priceWithGST = null;
            }
            addOnPriceText = titleText2.getResources().getString(2131952722, priceWithGST);
        } else {
            addOnName = null;
            addOnPriceText = null;
        }
        // Bits 0x200/0x100 record whether terms were accepted; 0x200 is read again by the 0x280
        // check further down.
        long termsFlags = dirtyFlags & 0x2aL;
        if (termsFlags != 0L && termsFlags != 0L) {
            dirtyFlags |= termsAccepted ? 0x200L : 0x100L;
        }
        boolean notEmailOptIn;
        String confirmButtonText;
        // Entered when the email opt-in, the confirmation type or everything changed; bits
        // 0x800/0x400 and 0x80/0x40 record the opt-in and its negation for later checks.
        if((dirtyFlags & 0x2cL) != 0L) {
            if((dirtyFlags & 0x24L) != 0L) {
                dirtyFlags |= emailOptIn ? 0x800L : 0x400L;
            }
            notEmailOptIn = !emailOptIn;
            if((dirtyFlags & 0x2cL) != 0L) {
                dirtyFlags |= notEmailOptIn ? 0x80L : 0x40L;
            }
            // The button label depends only on the opt-in flag, so it is resolved only when bit
            // 0x4 or 0x20 is set; a type-only change leaves it null and the text is not rewritten.
            if((dirtyFlags & 0x24L) != 0L) {
                Resources resources;
                int stringId;
                if (emailOptIn) {
                    resources = confirmButton.getResources();
                    stringId = 2131958175;
                } else {
                    resources = confirmButton.getResources();
                    stringId = 2131958176;
                }
                confirmButtonText = resources.getString(stringId);
            } else {
                confirmButtonText = null;
            }
        } else {
            notEmailOptIn = false;
            confirmButtonText = null;
        }
        long typeFlags = dirtyFlags & 0x28L;
        boolean isActivateOrBuy;
        boolean isRemove;
        String nameTextValue;
        // Bits 0x2000/0x1000 record which branch isActivateOrBuy took; the confirmation type is
        // compared by identity against the two enum values, so a null type gives false for both.
        if(typeFlags != 0L) {
            if (confirmationType == SportConfirmationType.ACTIVATE_OR_BUY_ADDON) {
                isActivateOrBuy = true;
            } else {
                isActivateOrBuy = false;
            }
            isRemove = confirmationType == SportConfirmationType.REMOVE_ADDON;
            if(typeFlags != 0L) {
                if(isActivateOrBuy) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            // The name text uses one of two string resources chosen by whether the type is
            // activate-or-buy.
            nameTextValue = nameText.getResources().getString(isActivateOrBuy ? 2131958177 : 2131958179);
        } else {
            isRemove = false;
            nameTextValue = null;
            isActivateOrBuy = false;
        }
        // Recomputes isActivateOrBuy when the type block above did not run but a later visibility
        // needs it. Example: setTermsAccepted(true) gives flags 0x2, so typeFlags is 0 and
        // isActivateOrBuy starts false, but 0x200 is now set, so this block reads the type again
        // before showEmail uses it.
        if ((dirtyFlags & 0x280L) != 0L) {
            if (confirmationType == SportConfirmationType.ACTIVATE_OR_BUY_ADDON) {
                isActivateOrBuy = true;
            } else {
                isActivateOrBuy = false;
            }
            if((dirtyFlags & 0x28L) != 0L) {
                if(isActivateOrBuy) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
        }
        long feeFlags = dirtyFlags & 0x2cL;
        boolean showFee;
        // Fee views show only when the opt-in is off and the type is activate-or-buy. Example:
        // setEmailOptIn(false) gives 0x4; 0x80 gets set, the 0x280 check re-reads the type, and
        // with ACTIVATE_OR_BUY_ADDON showFee becomes true.
        if (feeFlags != 0L && notEmailOptIn) {
            showFee = isActivateOrBuy;
        } else {
            showFee = false;
        }
        long emailFlags = dirtyFlags & 0x2aL;
        boolean showEmail;
        // Email and link views need terms accepted and the activate-or-buy type; either one false
        // hides all three.
        if (emailFlags != 0L) {
            showEmail = termsAccepted ? isActivateOrBuy : false;
        } else {
            showEmail = false;
        }

        if ((dirtyFlags & 0x24L) != 0) {
            TextViewBindingAdapter.setText(this.confirmButton, confirmButtonText);
        }
        // The confirm button follows the activate-or-buy type and the cancel button follows the
        // remove type, so a type that is neither hides both.
        if ((dirtyFlags & 0x28L) != 0) {
            ViewBindingAdapters.setVisible(this.confirmButton, isActivateOrBuy);
            ViewBindingAdapters.setVisible(this.cancelButton, isRemove);
            TextViewBindingAdapter.setText(this.nameText, nameTextValue);
            ViewBindingAdapters.setVisible(this.statusText, isActivateOrBuy);
            ViewBindingAdapters.setVisible(this.actionContainer, isActivateOrBuy);
        }
        if (emailFlags != 0) {
            ViewBindingAdapters.setVisible(this.footerText, showEmail);
            ViewVisibilityUtils.setVisibility(this.emailInput, showEmail);
            ViewBindingAdapters.setVisible(this.linkText, showEmail);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            TextViewBindingAdapter.setText(this.messageText, addOnName);
            TextViewBindingAdapter.setText(this.titleText2, addOnPriceText);
        }
        // The title text comes from Service.getAccountLabel() and has no variable behind it, so it
        // refreshes only on a full refresh.
        if ((dirtyFlags & 0x20L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, Service.getAccountLabel());
        }
        // Both texts are rebuilt through TextAttributeAdapter whenever the click listener changes,
        // so the listener reaches any links in them.
        if ((dirtyFlags & 0x30L) != 0) {
            TextView statusText = this.statusText;
            TextAttributeAdapter.setTextValue(statusText, statusText.getResources().getString(2131958184), textAdapter);
            TextView subtitleText = this.subtitleText;
            TextAttributeAdapter.setTextValue(subtitleText, subtitleText.getResources().getString(2131958178), textAdapter);
        }
        // Fee text, price text and divider always share one visibility value.
        if (feeFlags != 0) {
            ViewBindingAdapters.setVisible(this.feeText, showFee);
            ViewBindingAdapters.setVisible(this.titleText2, showFee);
            ViewBindingAdapters.setVisible(this.dividerView, showFee);
        }
    }

}
