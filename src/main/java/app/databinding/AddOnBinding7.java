/*
 * Binds an IntlTalkTextAddOnSummary item to an add-on row, and also fills content that does not
 * depend on the item. From the item it sets the action button text, whether the active section
 * shows, and the balance label. The fixed content is the banner image, the billing end date and a
 * content description. setItem, or setVariable with id 837, sets dirty bit 1 and invalidateAll
 * sets bit 2, and each then requests a rebind. executeBindings snapshots and clears the bits under
 * the lock, then applies only the view groups whose bits were set. The constructor calls
 * invalidateAll, so the first pass fills every view, with a null item at that point.
 */
package app.databinding;

import app.binding.ViewBindingAdapters;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import au.com.velnelor.express.general.util.AppUtils;
import au.com.velnelor.express.general.util.CMS;
import au.com.velnelor.express.moa.entertainment.intltalktext.IntlTalkTextAddOnSummary;
import au.com.velnelor.express.general.util.CmsKey;
import au.com.velnelor.express.moa.util.MultiServiceUtil;
import au.com.velnelor.express.views.layouts.LabelValueAppearanceView;
import au.com.velnelor.portal.express.mobileapi.model.entertainment.AddOn;
import au.com.velnelor.portal.express.mobileapi.model.entertainment.AddonStatusEnum;
import images.ImageLoader;

public class AddOnBinding7 extends IntlTalkTextItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final LinearLayout activeContainer;
    @NonNull
    private final LabelValueAppearanceView primaryLabelView;
    @NonNull
    private final LabelValueAppearanceView secondaryLabelView;
    /**
     * Bit 1 means the item changed and bit 2 means a full invalidation. The starting value of -1
     * is replaced with 2 when the constructor calls invalidateAll.
     */
    private long dirtyFlags = -1L;

    static {
        // Maps one view id to slot 7, which the constructor passes to the superclass as its
        // LabelValueAppearanceView. Slots 0 to 6 are found through binding tags instead.
        viewsWithIds.put(2131362119, 7);
    }

    public AddOnBinding7(@Nullable DataBindingComponent component, @NonNull View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 8, includedLayouts, viewsWithIds));
    }

    private AddOnBinding7(@Nullable DataBindingComponent component, @NonNull View root, @NonNull Object[] bindings) {
        // The slot numbers here (7, 6, 1, 5) must match the layout's slot order. A mismatch would
        // bind the wrong views or throw ClassCastException.
        super(component, root, 0, (LabelValueAppearanceView) bindings[7], (Button) bindings[6], (ImageView) bindings[1], (TextView) bindings[5]);
        this.actionButton.setTag((Object) null);
        this.icon.setTag((Object) null);
        this.text.setTag((Object) null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        this.activeContainer = (LinearLayout) bindings[2];
        this.activeContainer.setTag((Object) null);
        this.primaryLabelView = (LabelValueAppearanceView) bindings[3];
        this.primaryLabelView.setTag((Object) null);
        this.secondaryLabelView = (LabelValueAppearanceView) bindings[4];
        this.secondaryLabelView.setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void setItem(@Nullable IntlTalkTextAddOnSummary item) {
        this.item = item;
        // The bit is ORed under the same lock that executeBindings uses to clear the flags, so a
        // change made during a binding pass is kept for the next pass.
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(837);
        super.requestRebind();
    }

    protected void executeBindings() {
        String balance = null;
        long dirtyFlags;
        // The flags are copied and reset together, so any setter called after this point marks a
        // fresh pass rather than being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String buttonText = null;
        boolean isActive = false;
        IntlTalkTextAddOnSummary item = this.item;
        // Mask 3 covers both the item bit and the full-invalidation bit. With a null item, balance
        // stays null and isActive stays false, so the active container is hidden and the balance
        // label is cleared.
        if ((dirtyFlags & 3L) != 0) {

            if ((dirtyFlags & 3L) != 0) {
                AddonStatusEnum status = null;
                AddOn addOn = null;
                if (item != null) {
                    addOn = item.getAddOn();
                    balance = item.formatActiveTotal();
                }
                if (addOn != null) {
                    status = addOn.getStatus();
                }
                // A null addOn or a null status leaves isActive false, the same result as any
                // status other than ACTIVE.
                if (status != null) {
                    isActive = status.equals(AddonStatusEnum.ACTIVE);
                }
                if ((dirtyFlags & 3L) != 0)
                    if (isActive) {
                        dirtyFlags |= 8L;
                     } else {
                        dirtyFlags |= 4L;
                     }
            }
            // The button text follows isActive: ACTIVE selects the first string resource, and
            // every other case, including a null item, selects the second.
            buttonText = actionButton.getResources().getString( isActive ? 2131954568 : 2131954607 );
        }

        if ((dirtyFlags & 3L) != 0) {
            TextViewBindingAdapter.setText( this.actionButton, buttonText);
            ViewBindingAdapters.setVisible( this.activeContainer, isActive);
            this.primaryLabelView.setValue( balance);
        }

        // Only a full invalidation runs this block, because none of these values read the item.
        // Calling setItem alone does not reload the banner or the billing end date.
        if ((dirtyFlags & 2L) != 0) {
            ImageLoader.loadImage( this.icon, CMS.getValue(CmsKey.ADDON_INTL_TALK_TEXT_BANNER_URL), 0, null);
            this.secondaryLabelView.setValue( MultiServiceUtil.getFormattedBillingEndDate());
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.text.setContentDescription( this.text.getResources().getString(2131951656, AppUtils.getStringRes(2131954595)));
            }
        }
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    /**
     * Assigns the flags rather than ORing them, so a pending bit 1 is dropped. The item work still
     * runs, because every item check uses mask 3, which includes bit 2.
     */
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    /**
     * Only id 837 is accepted, and any other id returns false. A value of the wrong type fails the
     * cast with ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (837 == variableId) {
            setItem((IntlTalkTextAddOnSummary) variable);
            return true;
        }

        return false;
    }

    /**
     * No observable fields are registered, so field changes never trigger a rebind.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
