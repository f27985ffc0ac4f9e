/*
 * Binds a DeliveryModel to a delivery status card. Icons, times, labels and visibility groups are
 * derived from the model's delayed, pending, preparing and completed states. setDelivery stores
 * the model and sets bit 0x1, invalidateAll sets 0x2, and executeBindings recomputes everything
 * when either bit is set. While computing, it ORs further bits into its local copy of the flags to
 * record which branch of each choice applies, and later steps test those bits to skip work the
 * chosen branch does not need. A null model counts as not delayed, not pending, not preparing and
 * not completed.
 */
package app.databinding;

import app.binding.ViewBindingAdapters;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import au.com.velnelor.express.moa.tmo.models.DeliveryModel;
import au.com.velnelor.express.moa.tmo.models.ShipmentStatus;
import au.com.velnelor.express.views.binding.TextAttributeAdapter;
import app.databinding.BindingAdapters.ViewVisibilityUtils;
import resources.DrawableResolver;

public class DeliveryDetailBinding extends AbstractDeliveryDetailBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views reached without layout tags, such as the barrier and guidelines at
     * slots 17 to 20, to their slots in the bindings array.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1;
    private final ConstraintLayout mboundView0;

    static {
        sViewsWithIds.put(2131362904, 16);
        sViewsWithIds.put(2131362903, 17);
        sViewsWithIds.put(2131362717, 18);
        sViewsWithIds.put(2131362716, 19);
        sViewsWithIds.put(2131362715, 20);
        sViewsWithIds.put(2131364184, 21);
        sViewsWithIds.put(2131364186, 22);
    }

    public DeliveryDetailBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings returns 23 slots, with the root ConstraintLayout at slot 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }

    private DeliveryDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[13], (TextView) bindings[15], (Group) bindings[12], (TextView) bindings[14],
                (Guideline) bindings[20], (Guideline) bindings[19], (Guideline) bindings[18], (ImageView) bindings[8], (TextView) bindings[10],
                (Group) bindings[7], (TextView) bindings[9], (View) bindings[11], (Group) bindings[1], (Barrier) bindings[17], (ImageView) bindings[16],
                (TextView) bindings[2], (ImageView) bindings[21], (TextView) bindings[5], (TextView) bindings[22], (View) bindings[6], (Group) bindings[4],
                (TextView) bindings[3]);
        // Clears the layout tags that mapBindings read to place these views; views found by id
        // need no such step.
        this.icon.setTag(null);
        this.titleView.setTag(null);
        this.descriptionView.setTag(null);
        this.labelView.setTag(null);
        this.secondaryIcon.setTag(null);
        this.statusView.setTag(null);
        this.detailView.setTag(null);
        this.linkView.setTag(null);
        this.actionGroup.setTag(null);
        this.detailsView.setTag(null);
        this.subtitleView.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.valueView.setTag(null);
        this.dividerView.setTag(null);
        this.footerView.setTag(null);
        this.footerDivider.setTag(null);
        setRootTag(root);
        // Requests a full refresh, so the first pass binds the views even if setDelivery is never
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x2 is set; because every update step in executeBindings tests 0x3,
                // this one bit is enough to refresh every view.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Any other variable id returns false.
        if (173 == variableId) {
            setDelivery((DeliveryModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDelivery(DeliveryModel delivery) {
        this.delivery = delivery;
        synchronized(this) {
            // The flag is set under the same lock executeBindings uses to read and clear the
            // flags, so a model set during a pass triggers one more pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(173);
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
            // The snapshot and the clear happen together. Later bits are ORed only into the local
            // copy, so they never reach mDirtyFlags.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DeliveryModel delivery = this.delivery;
        long dirtyBits = (dirtyFlags & 0x3L);
        int dividerColor = 0;
        boolean deliveryPending;
        float iconMargin;
        int labelTextAppearance;
        Drawable iconBackground;
        boolean notDelayed;
        float iconSize;
        boolean deliveryDelayed;
        String formattedDispatchedDateTime;
        boolean deliveryPreparing;
        String formattedPreparedDateTime;
        String formattedDeliveredDateTime;
        String detailContentDescription;
        String footerContentDescription;
        String descriptionContentDescription;
        if (dirtyBits != 0) {
            ShipmentStatus deliveryShipmentStatus;
            // With no model, every state reads as false and the shipment status is null, so the
            // three status times below are null.
            if (delivery != null) {
                deliveryDelayed = delivery.isDeliveryDelayed();
                deliveryShipmentStatus = delivery.getShipmentStatus();
                deliveryPending = delivery.isDeliveryPending();
                deliveryPreparing = delivery.isPreparing();
            }
            else {
                deliveryShipmentStatus = null;
                deliveryDelayed = false;
                deliveryPending = false;
                deliveryPreparing = false;
            }
            if (dirtyBits != 0) {
                if (deliveryDelayed) {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x8000L;
                    dirtyFlags |= 0x80000L;
                    dirtyFlags |= 0x800000L;
                }
                else {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x4000L;
                    dirtyFlags |= 0x40000L;
                    dirtyFlags |= 0x400000L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                // Bit 0x40 marks a delivery that is not pending. Only then is isDeliveryCompleted
                // consulted below, because a pending delivery gets completed styling in any case.
                if (deliveryPending) {
                    dirtyFlags |= 0x80L;
                }
                else {
                    dirtyFlags |= 0x40L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                // Bits 0x400 and 0x1000 mark a delivery that is not preparing. They gate the
                // formatting of the delivery date below, which a preparing delivery skips because
                // it shows a fixed string instead.
                if (deliveryPreparing) {
                    dirtyFlags |= 0x800L;
                    dirtyFlags |= 0x2000L;
                }
                else {
                    dirtyFlags |= 0x400L;
                    dirtyFlags |= 0x1000L;
                }
            }
            // Every resource choice in this block is keyed on deliveryDelayed. For example, a
            // delayed delivery takes the first member of each pair for the icon margin, the text
            // appearance and the background.
            iconMargin = this.icon.getResources().getDimension(deliveryDelayed ? 2131165383 : 2131166143);
            labelTextAppearance = deliveryDelayed ? 2132017694 : 2132017743;
            Context iconContext = this.icon.getContext();
            iconBackground = deliveryDelayed ? DrawableResolver.getDrawable(iconContext, 2131231563) : DrawableResolver.getDrawable(iconContext, 2131230978);
            notDelayed = !deliveryDelayed;
            Resources iconResources = this.icon.getResources();
            if (deliveryDelayed) {
                iconSize = iconResources.getDimension(2131166071);
            }
            else {
                iconSize = iconResources.getDimension(2131166072);
            }
            // The three formatted times come from the shipment status. When there is no status,
            // each time is null, and the content descriptions below are still formatted with those
            // nulls as arguments.
            if (deliveryShipmentStatus != null) {
                formattedPreparedDateTime = deliveryShipmentStatus.getFormattedPreparedDateTime();
                formattedDeliveredDateTime = deliveryShipmentStatus.getFormattedDeliveredDateTime();
                formattedDispatchedDateTime = deliveryShipmentStatus.getFormattedDispatchedDateTime();
            }
            else {
                formattedDispatchedDateTime = null;
                formattedPreparedDateTime = null;
                formattedDeliveredDateTime = null;
            }
            // Each content description is a string resource formatted with one of the three times.
            footerContentDescription = this.footerView.getResources().getString(2131958335, formattedPreparedDateTime);
            descriptionContentDescription = this.descriptionView.getResources().getString(2131958319, formattedDeliveredDateTime);
            detailContentDescription = this.detailView.getResources().getString(2131958321, formattedDispatchedDateTime);
        }
        else {
            // Reached when neither flag is set. These defaults are never applied, because the view
            // updates below test the same bits.
            iconMargin = 0f;
            iconSize = 0f;
            detailContentDescription = null;
            iconBackground = null;
            footerContentDescription = null;
            descriptionContentDescription = null;
            formattedDispatchedDateTime = null;
            formattedPreparedDateTime = null;
            formattedDeliveredDateTime = null;
            deliveryDelayed = false;
            notDelayed = false;
            labelTextAppearance = 0;
            deliveryPreparing = false;
            deliveryPending = false;
        }

        boolean statusCompleted;
        // statusCompleted is false for a null model or a pending delivery; the pending case is
        // overridden to true further down.
        if ((dirtyFlags & 0x40L) != 0 && delivery != null) {
            statusCompleted = delivery.isDeliveryCompleted();
        }
        else {
            statusCompleted = false;
        }

        String formattedSubtitleText;
        String formattedDetailsContentDescription;
        // Runs only when at least one of the two not-preparing bits is set, so a preparing
        // delivery skips both the date lookup and the formatting.
        if ((dirtyFlags & 0x1400L) != 0) {
            String deliveryFormattedDeliveryDate;
            if (delivery != null) {
                deliveryFormattedDeliveryDate = delivery.getFormattedDeliveryDate();
            }
            else {
                deliveryFormattedDeliveryDate = null;
            }
            if ((dirtyFlags & 0x1000L) != 0) {
                // The subtitle text and the details description use the same format resource, each
                // filled with the delivery date.
                formattedSubtitleText = this.subtitleView.getResources().getString(2131958324, deliveryFormattedDeliveryDate);
            }
            else {
                formattedSubtitleText = null;
            }
            formattedDetailsContentDescription = (dirtyFlags & 0x400L) != 0 ? this.detailsView.getResources().getString(2131958324, deliveryFormattedDeliveryDate) : null;
        }
        else {
            formattedDetailsContentDescription = null;
            formattedSubtitleText = null;
        }

        long dirtyBitChecks = (dirtyFlags & 0x3L);
        Drawable secondaryIconBackground;
        String subtitleText;
        int linkTextAppearance;
        float secondaryIconSize;
        String detailsContentDescription;
        if (dirtyBitChecks != 0) {
            // a pending delivery is shown with the completed status styling
            if (deliveryPending) {
                statusCompleted = true;
            }
            // Worked case: when preparing is true, the subtitle and the details description both
            // get a fixed string with no date; when it is false, they use the formatted values
            // computed above.
            detailsContentDescription = deliveryPreparing ? this.detailsView.getResources().getString(2131958323) : formattedDetailsContentDescription;
            subtitleText = deliveryPreparing ? this.subtitleView.getResources().getString(2131958323) : formattedSubtitleText;
            if (dirtyBitChecks != 0) {
                if (statusCompleted) {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x200L;
                    dirtyFlags |= 0x20000L;
                    dirtyFlags |= 0x200000L;
                }
                else {
                    dirtyFlags |= 0x4L;
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x10000L;
                    dirtyFlags |= 0x100000L;
                }
            }
            // The secondary icon's size and background and the link's text appearance use the same
            // resource pairs as the primary icon and label, but they are keyed on statusCompleted
            // instead of deliveryDelayed. A true value picks the same member that a delayed
            // delivery picks.
            dividerColor = getColorFromResource(this.dividerView, statusCompleted ? 2131099904 : 2131099905);
            secondaryIconSize = this.secondaryIcon.getResources().getDimension(statusCompleted ? 2131166071 : 2131166072);
            secondaryIconBackground = DrawableResolver.getDrawable(this.secondaryIcon.getContext(), statusCompleted ? 2131231563 : 2131230978);
            linkTextAppearance = statusCompleted ? 2132017694 : 2132017743;
        }
        else {
            // As above, these defaults are not applied, because the view updates need the same
            // bits.
            secondaryIconSize = 0f;
            secondaryIconBackground = null;
            subtitleText = null;
            detailsContentDescription = null;
            linkTextAppearance = 0;
            statusCompleted = false;
        }

        // All view updates happen together, and only when the model changed or a full refresh was
        // requested.
        if ((dirtyFlags & 0x3L) != 0) {
            ViewVisibilityUtils.setLayoutWidth(this.icon, iconSize);
            ViewVisibilityUtils.setLayoutHeight(this.icon, iconSize);
            ViewBindingAdapter.setBackground(this.icon, iconBackground);
            ViewBindingAdapters.setSpacing(this.icon, iconMargin);
            TextViewBindingAdapter.setText(this.titleView, formattedDeliveredDateTime);
            // Worked case: a delivery that is delayed, not pending, not preparing and completed
            // shows the title, description, status and detail views. It hides the secondary icon,
            // link, action group, details, footer and footer divider.
            ViewBindingAdapters.setVisible(this.titleView, deliveryDelayed);
            ViewBindingAdapters.setVisible(this.descriptionView, deliveryDelayed);
            TextAttributeAdapter.setTextAppearance(this.labelView, labelTextAppearance);
            ViewVisibilityUtils.setLayoutWidth(this.secondaryIcon, secondaryIconSize);
            ViewVisibilityUtils.setLayoutHeight(this.secondaryIcon, secondaryIconSize);
            ViewBindingAdapter.setBackground(this.secondaryIcon, secondaryIconBackground);
            ViewBindingAdapters.setVisible(this.secondaryIcon, notDelayed);
            TextViewBindingAdapter.setText(this.statusView, formattedDispatchedDateTime);
            ViewBindingAdapters.setVisible(this.statusView, statusCompleted);
            ViewBindingAdapters.setVisible(this.detailView, statusCompleted);
            TextAttributeAdapter.setTextAppearance(this.linkView, linkTextAppearance);
            ViewBindingAdapters.setVisible(this.linkView, notDelayed);
            ViewBindingAdapters.setVisible(this.actionGroup, notDelayed);
            ViewBindingAdapters.setVisible(this.detailsView, notDelayed);
            TextViewBindingAdapter.setText(this.subtitleView, subtitleText);
            TextViewBindingAdapter.setText(this.valueView, formattedPreparedDateTime);
            // The resolved colour is converted to a drawable so it can be set as the divider's
            // background.
            ViewBindingAdapter.setBackground(this.dividerView, Converters.convertColorToDrawable(dividerColor));
            ViewBindingAdapters.setVisible(this.footerView, notDelayed);
            ViewBindingAdapters.setVisible(this.footerDivider, deliveryPreparing);
                // Content descriptions are applied only when getBuildSdkInt() is at least 4.
                if (getBuildSdkInt() >= 4) {
                    this.descriptionView.setContentDescription(descriptionContentDescription);
                    this.detailView.setContentDescription(detailContentDescription);
                    this.detailsView.setContentDescription(detailsContentDescription);
                    this.footerView.setContentDescription(footerContentDescription);
                }
        }
    }
}
