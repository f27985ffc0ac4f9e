/*
 * Binds an add-on card layout to seven values: title, price, subtitle, label, addon, description
 * and valueAppearance. The constructor maps the inflated tree into 14 slots, passes five to the
 * superclass and keeps the rest as fields, then marks everything dirty. Each setter stores its
 * value, sets its own bit in mDirtyFlags under the object's lock and asks for a rebind.
 * executeBindings later takes and clears those bits and updates only the views whose inputs
 * changed. Whether the title is empty decides between two layouts: the price container with one
 * button string, or the details container with another.
 */
package app.databinding;

import app.binding.ViewBindingAdapters;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.R;
import au.com.velnelor.express.views.layouts.HeaderContentAppearanceView;
import au.com.velnelor.express.views.layouts.LabelValueAppearanceView;

public class AddonCardBinding extends AddonDetailsBinding {

    /**
     * There are no included layouts, so mapBindings receives null for this argument.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps view ids that carry no binding tag to fixed slots in the array that mapBindings fills.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 0 to 12 are taken by tagged views, so this one goes to slot 13, and the array size
        // passed to mapBindings is therefore 14.
        sViewsWithIds.put(R.id.addon_info, 13 );
    }

    // views
    @NonNull
    private final HeaderContentAppearanceView headerView;
    @NonNull
    private final LabelValueAppearanceView fourthLabelValue;
    @NonNull
    private final LinearLayout priceContainer;
    @NonNull
    private final LinearLayout detailsContainer;
    @NonNull
    private final LabelValueAppearanceView secondLabelValue;
    @NonNull
    private final LabelValueAppearanceView firstLabelValue;
    @NonNull
    private final LabelValueAppearanceView thirdLabelValue;
    @NonNull
    private final LinearLayout containerLayout;
    @NonNull
    private final TextView footerText;

    public AddonCardBinding(@Nullable DataBindingComponent b,
            View v) {
        // mapBindings walks v and returns the slot array used by the private constructor. The 14
        // must stay one above the highest slot index, 13.
        this(b,v,  mapBindings(b, v, 14, sIncludes, sViewsWithIds) );
    }

    private AddonCardBinding(DataBindingComponent b, View v, Object[] o) {
        // The 0 is the number of observed fields, which is why onFieldChange below has nothing to
        // handle.
        super(b, v, 0
            , (android.widget.ImageView) o[1]
            , (android.widget.Button) o[12]
            , (au.com.velnelor.express.views.layouts.LabelValueAppearanceView) o[13]
            , (android.widget.TextView) o[9]
            , (android.widget.ImageView) o[7]
        );
        // Clears the tags mapBindings relied on, so later lookups by tag do not see leftover
        // binding markers.
        this.addonIcon.setTag(null);
        this.actionButton.setTag(null);
        this.containerLayout = (LinearLayout) o[0];
        this.containerLayout.setTag(null);
        this.priceContainer = (LinearLayout) o[10];
        this.priceContainer.setTag(null);
        this.headerView = (HeaderContentAppearanceView) o[11];
        this.headerView.setTag(null);
        this.detailsContainer = (LinearLayout) o[2];
        this.detailsContainer.setTag(null);
        this.firstLabelValue = (LabelValueAppearanceView) o[3];
        this.firstLabelValue.setTag(null);
        this.secondLabelValue = (LabelValueAppearanceView) o[4];
        this.secondLabelValue.setTag(null);
        this.thirdLabelValue = (LabelValueAppearanceView) o[5];
        this.thirdLabelValue.setTag(null);
        this.fourthLabelValue = (LabelValueAppearanceView) o[6];
        this.fourthLabelValue.setTag(null);
        this.footerText = (TextView) o[8];
        this.footerText.setTag(null);
        this.valueText.setTag(null);
        this.chevronIcon.setTag(null);
        // Links this binding to its root view.
        setRootTag(v);
        // Marks every value dirty so the first pass pushes all views, including the fixed content
        // description and the tint.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with the invalidateAll bit rather than ORing it in. Every
                // block in executeBindings tests a mask that includes 0x80, so this one bit
                // refreshes every view.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones value a fresh instance starts
            // with.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Each known numeric id casts the object to its setter's type and calls that setter. A
        // wrong type throws ClassCastException, and an unknown id returns false without changing
        // any state.
        boolean variableSet = true;
            if (149 == variableId) {
                setLabel((java.lang.String) variable);
            }
            else if (133 == variableId) {
                setDescription((java.lang.String) variable);
            }
            else if (26 == variableId) {
                setAddon((au.com.velnelor.portal.express.mobileapi.model.entertainment.AddonInfo) variable);
            }
            else if (67 == variableId) {
                setSubtitle((java.lang.String) variable);
            }
            else if (741 == variableId) {
                setTitle((java.lang.String) variable);
            }
            else if (57 == variableId) {
                setPrice((java.lang.String) variable);
            }
            else if (115 == variableId) {
                setValueAppearance((au.com.velnelor.express.views.binding.TextAttributeAdapter.OnLinkClickListener) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setLabel(@Nullable java.lang.String Label) {
        // Every setter follows the same order: store the field, set its bit under the lock so
        // executeBindings takes a consistent snapshot, notify listeners for that id, then schedule
        // a rebind. Setting an equal value still marks the view dirty.
        this.label = Label;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(149);
        super.requestRebind();
    }
    @Override
    public void setDescription(@Nullable java.lang.String Description) {
        this.description = Description;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(133);
        super.requestRebind();
    }
    @Override
    public void setAddon(@Nullable au.com.velnelor.portal.express.mobileapi.model.entertainment.AddonInfo Addon) {
        this.addon = Addon;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    @Override
    public void setSubtitle(@Nullable java.lang.String Subtitle) {
        this.subtitle = Subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.title = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(741);
        super.requestRebind();
    }
    @Override
    public void setPrice(@Nullable java.lang.String Price) {
        this.price = Price;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }
    @Override
    public void setValueAppearance(@Nullable au.com.velnelor.express.views.binding.TextAttributeAdapter.OnLinkClickListener ValueAppearance) {
        this.valueAppearance = ValueAppearance;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(115);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the flags in one locked step means a setter that runs during the
        // pass sets a fresh bit and causes another pass, instead of having its bit erased.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copies the fields to locals so the whole pass works from a single set of values.
        java.lang.String title = this.title;
        java.lang.String label = this.label;
        java.lang.String subtitle = this.subtitle;
        java.lang.String price = this.price;
        au.com.velnelor.portal.express.mobileapi.model.entertainment.AddonInfo addon = this.addon;
        java.lang.String description = this.description;
        au.com.velnelor.express.views.binding.TextAttributeAdapter.OnLinkClickListener valueAppearance = this.valueAppearance;
        boolean titleEmpty = false;
        java.lang.String actionButtonText = null;
        boolean titleEmpty1 = false;
        boolean subtitleEmpty = false;
        java.lang.String secondLabelValueText = null;
        java.lang.String addonGetInfo = null;

        // The mask 0x81 is the title bit 0x1 plus invalidateAll 0x80. For example, after only
        // setTitle the flags are 0x1, so this block runs while the label block (0x88) is skipped.
        if ((dirtyFlags & 0x81L) != 0) {


                // read TextUtils.isEmpty(title)
                titleEmpty = android.text.TextUtils.isEmpty(title);
            if((dirtyFlags & 0x81L) != 0) {
                if(titleEmpty) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }


                // read TextUtils.isEmpty(title) ? R.string.addon_error_message : R.string.manage_plan_payments
                actionButtonText = titleEmpty ? actionButton.getResources().getString(R.string.addon_error_message) : actionButton.getResources().getString(R.string.manage_plan_payments);


                // read !TextUtils.isEmpty(title)
                titleEmpty1 = !titleEmpty;
        }
        // subtitleEmpty is true when the subtitle has text, and it drives the fourth row's
        // visibility below.
        if ((dirtyFlags & 0x84L) != 0) {


                // read !TextUtils.isEmpty(subtitle)
                subtitleEmpty = !android.text.TextUtils.isEmpty(subtitle);
        }
        // The mask 0xa8 is label 0x8 plus description 0x20 plus invalidateAll 0x80, because the
        // formatted string uses both values. Changing either one reformats it.
        if ((dirtyFlags & 0xa8L) != 0) {

                // read secondLabelValue.getResources().getString(R.string.content_description_addon, label, description)
                secondLabelValueText = secondLabelValue.getResources().getString(R.string.content_description_addon, label, description);
        }
        // The mask 0xd0 covers addon 0x10 and valueAppearance 0x40 because the footer call needs
        // both. A null addon leaves addonGetInfo null.
        if ((dirtyFlags & 0xd0L) != 0) {


                if (addon != null) {
                    // read addon.getInfo()
                    addonGetInfo = addon.getInfo();
                }
        }
        if ((dirtyFlags & 0x82L) != 0) {

            images.ImageLoader.loadImage(this.addonIcon, price, 0, null);
        }
        if ((dirtyFlags & 0x81L) != 0) {

            // The button text is one of two string resources, chosen by whether the title is
            // empty.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionButton, actionButtonText);
            // Exactly one of the two containers is shown. For example, a title of "" shows
            // priceContainer and hides detailsContainer, while "Basic" does the reverse.
            ViewBindingAdapters.setVisible(this.priceContainer, titleEmpty);
            ViewBindingAdapters.setVisible(this.detailsContainer, titleEmpty1);
            this.firstLabelValue.setValue(title);
        }
        if ((dirtyFlags & 0x88L) != 0) {

            // The label also becomes the header's title, so both views change together whenever
            // setLabel is called.
            this.headerView.setTitle(label);
        }
        if ((dirtyFlags & 0xa8L) != 0) {

            // Receives the string formatted from label and description.
            this.secondLabelValue.setValue(secondLabelValueText);
        }
        if ((dirtyFlags & 0xa0L) != 0) {

            this.thirdLabelValue.setValue(description);
        }
        if ((dirtyFlags & 0x84L) != 0) {

            this.fourthLabelValue.setValue(subtitle);
            // Hidden when the subtitle is null or empty, shown otherwise.
            ViewBindingAdapters.setVisible(this.fourthLabelValue, subtitleEmpty);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            // Passes the addon's info text and the listener together, so a change to either one
            // re-applies both.
            au.com.velnelor.express.views.binding.TextAttributeAdapter.setTextValue(this.footerText, addonGetInfo, valueAppearance);
        }
        // Runs only on full invalidation, because these values come from resources rather than
        // from any variable.
        if ((dirtyFlags & 0x80L) != 0) {
            // Sets the content description only when the build SDK int is at least 4.
            if(getBuildSdkInt() >= 4) {
                this.valueText.setContentDescription(this.valueText.getResources().getString(R.string.accessibility_view_type, this.valueText.getResources().getString(R.string.btn_more)));
            }
            // Tints the chevron with a grey colour resource. This is set once per full
            // invalidation.
            app.binding.ImageViewBindings.applyTint(this.chevronIcon, getColorFromResource(this.chevronIcon, R.color.colorGrey02), 0);
            }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): price
        flag 2 (0x4L): subtitle
        flag 3 (0x8L): label
        flag 4 (0x10L): addon
        flag 5 (0x20L): description
        flag 6 (0x40L): valueAppearance
        flag 7 (0x80L): invalidateAll
        flag 8 (0x100L): TextUtils.isEmpty(title) is false
        flag 9 (0x200L): TextUtils.isEmpty(title) is true
    flag mapping end*/
}
