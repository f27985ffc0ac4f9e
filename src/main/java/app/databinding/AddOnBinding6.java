/*
 * Binds an add-on row's views from six variables: a visibility switch, an image key with a count,
 * a link-click listener, an AddOn and an AddonInfo. Each typed setter stores its value, sets one
 * bit in mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits,
 * adds derived bits from runtime checks (Service.isPrepaid, Service.isPostpaid,
 * AddOnHelper.isMobileEligible) and writes only the views whose inputs changed. The constructor
 * calls invalidateAll, whose bit 0x40 is part of every update test, so the first pass fills every
 * bound view. All access to the dirty bits is guarded by the binding's own monitor.
 */
package app.databinding;

import app.binding.ViewBindingAdapters;


import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.R;
import app.binding.ViewGroupBindings;
import images.ImageLoader;
import au.com.velnelor.express.moa.entertainment.addons.AddOnHelper;
import au.com.velnelor.express.moa.util.Service;
import au.com.velnelor.express.views.binding.TextAttributeAdapter;
import au.com.velnelor.express.views.layouts.LabelValueAppearanceView;
import au.com.velnelor.portal.express.mobileapi.model.entertainment.AddOn;
import au.com.velnelor.portal.express.mobileapi.model.entertainment.AddonInfo;
import au.com.velnelor.portal.express.mobileapi.model.entertainment.AddonStatusEnum;

public class AddOnBinding6 extends AddOnBinding5  {

    /**
     * No included layouts are merged into this binding, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have an id but no binding expression, each mapped to its slot in the bindings
     * array. Here group1 sits at slot 11, which the constructor passes to the superclass as its
     * FrameLayout.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.group1, 11);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Bound views held only by this class. The icon, both buttons and the expiry label belong to
     * AddOnBinding5 and arrive through the super constructor.
     */
    @NonNull
    private final TextView infoText;
    @NonNull
    private final TextView finePrint;
    @NonNull
    private final TextView urlText;
    /**
     * view and status follow the visible variable directly. view1 follows visible combined with
     * the prepaid check.
     */
    @NonNull
    private final View view;
    @NonNull
    private final LabelValueAppearanceView status;
    @NonNull
    private final View view1;

