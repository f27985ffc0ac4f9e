/*
 * Fills an add-on list item from an AddOn, its AddonInfo, a subtitle string and a click listener.
 * Each of those setters stores its value, sets one bit in mDirtyFlags, notifies the same id that
 * setVariable routes on, and requests a rebind. executeBindings then snapshots and clears the
 * flags and updates only the view groups whose bits are set. Bit 0x20 is the full-refresh bit:
 * invalidateAll sets it alone, and every mask checked in executeBindings includes it, so a full
 * pass also loads the icon image and the fixed subtitle text. Every read and write of the flags
 * happens under the instance lock.
 */
package app.databinding;

import app.binding.ViewBindingAdapters;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import au.com.velnelor.express.general.util.CMS;
import au.com.velnelor.express.views.layouts.LabelValueAppearanceView;
import au.com.velnelor.portal.express.mobileapi.model.entertainment.AddOn;
import au.com.velnelor.portal.express.mobileapi.model.entertainment.AddonInfo;
import au.com.velnelor.portal.express.mobileapi.model.entertainment.AddonStatusEnum;
import images.ImageLoader;

public class AddOnItemBinding extends AddOnBinding4 {
    private static final ViewDataBinding.IncludedLayouts sIncludes =null;
    /**
     * Slots 13 and 14 of the bindings array, the two buttons, are found by view id. The other
     * slots come from tagged views in the layout.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.item_one_button, 13);
        sViewsWithIds.put(R.id.item_two_button, 14);
    }
    // views
    private final android.widget.LinearLayout rootLayout;
    private final android.view.View divider;
    private final android.view.View descriptionDivider;
    private final android.view.View dateDivider;
    private final LabelValueAppearanceView descriptionView;
    private final LabelValueAppearanceView emailView;
    private final LabelValueAppearanceView priceView;
    private final LabelValueAppearanceView statusView;
    private final android.widget.TextView subtitleView;
    private final android.widget.TextView titleView;
    private final LabelValueAppearanceView dateView;

    public AddOnItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and returns a 15-slot array. The private constructor below
        // casts each slot to the view type expected there.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private AddOnItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 (icon), 13 and 14 (buttons) and 12 (title text) become base-class fields. The
        // remaining slots are kept as private fields of this class.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.Button) bindings[13]
            , (android.widget.Button) bindings[14]
            , (android.widget.TextView) bindings[12]
            );
        // Clearing each bound view's tag removes the marker the lookup used to find it.
        this.iconView.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.divider = (android.view.View) bindings[10];
        this.divider.setTag(null);
        this.descriptionDivider = (android.view.View) bindings[8];
        this.descriptionDivider.setTag(null);
        this.dateDivider = (android.view.View) bindings[6];
        this.dateDivider.setTag(null);
        this.descriptionView = (au.com.velnelor.express.views.layouts.LabelValueAppearanceView) bindings[7];
        this.descriptionView.setTag(null);
        this.emailView = (au.com.velnelor.express.views.layouts.LabelValueAppearanceView) bindings[9];
        this.emailView.setTag(null);
        this.priceView = (au.com.velnelor.express.views.layouts.LabelValueAppearanceView) bindings[4];
        this.priceView.setTag(null);
        this.statusView = (au.com.velnelor.express.views.layouts.LabelValueAppearanceView) bindings[3];
        this.statusView.setTag(null);
        this.subtitleView = (android.widget.TextView) bindings[11];
        this.subtitleView.setTag(null);
        this.titleText.setTag(null);
        this.titleView = (android.widget.TextView) bindings[2];
        this.titleView.setTag(null);
        this.dateView = (au.com.velnelor.express.views.layouts.LabelValueAppearanceView) bindings[5];
        this.dateView.setTag(null);
        setRootTag(root);
        // mDirtyFlags starts with every bit set, and invalidateAll narrows it to 0x20. That single
        // bit still matches every mask in executeBindings, so the first pass writes all views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assignment replaces the flags instead of OR-ing into them, which drops any
                // single-variable bits. Nothing is lost, because 0x20 alone re-runs every block.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until the first executeBindings clears the flags, and
            // again after any setter that sets a bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Maps a variable id to its typed setter. The cast throws ClassCastException when the
        // object has the wrong type, and an unknown id returns false without touching any state.
        if (17 == variableId) {
            setAddOn((au.com.velnelor.portal.express.mobileapi.model.entertainment.AddOn) variable);
        }
        else if (515 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (378 == variableId) {
            // The unboxing cast throws NullPointerException if null arrives for this id.
            setSelected((boolean) variable);
        }
        else if (21 == variableId) {
            setAddonInfo((au.com.velnelor.portal.express.mobileapi.model.entertainment.AddonInfo) variable);
        }
        else if (494 == variableId) {
            setSubtitle((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAddOn(@Nullable au.com.velnelor.portal.express.mobileapi.model.entertainment.AddOn addOn) {
        this.mAddOn = addOn;
        synchronized(this) {
            // Bit 0x1 makes the next pass re-read the price, date, email and status from the
            // AddOn.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized(this) {
            // Bit 0x2 only re-attaches the listener to titleText.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(515);
        super.requestRebind();
    }
    @Override
    public void setSelected(boolean Selected) {
        this.mSelected = Selected;
    }
    @Override
    public void setAddonInfo(@Nullable au.com.velnelor.portal.express.mobileapi.model.entertainment.AddonInfo addonInfo) {
        this.mAddonInfo = addonInfo;
        synchronized(this) {
            // Bit 0x8 refreshes only the titleView text, from the add-on info name.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    @Override
    public void setSubtitle(@Nullable java.lang.String subtitle) {
        this.mSubtitle = subtitle;
        synchronized(this) {
            // Bit 0x10 refreshes the description value and the visibility of the description view
            // and its divider.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(494);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always returns false, because no observable fields are registered; only the setters and
        // invalidateAll schedule work.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are snapshotted and cleared under the lock, so a setter that runs during this
        // pass sets bits for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Derived values start as null or false, so a null AddOn or AddonInfo leaves the matching
        // views with null values and hidden rows.
        java.lang.String priceGST = null;
        java.lang.String addOnRegistrationDate = null;
        AddOn addOn = mAddOn;
        java.lang.String addOnSubscriptionEmailId = null;
        AddonStatusEnum addOnStatus = null;
        android.view.View.OnClickListener clickListener = mClickListener;
        AddonInfo addonInfo = mAddonInfo;
        boolean addonEmailVisible = false;
        boolean addOnRegistrationDateVisible = false;
        java.lang.String addOnStatusStatus = null;
        java.lang.String addonInfoName = null;
        java.lang.String subtitle = mSubtitle;
        java.lang.String priceText = null;
        boolean subtitleVisible = false;

        // Mask 0x21 means the AddOn changed or a full refresh is due. For example, after
        // setSubtitle alone the flags are 0x10, so this block is skipped and the AddOn views keep
        // their earlier values.
        if ((dirtyFlags & 0x21L) != 0) {
                if (addOn != null) {
                    // read addOn.priceWithGST
                    priceGST = addOn.getPriceWithGST();
                    // read addOn.registrationDate
                    addOnRegistrationDate = addOn.getRegistrationDate();
                    // read addOn.subscriptionEmailId
                    addOnSubscriptionEmailId = addOn.getSubscriptionEmailId();
                    // read addOn.status
                    addOnStatus = addOn.getStatus();
                }
            // price label formatted with the price including GST
            priceText = priceView.getResources().getString(2131958197, priceGST);
            // TextUtils.isEmpty is true for null or zero-length text, so a missing date or email
            // hides that row and its divider.
            addOnRegistrationDateVisible = !TextUtils.isEmpty(addOnRegistrationDate);
            addonEmailVisible = !TextUtils.isEmpty(addOnSubscriptionEmailId);
        // Status text needs a non-null status object as well as a non-null AddOn; otherwise the
        // status view receives null.
        if(addOnStatus != null) {
            // read addOn.status.status
            addOnStatusStatus = addOnStatus.getStatus();
        }
        }
        // Mask 0x28 means the AddonInfo changed or a full refresh is due.
        if ((dirtyFlags & 0x28L) != 0) {
            if(addonInfo != null) {
                // read addonInfo.name
                addonInfoName = addonInfo.getName();
            }
        }
        // Mask 0x30 means the subtitle changed or a full refresh is due. An empty or null subtitle
        // yields false here, which hides the description.
        if ((dirtyFlags & 0x30L) != 0) {
            subtitleVisible = !TextUtils.isEmpty(subtitle);
        }

        // Runs only on a full refresh. It loads the icon from a CMS value and sets subtitleView
        // from a fixed string resource, since no variable feeds either view.
        if ((dirtyFlags & 0x20L) != 0) {
            ImageLoader.loadImage(this.iconView, CMS.getValue(au.com.velnelor.express.general.util.CmsKey.ENTERTAINMENT_SPORT_BANNER_URL), 2131231139, null);
            TextViewBindingAdapter.setText(this.subtitleView, this.subtitleView.getResources().getString(2131958188));
        }
        if ((dirtyFlags & 0x22L) != 0) {
            // A null listener clears any click handler on titleText.
            this.titleText.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // The raw subtitle is written even when it is empty; the visibility calls that follow
            // are what hide it.
            this.descriptionView.setValue(subtitle);
            ViewBindingAdapters.setVisible(this.descriptionView, subtitleVisible);
            ViewBindingAdapters.setVisible(this.descriptionDivider, subtitleVisible);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, addonInfoName);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            // Date, email, price and status are written together because all of them come from the
            // same AddOn snapshot taken above.
            ViewBindingAdapters.setVisible(this.dateDivider, addOnRegistrationDateVisible);
            this.dateView.setValue(addOnRegistrationDate);
            ViewBindingAdapters.setVisible(this.dateView, addOnRegistrationDateVisible);
            ViewBindingAdapters.setVisible(this.divider, addonEmailVisible);
            this.emailView.setValue(addOnSubscriptionEmailId);
            ViewBindingAdapters.setVisible(this.emailView, addonEmailVisible);
            this.priceView.setValue(priceText);
            this.statusView.setValue(addOnStatusStatus);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): addOn
        flag 1 (0x2L): clickListener
        flag 3 (0x8L): addonInfo
        flag 4 (0x10L): subtitle
        flag 5 (0x20L): null
    flag mapping end*/
}
