/*
 * Binds an add-on detail screen to an AddOn and a label string. Each setter stores its value, sets
 * a dirty bit under the object lock, notifies listeners and requests a rebind. executeBindings
 * takes a snapshot of the bits and clears them, works out visibility and text from the values, and
 * then applies only the groups whose bits are set. The icon image, billing date, summaries and
 * content descriptions read nothing from either variable, so they are applied only on a full
 * invalidation (bit 4), which first happens when the constructor runs.
 */
package app.databinding;

import app.binding.ViewBindingAdapters;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import au.com.velnelor.express.general.util.AppUtils;
import au.com.velnelor.express.general.util.CMS;
import au.com.velnelor.express.general.util.CmsKey;
import au.com.velnelor.express.moa.util.MultiServiceUtil;
import au.com.velnelor.express.views.binding.TextAttributeAdapter;
import au.com.velnelor.express.views.layouts.ButtonLayout;
import au.com.velnelor.express.views.layouts.LabelValueAppearanceView;
import au.com.velnelor.portal.express.mobileapi.model.entertainment.AddOn;
import au.com.velnelor.portal.express.mobileapi.model.entertainment.AddonStatusEnum;

public class AddonBinding2 extends AddOnDetailBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Holds views that have no binding expressions but that the superclass still needs; their
     * array slots 12 to 15 are passed up by the private constructor.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * Bit 1 means the add-on changed, bit 2 means the label changed, and bit 4 means everything
     * must be rebound; guarded by synchronized (this).
     */
    private long dirtyFlags;
    private final LinearLayout activeRow;
    private final LabelValueAppearanceView billingDateValue;
    private final ButtonLayout buttonLayout;
    private final TextView descriptionText;
    private final LinearLayout descriptionRow;
    private final LabelValueAppearanceView descriptionValue;
    private final TextView summaryOne;
    private final TextView titleText;
    private final TextView summaryThree;
    private final LinearLayout rootLayout;

    static {
        viewIdMap.put(R.id.actionFour, 12);
        viewIdMap.put(R.id.actionThree, 13);
        viewIdMap.put(R.id.buttons, 14);
        viewIdMap.put(R.id.actionTwo, 15);
    }

    public AddonBinding2(DataBindingComponent dataBindingComponent, View view) {
        // mapBindings collects the layout's views into a 16-slot array, indexed as the private
        // constructor expects.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 16, includedLayouts, viewIdMap));
    }

    private AddonBinding2(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // The 0 is the count of observed fields, which matches onFieldChange ignoring every
        // change.
        super(dataBindingComponent, view, 0, (ImageView) objArr[2], (Button) objArr[13], (Button) objArr[15], (Button) objArr[12], (LinearLayout) objArr[14], (TextView) objArr[10]);
        this.dirtyFlags = -1;
        this.icon.setTag(null);
        this.rootLayout = (LinearLayout) objArr[0];
        this.rootLayout.setTag(null);
        this.descriptionRow = (LinearLayout) objArr[1];
        this.descriptionRow.setTag(null);
        this.buttonLayout = (ButtonLayout) objArr[11];
        this.buttonLayout.setTag(null);
        this.titleText = (TextView) objArr[3];
        this.titleText.setTag(null);
        this.descriptionText = (TextView) objArr[4];
        this.descriptionText.setTag(null);
        this.activeRow = (LinearLayout) objArr[5];
        this.activeRow.setTag(null);
        this.descriptionValue = (LabelValueAppearanceView) objArr[6];
        this.descriptionValue.setTag(null);
        this.billingDateValue = (LabelValueAppearanceView) objArr[7];
        this.billingDateValue.setTag(null);
        this.summaryOne = (TextView) objArr[8];
        this.summaryOne.setTag(null);
        this.summaryThree = (TextView) objArr[9];
        this.summaryThree.setTag(null);
        this.labelView.setTag(null);
        setRootTag(view);
        // Overwrites the -1 set above with the full bit 4, so the first executeBindings pass
        // applies every group.
        invalidateAll();
    }

    @Override
    public void setAddOn(AddOn addOn) {
        // Only the flag update is locked; the field itself is written before the lock is taken.
        this.mAddOn = addOn;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        // Uses the same id that setVariable routes to setAddOn.
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public void setLabel(String label) {
        this.mLabel = label;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(590);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirty;
        boolean active;
        boolean inactive;
        boolean hasLabel;
        String addedOnText;
        synchronized (this) {
            // Snapshot and reset happen together under the lock, so a setter that runs during
            // binding sets fresh bits for the next pass.
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        AddOn addOn = this.mAddOn;
        String label = this.mLabel;
        // Mask 5 is the add-on bit 1 or the full bit 4. For example, setAddOn alone leaves dirty
        // at 1: 1 & 5 is nonzero and 1 & 6 is zero, so only the button and active-row visibility
        // is refreshed.
        if ((dirty & 5) != 0) {
            // A null add-on or a null status counts as not active, so the buttons and description
            // text are shown and the active row is hidden.
            AddonStatusEnum status = addOn != null ? addOn.getStatus() : null;
            if (status != null) {
                active = status.equals(AddonStatusEnum.ACTIVE);
            } else {
                active = false;
            }
            inactive = !active;
        } else {
            active = false;
            inactive = false;
        }
        if ((dirty & 6) != 0) {
            hasLabel = label != null;
            // The label goes in as a format argument even when it is null; the null case is
            // handled by hiding the description row through hasLabel.
            addedOnText = this.descriptionText.getResources().getString(2131958925, new Object[] {label});
        } else {
            hasLabel = false;
            addedOnText = null;
        }
        // Runs only on a full invalidation; setAddOn and setLabel never reapply these values.
        if ((dirty & 4) != 0) {
            images.ImageLoader.loadImage(this.icon, CMS.getValue(CmsKey.ADDON_WIFI_SECURE_BANNER_URL), 0, null);
            this.billingDateValue.setValue(MultiServiceUtil.getFormattedBillingEndDate());
            TextAttributeAdapter.setTextValue(this.summaryOne, CMS.getValue(CmsKey.ADDON_WIFI_SECURE_SUMMARY1), null);
            TextAttributeAdapter.setTextValue(this.summaryThree, CMS.getValue(CmsKey.ADDON_WIFI_SECURE_SUMMARY3), null);
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.titleText.setContentDescription(this.titleText.getResources().getString(2131951658, new Object[]{
                        this.titleText.getResources().getString(2131958937)}));
                this.labelView.setContentDescription(this.labelView.getResources().getString(2131951659,
                        new Object[] {AppUtils.getStringRes(2131958934)}));
            }
        }
        if ((dirty & 6) != 0) {
            // Mask 6 is the label bit 2 or the full bit 4, the same condition that computed
            // hasLabel and addedOnText.
            ViewBindingAdapters.setVisible(this.descriptionRow, hasLabel);
            TextViewBindingAdapter.setText(this.descriptionText, addedOnText);
            this.descriptionValue.setValue(label);
        }
        if ((dirty & 5) != 0) {
            ViewBindingAdapters.setVisible(this.buttonLayout, inactive);
            ViewBindingAdapters.setVisible(this.descriptionText, inactive);
            ViewBindingAdapters.setVisible(this.activeRow, active);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with 4, which all three masks (5, 6 and 4) include.
            this.dirtyFlags = 4;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so every change notification is reported as
        // unhandled.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // An unknown id returns false. A value of the wrong type fails the cast with
        // ClassCastException.
        if (17 == variableId) {
            setAddOn((AddOn) value);
        } else if (590 != variableId) {
            return false;
        } else {
            setLabel((String) value);
        }
        return true;
    }
}