    /**
     * mapBindings walks root and collects 12 views into an array indexed by binding slot. The
     * private constructor casts them by position, so the slot order must match the layout.
     */
    public AddOnBinding6(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    /**
     * Once mapped, the tags used to locate the bound views are no longer needed, so each one is
     * reset to null. The root tag is recorded next, and a full first pass is scheduled.
     */
    private AddOnBinding6(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[11]
            , (ImageView) bindings[1]
            , (Button) bindings[10]
            , (Button) bindings[9]
            , (LabelValueAppearanceView) bindings[7]
            );
        this.iconView.setTag(null);
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.labelValue.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.infoText = (TextView) bindings[2];
        this.infoText.setTag(null);
        this.finePrint = (TextView) bindings[3];
        this.finePrint.setTag(null);
        this.urlText = (TextView) bindings[4];
        this.urlText.setTag(null);
        this.view = (View) bindings[5];
        this.view.setTag(null);
        this.status = (LabelValueAppearanceView) bindings[6];
        this.status.setTag(null);
        this.view1 = (View) bindings[8];
        this.view1.setTag(null);
        setRootTag(root);
        // Runs last so that every field is assigned before the first rebind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The pending bits are replaced by 0x40 rather than ORed with it. Nothing is lost, because
        // every test in executeBindings includes 0x40.
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports true while any bit waits for executeBindings. The read uses the same lock as the
        // setters.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes a value by its id to the matching typed setter and returns false for any id not
        // handled here. The cast must match the setter's parameter type.
        boolean variableSet = true;
        if (724 == variableId) {
            setVisible((Boolean) variable);
        }
        else if (57 == variableId) {
            setText((String) variable);
        }
        else if (168 == variableId) {
            setCount((Integer) variable);
        }
        else if (518 == variableId) {
            setTextAttribute((TextAttributeAdapter.OnLinkClickListener) variable);
        }
        else if (17 == variableId) {
            setAddOn((AddOn) variable);
        }
        else if (26 == variableId) {
            setAddonInfo((AddonInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAddOn(@Nullable AddOn AddOn) {
        // Bit 0x10 drives the remaining-days text and the expiry label's visibility.
        // notifyPropertyChanged uses the same id that setVariable maps to this setter.
        this.addOn = AddOn;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public void setAddonInfo(@Nullable AddonInfo AddonInfo) {
        // Bit 0x20 refreshes the info text, fine print, status, URL and both button visibilities.
        this.addonInfo = AddonInfo;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    public void setText(@Nullable String Text) {
        // Bit 0x2 reloads the icon. The load takes text and count together, so changing either one
        // reloads it with both values.
        this.text = Text;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Override
    public void setCount(int Count) {
        // Bit 0x4 feeds only the icon load.
        this.count = Count;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(168);
        super.requestRebind();
    }

    @Override
    public void setTextAttribute(@Nullable TextAttributeAdapter.OnLinkClickListener TextAttribute) {
        // Bit 0x8 rebinds the URL text with the new listener. The URL string itself is reformatted
        // from the current addonInfo in the same pass.
        this.textAttribute = TextAttribute;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(518);
        super.requestRebind();
    }

    @Override
    public void setVisible(boolean Visible) {
        // Bit 0x1 reaches most derived values, because every runtime check (prepaid, postpaid,
        // eligibility) is skipped and treated as false while visible is false.
        this.visible = Visible;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(724);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field-change callbacks never mark anything
        // dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The pending bits are taken and cleared under the lock, and the six fields are copied
        // into locals. One pass therefore works on a consistent set of values even if a setter
        // runs meanwhile. Bits above 0x40 exist only in the local dirtyFlags and carry
        // intermediate choices to later steps.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean visible = this.visible;
        String text = this.text;
        int count = this.count;
        TextAttributeAdapter.OnLinkClickListener textAttribute = this.textAttribute;
        AddOn addOn = this.addOn;
        AddonInfo addonInfo = this.addonInfo;
        boolean visibleServiceIsPrepaid;
        boolean visibleAddOnHelperIsMobileEligible;

        // Runs when visible, addOn, addonInfo or a full invalidate is pending (mask 0x71).
        if ((dirtyFlags & 0x71L) != 0) {
            if((dirtyFlags & 0x71L) != 0) {
                if(visible) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x61L) != 0) {
                if(visible) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
            }
            // Service.isPrepaid() is consulted only while visible is true. With visible false the
            // row counts as not prepaid, which hides view1, the primary button and the expiry
            // label.
            if(visible) {
                visibleServiceIsPrepaid = Service.isPrepaid();
            }
            else {
                visibleServiceIsPrepaid = false;
            }
            // 0x100 records prepaid for the addonInfo path. It is one of the bits that let the
            // button-status step run.
            if((dirtyFlags & 0x61L) != 0) {
                if(visibleServiceIsPrepaid) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            // 0x100000 records prepaid for the addOn path. The expiry label can be shown only when
            // this bit is set.
            if((dirtyFlags & 0x51L) != 0) {
                if(visibleServiceIsPrepaid) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }
            // Runs only when visible, addonInfo or everything changed. The chain is visible, then
            // Service.isPostpaid(), then AddOnHelper.isMobileEligible(), and any false step makes
            // the rest false. The result sets 0x4000, the gate for the secondary button.
            if((dirtyFlags & 0x61L) != 0) {
                boolean visibleServiceIsPostPaid;
                if(visible) {
                    visibleServiceIsPostPaid = Service.isPostpaid();
                }
                else {
                    visibleServiceIsPostPaid = false;
                }
                if(visibleServiceIsPostPaid) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
                if(visibleServiceIsPostPaid) {
                    visibleAddOnHelperIsMobileEligible = AddOnHelper.isMobileEligible();
                }
                else {
                    visibleAddOnHelperIsMobileEligible = false;
                }
                if(visibleAddOnHelperIsMobileEligible) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            else {
                // On an addOn-only pass eligibility stays false, but the buttons are not rebound
                // in that pass, so the value is never shown.
                visibleAddOnHelperIsMobileEligible = false;
            }
        }
        else {
            visibleServiceIsPrepaid = false;
            visibleAddOnHelperIsMobileEligible = false;
        }

        AddonStatusEnum addonInfoStatus;
        String urlString;
        String addonInfoGetFinePrint;
        String addonInfoGetInfo;
        String addonInfoStatusText;
        boolean hasFinePrint;
        // Runs for addonInfo, textAttribute or a full pass. Info, fine print and status are read
        // only when addonInfo or everything changed. A textAttribute-only change still rebuilds
        // the URL string, because the URL text is set together with the listener.
        if ((dirtyFlags & 0x68L) != 0) {
            if ((dirtyFlags & 0x60L) != 0) {
                if (addonInfo != null) {
                    addonInfoStatus = addonInfo.getStatus();
                    addonInfoGetFinePrint = addonInfo.getFinePrint();
                    addonInfoGetInfo = addonInfo.getInfo();
                }
                else {
                    addonInfoStatus = null;
                    addonInfoGetFinePrint = null;
                    addonInfoGetInfo = null;
                }
                addonInfoStatusText = AddOnHelper.getStatusText(addonInfoStatus);
                // TextUtils.isEmpty treats both null and "" as empty, so either value hides the
                // fine-print view.
                hasFinePrint = !TextUtils.isEmpty(addonInfoGetFinePrint);
            }
            else {
                hasFinePrint = false;
                addonInfoStatus = null;
                addonInfoGetFinePrint = null;
                addonInfoGetInfo = null;
                addonInfoStatusText = null;
            }
            String addonInfoGetUrl = addonInfo != null ? addonInfo.getUrl() : null;
            // The URL is inserted into a formatted string resource. With a null addonInfo the
            // argument is null.
            urlString = urlText.getResources().getString(2131951671, addonInfoGetUrl);
        }
        else {
            hasFinePrint = false;
            urlString = null;
            addonInfoGetFinePrint = null;
            addonInfoGetInfo = null;
            addonInfoStatus = null;
            addonInfoStatusText = null;
        }

        Integer addOnSubscriptionRemainingDays;
        boolean remainingDaysIsOne;
        if ((dirtyFlags & 0x50L) != 0) {
            if (addOn != null) {
                addOnSubscriptionRemainingDays = addOn.getSubscriptionRemainingDays();
            }
            else {
                addOnSubscriptionRemainingDays = null;
            }
            // safeUnbox turns a null count into 0, so a missing addOn or count is treated as "not
            // one day". 0x40000 marks exactly one day and 0x20000 any other count, and these bits
            // choose the resource formatted below.
            remainingDaysIsOne = ViewDataBinding.safeUnbox(addOnSubscriptionRemainingDays) == 1;
            if((dirtyFlags & 0x50L) != 0) {
                if(remainingDaysIsOne) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
        }
        else {
            remainingDaysIsOne = false;
            addOnSubscriptionRemainingDays = null;
        }

        String singleDayText;
        String severalDaysText;
        boolean addOnShown;
        // Only the text matching the day count is built. With 1 day, 0x40000 formats the first
        // resource and severalDaysText stays null. With 3 days, 0x20000 formats the second.
        // addOnShown starts as "prepaid on the addOn path and addOn present".
        if ((dirtyFlags & 0x160000L) != 0) {
            if ((dirtyFlags & 0x60000L) != 0) {
                if (addOn != null) {
                    addOnSubscriptionRemainingDays = addOn.getSubscriptionRemainingDays();
                }
                if ((dirtyFlags & 0x40000L) != 0) {
                    singleDayText = labelValue.getResources().getString(2131952069, addOnSubscriptionRemainingDays);
                }
                else {
                    singleDayText = null;
                }
                if ((dirtyFlags & 0x20000L) != 0) {
                    severalDaysText = labelValue.getResources().getString(2131952070, addOnSubscriptionRemainingDays);
                }
                else {
                    severalDaysText = null;
                }
            }
            else {
                singleDayText = null;
                severalDaysText = null;
            }
            addOnShown = (dirtyFlags & 0x100000L) != 0 && addOn != null;
        }
        else {
            addOnShown = false;
            singleDayText = null;
            severalDaysText = null;
        }

        boolean primaryButtonVisible;
        boolean secondaryButtonVisible;
        if ((dirtyFlags & 0x4100L) != 0) {
            // The primary button needs prepaid and any status other than PENDING. The secondary
            // button needs mobile eligibility and status NONE. Example: visible, prepaid and
            // PENDING gives primary hidden.
            AddonStatusEnum currentStatus = addonInfo != null ? addonInfo.getStatus() : addonInfoStatus;
            primaryButtonVisible = (dirtyFlags & 0x100L) != 0 && currentStatus != AddonStatusEnum.PENDING;
            secondaryButtonVisible = (dirtyFlags & 0x4000L) != 0 && currentStatus == AddonStatusEnum.NONE;
        }
        else {
            secondaryButtonVisible = false;
            primaryButtonVisible = false;
        }
        // Clears each button again whenever its own check failed in this pass. Outside a 0x61 pass
        // these values go unused, because the buttons are not rebound.
        if ((dirtyFlags & 0x61L) != 0) {
            if (!visibleServiceIsPrepaid) {
                primaryButtonVisible = false;
            }
            if (!visibleAddOnHelperIsMobileEligible) {
                secondaryButtonVisible = false;
            }
        }
        else {
            secondaryButtonVisible = false;
            primaryButtonVisible = false;
        }

        // Uses the single-day text when exactly one day remains, otherwise the several-day text.
        // Only that one was built.
        String expiresText = (dirtyFlags & 0x50L) != 0 ? (remainingDaysIsOne ? singleDayText : severalDaysText) : null;

        // addOnShown is cleared when not prepaid. 0x10000 (shown) or 0x8000 then records the
        // result for the day-count test.
        if ((dirtyFlags & 0x51L) != 0) {
            if (!visibleServiceIsPrepaid) {
                addOnShown = false;
            }
            if((dirtyFlags & 0x51L) != 0) {
                if(addOnShown) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
        }
        else {
            addOnShown = false;
        }
        // Rereads the day count from addOn. It counts only when above zero, so 0 or null gives
        // false.
        boolean hasRemainingDays = (dirtyFlags & 0x10000L) != 0 && ViewDataBinding.safeUnbox(addOn != null
                ? addOn.getSubscriptionRemainingDays() : addOnSubscriptionRemainingDays) > 0;
        // The expiry label is visible only when the item is prepaid, has an addOn and at least one
        // day remains. Example: prepaid with an addOn at 0 days still gets severalDaysText as its
        // value, but the label stays hidden.
        boolean expiresVisible = (dirtyFlags & 0x51L) != 0 && addOnShown ? hasRemainingDays : false;

        // The last argument is always null.
        if ((dirtyFlags & 0x46L) != 0) {
            ImageLoader.loadImage(this.iconView, text, count, null);
        }
        // Button visibility is written only in passes that recomputed prepaid and eligibility.
        if ((dirtyFlags & 0x61L) != 0) {
            ViewBindingAdapters.setVisible(this.primaryButton, primaryButtonVisible);
            ViewBindingAdapters.setVisible(this.secondaryButton, secondaryButtonVisible);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            this.labelValue.setValue(expiresText);
        }
        // Visibility also updates on visible changes, because prepaid depends on visible.
        if ((dirtyFlags & 0x51L) != 0) {
            ViewBindingAdapters.setVisible(this.labelValue, expiresVisible);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            TextViewBindingAdapter.setText(this.infoText, addonInfoGetInfo);
            TextViewBindingAdapter.setText(this.finePrint, addonInfoGetFinePrint);
            ViewBindingAdapters.setVisible(this.finePrint, hasFinePrint);
            this.status.setValue(addonInfoStatusText);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            TextAttributeAdapter.setTextValue(this.urlText, urlString, textAttribute);
        }
        // view and status follow visible. view1 follows the prepaid result, which is false
        // whenever visible is false.
        if ((dirtyFlags & 0x41L) != 0) {
            ViewBindingAdapters.setVisible(this.view, visible);
            ViewBindingAdapters.setVisible(this.status, visible);
            ViewBindingAdapters.setVisible(this.view1, visibleServiceIsPrepaid);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): visible
        flag 1 (0x2L): text
        flag 2 (0x4L): count
        flag 3 (0x8L): textAttribute
        flag 4 (0x10L): addOn
        flag 5 (0x20L): addonInfo
        flag 6 (0x40L): null
    flag mapping end*/
}
