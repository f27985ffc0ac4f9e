/*
 * Binds an add-on, a subscribed flag and add-on info to a row of text views, button containers and
 * buttons. Each setter stores its value, sets its own bit in mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits under a lock and refreshes only the views
 * whose inputs changed. Bit 0x1 tracks addOn, 0x2 subscribed, 0x4 addonInfo and 0x8 a full
 * refresh, so a mask such as 0xb means addOn, subscribed or full refresh. Which action areas are
 * visible depends on both the add-on status and the subscribed flag.
 */
package app.databinding;

import app.binding.ViewBindingAdapters;

import android.view.View;

import au.com.velnelor.express.general.util.CMS;
import au.com.velnelor.express.moa.entertainment.addons.AddOnHelper2;
import au.com.velnelor.portal.express.mobileapi.model.entertainment.AddonStatusEnum;

public class AddOnBindingImpl extends AddOnBinding3 {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.TextView mboundView2;
    private final android.widget.TextView mboundView3;
    private final android.widget.TextView mboundView4;
    private final au.com.velnelor.express.views.layouts.ButtonLayout mboundView5;
    private final android.widget.LinearLayout mboundView7;
    private final au.com.velnelor.express.views.layouts.BottomLayout mboundView8;

    public AddOnBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a ten-slot array, with no includes and no id-only views, and the
        // private constructor reads it by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private AddOnBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.Button) bindings[9]
            , (android.widget.Button) bindings[6]
            );
        // Each bound view's tag is reset to null once the view has been captured from the array.
        this.iconImage.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (au.com.velnelor.express.views.layouts.ButtonLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (au.com.velnelor.express.views.layouts.BottomLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        setRootTag(root);
        // This comes last, after every view field is assigned, because the bind it schedules reads
        // those fields.
        invalidateAll();
    }

    /**
     * This replaces the dirty bits with 0x8 rather than OR-ing into them. The full-refresh bit
     * alone matches every mask tested in executeBindings (0xb, 0xa, 0xc and 0x8), so all views are
     * refreshed.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * Returns true while any dirty bit is still set, that is, between a setter or invalidateAll
     * and the next executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a variable id to its setter: 17 to addOn, 378 to subscribed and 21 to addonInfo. Any
     * other id returns false and changes nothing. The value for 378 is unboxed into a boolean, so
     * it must be a non-null Boolean.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (17 == variableId) {
            setAddOn((au.com.velnelor.portal.express.mobileapi.model.entertainment.AddOn) variable);
        }
        else if (378 == variableId) {
            setSubscribed((java.lang.Boolean) variable);
        }
        else if (21 == variableId) {
            setAddonInfo((au.com.velnelor.portal.express.mobileapi.model.entertainment.AddonInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each setter follows the same order: store the value, OR its bit into mDirtyFlags under the
     * lock, notify observers of the property id, then request a rebind. The views therefore change
     * on the next binding pass, not immediately.
     */
    @Override
    public void setAddOn(au.com.velnelor.portal.express.mobileapi.model.entertainment.AddOn AddOn) {
        this.addOn = AddOn;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setSubscribed(boolean Subscribed) {
        this.subscribed = Subscribed;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(378);
        super.requestRebind();
    }
    @Override
    public void setAddonInfo(au.com.velnelor.portal.express.mobileapi.model.entertainment.AddonInfo AddonInfo) {
        this.addonInfo = AddonInfo;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Snapshots and zeroes mDirtyFlags under the lock. A setter called while views are being
     * updated then sets fresh bits and causes another pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean addOnStatusNONE = false;
        au.com.velnelor.portal.express.mobileapi.model.entertainment.AddOn addOn = this.addOn;
        java.lang.String mboundView3AndroidStringPrice = null;
        java.lang.String mboundView4MboundView4AndroidStringPriceSubscribedString = null;
        boolean subscribed = this.subscribed;
        boolean addOnStatusNONENotSubscribed = false;

        au.com.velnelor.portal.express.mobileapi.model.entertainment.AddonInfo addonInfo = this.addonInfo;
        au.com.velnelor.portal.express.mobileapi.model.entertainment.AddonStatusEnum addOnStatus = null;
        java.lang.String addonInfoName = null;

        // A change to addOn or subscribed, or a full refresh, recomputes the status test and the
        // price text. The 0x100 bit marks the not-subscribed case that needs the formatted price.
        if ((dirtyFlags & 0xbL) != 0) {
            if(subscribed) {
                    dirtyFlags |= 0x200L;
            }
            else {
                    dirtyFlags |= 0x100L;
            }
            if ((dirtyFlags & 0xaL) != 0) {
                if(subscribed) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }

                // A null addOn leaves the status null, which never equals NONE, so every action
                // area is hidden for it.
                if (addOn != null) {
                    // read addOn.status
                    addOnStatus = addOn.getStatus();
                }


                // read (addOn.status) == (NONE)
                addOnStatusNONE = (addOnStatus) == (AddonStatusEnum.NONE);
            if((dirtyFlags & 0xbL) != 0) {
                if(addOnStatusNONE) {
                        dirtyFlags |= 0x20L | 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L | 0x40L;
                }
            }
            // The fourth text view shows one of two string resources, chosen by subscribed alone.
            if ((dirtyFlags & 0xaL) != 0) {
                // read subscribed ? activated text : not activated text
                mboundView4MboundView4AndroidStringPriceSubscribedString = ((subscribed) ? (mboundView4.getResources().getString(2131958180)) : (mboundView4.getResources().getString(2131958181)));
            }
        }

        // A null addonInfo leaves the name null, and the name text view is then set to null.
        if ((dirtyFlags & 0xcL) != 0) {
                if (addonInfo != null) {
                    // read addonInfo.name
                    addonInfoName = addonInfo.getName();
                }
        }
        // read addOn.status == NONE ? subscribed : false
        boolean addOnStatusAddOnStatusNULLFalseAddOnStatusNONESubscribedFalse = ((dirtyFlags & 0xbL) != 0 && addOnStatusNONE) ? subscribed : false;
        // With subscribed false, the price text is a string resource formatted with addOn's price
        // including GST, or with a null argument when addOn is null. With subscribed true, it is
        // replaced just below by a fixed string resource.
        if ((dirtyFlags & 0x100L) != 0) {
                // read mboundView3.getResources().getString(..., addOn.priceWithGST)
                mboundView3AndroidStringPrice = mboundView3.getResources().getString(2131958197, ((addOn != null) ? (addOn.getPriceWithGST()) : (null)));
        }
        // read !subscribed
        boolean notSubscribed = ((dirtyFlags & 0x80L) != 0) ? !subscribed : false;
        // Worked case: status NONE with subscribed false gives true here, so mboundView5 and
        // mboundView7 are shown and mboundView8 is hidden. Status NONE with subscribed true
        // reverses that, and any other status hides all three.
        if ((dirtyFlags & 0xbL) != 0) {
            if (addOnStatusNONE) {
                addOnStatusNONENotSubscribed = notSubscribed;
            }
            if (subscribed) {
                mboundView3AndroidStringPrice = mboundView3.getResources().getString(2131958196);
            }
        }
        else {
            addOnStatusNONENotSubscribed = false;
            mboundView3AndroidStringPrice = null;
        }
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, addonInfoName);
        }
        // The icon URL, read through CMS.getValue, and the enabled state of both buttons are
        // applied only on a full refresh. A later change in direct-debit state therefore reaches
        // the buttons only after invalidateAll.
        if ((dirtyFlags & 0x8L) != 0) {

            images.ImageLoader.loadImage(this.iconImage, CMS.getValue(au.com.velnelor.express.general.util.CmsKey.ENTERTAINMENT_SPORT_BANNER_URL), 2131231139, null);
            this.primaryButton.setEnabled(AddOnHelper2.isDirectDebitComplete());
            this.secondaryButton.setEnabled(AddOnHelper2.isDirectDebitComplete());
        }
        if ((dirtyFlags & 0xbL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, mboundView3AndroidStringPrice);
            ViewBindingAdapters.setVisible(this.mboundView5, addOnStatusNONENotSubscribed);
            ViewBindingAdapters.setVisible(this.mboundView7, addOnStatusNONENotSubscribed);
            ViewBindingAdapters.setVisible(this.mboundView8, addOnStatusAddOnStatusNULLFalseAddOnStatusNONESubscribedFalse);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, mboundView4MboundView4AndroidStringPriceSubscribedString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
