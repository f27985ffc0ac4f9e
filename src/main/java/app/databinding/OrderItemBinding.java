/*
 * Binds an order row layout to ten variables (an order model, an appointment adapter, a click
 * listener, several strings and three Boolean switches) by tracking which of them changed in a bit
 * mask. Each setter stores its value in an inherited field, sets one low bit, announces the
 * property and asks for a rebind. executeBindings then takes and clears the mask under the
 * object's lock, derives visibility, text, margins and icons, and writes only to views whose
 * inputs are dirty. Bit 1024, set by invalidateAll, makes every view update, including static
 * content descriptions. setVariable routes numeric variable ids to the setters.
 */
package app.databinding;

import app.databinding.BindingAdapters.ViewVisibilityUtils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.SeparatorBindings;
import app.binding.ViewBindingAdapters;
import resources.DrawableResolver;
import au.com.velnelor.express.moa.tmo.AppointmentAdapter;
import au.com.velnelor.express.moa.tmo.DeliveryLabel;
import au.com.velnelor.express.moa.tmo.models.OrderModel;
import au.com.velnelor.express.views.util.ShowSeparator;

public class OrderItemBinding extends OrderDetailsBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bits 1 to 512 each mark one variable and 1024 means everything; the higher bits are only
     * ever set on the local copy inside executeBindings, to record which branch each derived value
     * took.
     */
    private long mDirtyFlags;
    /**
     * Views bound by this class itself rather than through the parent, taken from slots 0, 22 and
     * 9 of the bindings array.
     */
    private final ConstraintLayout rootLayout;
    private final ImageView iconImage;
    private final TextView subtitleText;

    static {
        sIncludes = null;
        // Maps two view ids to slots 27 and 28; those slots supply the barrier and the last text
        // view passed to the parent constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131364747, 27);
        sViewsWithIds.put(2131362187, 28);
    }

    public OrderItemBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the layout and returns a 29-slot array; the private constructor casts
        // each slot to its expected type, so a layout with a different view at a slot fails with
        // ClassCastException.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }

    private OrderItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (Barrier) bindings[28],
                (Group) bindings[5],
                (ImageView) bindings[20],
                (ImageView) bindings[18],
                (Group) bindings[17],
                (TextView) bindings[19],
                (LinearLayout) bindings[6],
                (TextView) bindings[7],
                (LinearLayout) bindings[21],
                (TextView) bindings[23],
                (android.widget.TextView) bindings[16],
                (Group) bindings[13],
                (ImageView) bindings[14],
                (TextView) bindings[15],
                (View) bindings[24],
                (TextView) bindings[10],
                (TextView) bindings[25],
                (RecyclerView) bindings[11],
                (TextView) bindings[26],
                (LinearLayout) bindings[8],
                (TextView) bindings[2],
                (TextView) bindings[3],
                (android.widget.TextView) bindings[4],
                (android.widget.TextView) bindings[12],
                (android.widget.TextView) bindings[1],
                (TextView) bindings[27]);
        // -1 marks every bit, but invalidateAll at the end overwrites it with 1024, so the first
        // pass is a full one.
        this.mDirtyFlags = -1;
        // Clears the tags that mapBindings used to locate each bound view.
        this.detailsGroup.setTag(null);
        this.iconOne.setTag(null);
        this.iconTwo.setTag(null);
        this.extrasGroup.setTag(null);
        this.titleText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.iconImage = (ImageView) bindings[22];
        this.iconImage.setTag(null);
        this.subtitleText = (android.widget.TextView) bindings[9];
        this.subtitleText.setTag(null);
        this.rowOne.setTag(null);
        this.rowOneText.setTag(null);
        this.rowTwo.setTag(null);
        this.rowTwoText.setTag(null);
        this.rowThreeText.setTag(null);
        this.rowGroup.setTag(null);
        this.iconThree.setTag(null);
        this.labelThree.setTag(null);
        this.divider.setTag(null);
        this.amountText.setTag(null);
        this.dateText.setTag(null);
        this.itemList.setTag(null);
        this.emptyText.setTag(null);
        this.summaryLayout.setTag(null);
        this.summaryText.setTag(null);
        this.footerZero.setTag(null);
        this.footerOne.setTag(null);
        this.footerTwo.setTag(null);
        this.footerThree.setTag(null);
        // Attaches this binding to the root view so it can later be found from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setPlan(AppointmentAdapter plan) {
        // Every setter follows this pattern: store the field, set its bit under the same lock
        // executeBindings takes, notify by the variable's id and request a rebind. Bit 16 here
        // affects only itemList's adapter.
        this.plan = plan;
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    public void setHeadline(String headline) {
        // Stores into the inherited detail field, which executeBindings reads as headline; bit 2
        // drives titleText, extrasGroup, rowTwo's top margin and iconOne.
        this.detail = headline;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(171);
        super.requestRebind();
    }

    @Override
    public void setSubheadline(String subheadline) {
        // Bit 128 drives rowThreeText's text and visibility, rowTwo's top margin and iconOne.
        this.subheadline = subheadline;
        synchronized (this) {
            this.mDirtyFlags |= 128;
        }
        notifyPropertyChanged(174);
        super.requestRebind();
    }

    @Override
    public void setDetail(String detail) {
        // Stores into label; bit 1 drives rowGroup, labelThree, divider, footerTwo and iconOne.
        this.label = detail;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(217);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and clearing happen in one locked step, so a setter that runs during this
            // pass sets bits for the next pass instead of having them wiped afterwards.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Note the field-to-name mapping: setHeadline fills detail (read as headline), setDetail
        // fills label (read as detail), setLabel fills headline (read as subline), setShowPrice
        // fills showDelivery and setShowDelivery fills showPrice.
        String detail = this.label;
        String headline = this.detail;
        Boolean delivery = this.showDelivery;
        View.OnClickListener clickListener = this.clickListener;
        AppointmentAdapter adapter = this.plan;
        String subline = this.headline;
        OrderModel model = this.order;
        String status = this.subheadline;
        Boolean cancelled = this.showCancel;
        Boolean price = this.showPrice;
        // 1155 covers bits 1, 2, 128 and 1024, so hasDetail is recomputed whenever label, headline
        // or status changes, since iconOne depends on all three.
        long detailFlags = dirtyFlags & 1155;

        boolean hasDetail;
        if (detailFlags != 0) {
            hasDetail = detail != null;
            if (hasDetail) {
                // Bit 1048576 records that a label is present; it gates the status recheck and
                // detailRowVisible below.
                dirtyFlags |= 1048576;
            } else {
                dirtyFlags |= 524288;
            }
        } else {
            hasDetail = false;
        }
        // Example: after setHeadline("A") alone, dirtyFlags is 2, 2 & 1026 is nonzero and headline
        // is non-null, so hasHeadline is true.
        boolean hasHeadline = (dirtyFlags & 1026) != 0 && headline != null;
        long deliveryFlags = dirtyFlags & 1028;
        Drawable icon;
        if (deliveryFlags != 0) {
            // safeUnbox turns a null Boolean into false, so an unset flag selects the second
            // drawable resource.
            boolean showDeliveryValue = ViewDataBinding.safeUnbox(delivery);
            if (showDeliveryValue) {
                dirtyFlags |= 16384;
            } else {
                dirtyFlags |= 8192;
            }
            Context context = this.iconThree.getContext();
            int iconResId = showDeliveryValue ? 2131231412 : 2131231413;
            icon = DrawableResolver.getDrawable(context, iconResId);
        } else {
            icon = null;
        }
        // 1088 is bit 64 (order) plus 1024.
        long orderFlags = dirtyFlags & 1088;
        boolean highlighted;
        boolean showRowOne;
        boolean showRowDetails;
        boolean showBadge;
        String orderNumberText;
        String accessibilityText;
        String stageLabel;
        String connectionLabel;
        String statusLabel;
        if (orderFlags != 0) {
            DeliveryLabel orderStage;
            String orderId;
            // A null model leaves every order-derived value null and, through the null stage, all
            // order-derived flags false.
            if (model != null) {
                orderStage = model.getOrderStage();
                orderId = model.getOrderId();
                statusLabel = model.getDisplayDate();
            } else {
                orderStage = null;
                orderId = null;
                statusLabel = null;
            }
            if (orderStage != null) {
                highlighted = orderStage.isHighlighted();
                showRowOne = orderStage.isHighlighted();
                connectionLabel = orderStage.getApproxConnectionLabel();
                stageLabel = orderStage.getLabel();
                // The grouped accessibility text is built from the model's display date.
                accessibilityText = orderStage.getAccessibilityGroupedText(statusLabel);
            } else {
                highlighted = false;
                showRowOne = false;
                connectionLabel = null;
                stageLabel = null;
                accessibilityText = null;
            }
            if (highlighted) {
                dirtyFlags |= 65536;
            } else {
                dirtyFlags |= 32768;
            }
            // showBadge depends only on whether a stage exists, not on whether it is highlighted.
            showBadge = orderStage != null;
            orderNumberText = this.footerThree.getResources().getString(2131958352, orderId);
            // Highlighted rows show rowOne and hide the date, item list and empty text. With no
            // stage, showRowOne is false, so those three are shown.
            showRowDetails = !showRowOne;
        } else {
            showRowDetails = false;
            showBadge = false;
            showRowOne = false;
            highlighted = false;
            accessibilityText = null;
            orderNumberText = null;
            stageLabel = null;
            connectionLabel = null;
            statusLabel = null;
        }

        boolean hasStatus;
        boolean statusMissing;
        // 1154 covers bits 2, 128 and 1024; the inner 1152 drops bit 2 and is the only case where
        // status is read here.
        if ((dirtyFlags & 1154) != 0) {
            if ((dirtyFlags & 1152) != 0) {
                hasStatus = status != null;
                if ((dirtyFlags & 1048576) != 0) {
                    if (hasStatus) {
                        dirtyFlags |= 4096;
                    } else {
                        dirtyFlags |= 2048;
                    }
                }
            } else {
                hasStatus = false;
            }
            // statusMissing feeds rowTwo's spacing below, and bits 262144 and 131072 record which
            // way it went.
            statusMissing = status == null;
            if (statusMissing) {
                dirtyFlags |= 262144;
            } else {
                dirtyFlags |= 131072;
            }
        } else {
            hasStatus = false;
            statusMissing = false;
        }
        // A null showCancel counts as false and hides summaryLayout.
        boolean showSummary = (dirtyFlags & 1280) != 0 ? ViewDataBinding.safeUnbox(cancelled) : false;
        long priceFlags = dirtyFlags & 1536;
        float spacing = 0.0f;
        float dividerMargin;
        boolean showPriceValue;
        if (priceFlags != 0) {
            // Bit 512 comes from setShowDelivery, which fills showPrice; null counts as false.
            showPriceValue = ViewDataBinding.safeUnbox(price);
            if (showPriceValue) {
                dirtyFlags |= 16777216;
            } else {
                dirtyFlags |= 8388608;
            }
            // This uses the same two dimension resources as rowTwo's spacing below, chosen in the
            // opposite order.
            if (showPriceValue) {
                dividerMargin = this.divider.getResources().getDimension(2131165383);
            } else {
                dividerMargin = this.divider.getResources().getDimension(2131166143);
            }
        } else {
            showPriceValue = false;
            dividerMargin = 0.0f;
        }
        // True only when status is present (bit 131072) and headline is null; the status-missing
        // check below also forces it true, so it ends true if either value is null. Example:
        // status "Due" with headline null gives true.
        boolean headlineMissing = (dirtyFlags & 131072) != 0 && headline == null;
        // A highlighted order replaces the display date shown in footerZero with a fixed string
        // resource.
        if ((dirtyFlags & 1088) != 0) {
            if (highlighted) {
                statusLabel = this.footerZero.getResources().getString(2131958357);
            }
        } else {
            statusLabel = null;
        }
        // Recomputes hasStatus whenever a label is present. Example: setDetail("x") alone gives
        // dirtyFlags 1; 1 & 1152 is zero, so hasStatus was left false above, and here it becomes
        // status != null.
        if ((dirtyFlags & 1048576) != 0) {
            hasStatus = status != null;
            if (hasStatus) {
                dirtyFlags |= 4096;
            } else {
                dirtyFlags |= 2048;
            }
        }
        long statusFlags = dirtyFlags & 1154;
        if (statusFlags != 0) {
            if (statusMissing) {
                headlineMissing = true;
            }
            if (headlineMissing) {
                dirtyFlags |= 4194304;
            } else {
                dirtyFlags |= 2097152;
            }
            // The chosen dimension is applied below as rowTwo's top margin.
            spacing = this.rowTwo.getResources().getDimension(headlineMissing ? 2131166143 : 2131165383);
        }
        // Bit 2048 means a label is present and status is null; then extras show whenever headline
        // is non-null, otherwise hasHeadline decides.
        boolean showExtras = (dirtyFlags & 2048) != 0 ? headline != null : hasHeadline;
        boolean detailRowVisible = (dirtyFlags & 1048576) != 0 ? (hasStatus ? true : showExtras) : false;
        long iconOneFlags = dirtyFlags & 1155;
        boolean showIconOne;
        if (iconOneFlags != 0) {
            // Example: label "x", status null, headline "y" sets bits 1048576 and 2048, so
            // showExtras and detailRowVisible are true and iconOne is shown.
            showIconOne = !hasDetail ? false : detailRowVisible;
        } else {
            showIconOne = false;
        }

        // Each block runs only when its mask overlaps the dirty bits, so other views keep their
        // state. Bit 1024 is in every mask.
        if ((dirtyFlags & 1088) != 0) {
            // Content descriptions are only set on API level 4 or newer.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.detailsGroup.setContentDescription(accessibilityText);
            }
            ViewBindingAdapters.setVisible(this.detailsGroup, showBadge);
            ViewBindingAdapters.setVisible(this.rowOne, showRowOne);
            ViewBindingAdapters.setVisible(this.dateText, showRowDetails);
            ViewBindingAdapters.setVisible(this.itemList, showRowDetails);
            ViewBindingAdapters.setVisible(this.emptyText, showRowDetails);
            TextViewBindingAdapter.setText(this.summaryText, connectionLabel);
            TextViewBindingAdapter.setText(this.footerZero, statusLabel);
            TextViewBindingAdapter.setText(this.footerOne, stageLabel);
            TextViewBindingAdapter.setText(this.footerThree, orderNumberText);
        }
        // One listener is attached to six views; passing null clears it on all of them.
        if ((dirtyFlags & 1032) != 0) {
            this.iconOne.setOnClickListener(clickListener);
            this.iconTwo.setOnClickListener(clickListener);
            this.titleText.setOnClickListener(clickListener);
            this.rowThreeText.setOnClickListener(clickListener);
            this.iconThree.setOnClickListener(clickListener);
            this.labelThree.setOnClickListener(clickListener);
        }
        if (iconOneFlags != 0) {
            ViewBindingAdapters.setVisible(this.iconOne, showIconOne);
        }
        if ((dirtyFlags & 1026) != 0) {
            ViewBindingAdapters.setVisible(this.extrasGroup, showExtras);
            TextViewBindingAdapter.setText(this.titleText, headline);
        }
        // These values depend on no variable, so they are set only on a full invalidation.
        if ((dirtyFlags & 1024) != 0) {
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.iconImage.setContentDescription(this.iconImage.getResources().getString(2131954092));

                // Each description is a format string filled with another string resource.
                this.subtitleText.setContentDescription(this.subtitleText.getResources().getString(2131951658, new Object[]{this.subtitleText.getResources().getString(2131958343)}));
                String contentDescription = this.rowOneText.getResources().getString(2131951659, new Object[]{this.rowOneText.getResources().getString(2131958348)});
                this.rowOneText.setContentDescription(contentDescription);

                this.amountText.setContentDescription(this.amountText.getResources().getString(2131951659, new Object[]{this.amountText.getResources().getString(2131958342)}));
                this.dateText.setContentDescription(this.dateText.getResources().getString(2131951659, new Object[]{this.dateText.getResources().getString(2131958302)}));
            }
            // Turns on separators between all items of itemList.
            SeparatorBindings.bindSeparator(this.itemList, Boolean.TRUE, ShowSeparator.EVERYWHERE, null);
        }
        if ((dirtyFlags & 1154) != 0) {
            ViewVisibilityUtils.setTopMargin(this.rowTwo, spacing);
        }
        if ((dirtyFlags & 1536) != 0) {
            // rowTwo's visibility follows showPrice (set through setShowDelivery), while its top
            // margin follows status and headline.
            ViewBindingAdapters.setVisible(this.rowTwo, showPriceValue);
            ViewVisibilityUtils.setTopMargin(this.divider, dividerMargin);
        }
        if ((dirtyFlags & 1056) != 0) {
            TextViewBindingAdapter.setText(this.rowTwoText, subline);
        }
        if ((dirtyFlags & 1152) != 0) {
            TextViewBindingAdapter.setText(this.rowThreeText, status);
            ViewBindingAdapters.setVisible(this.rowThreeText, hasStatus);
        }
        if ((dirtyFlags & 1025) != 0) {
            // A null label hides rowGroup, divider and footerTwo together.
            ViewBindingAdapters.setVisible(this.rowGroup, hasDetail);
            TextViewBindingAdapter.setText(this.labelThree, detail);
            ViewBindingAdapters.setVisible(this.divider, hasDetail);
            ViewBindingAdapters.setVisible(this.footerTwo, hasDetail);
        }
        if ((dirtyFlags & 1028) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.iconThree, icon);
        }
        if ((dirtyFlags & 1040) != 0) {
            // The adapter is passed through as given, including null.
            this.itemList.setAdapter(adapter);
        }
        if ((dirtyFlags & 1280) != 0) {
            ViewBindingAdapters.setVisible(this.summaryLayout, showSummary);
        }
    }

    @Override
    public void setClickListener(View.OnClickListener clickListener) {
        // Bit 8 only re-attaches the click listener.
        this.clickListener = clickListener;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(253);
        super.requestRebind();
    }

    @Override
    public void setLabel(String label) {
        // Stores into headline, which executeBindings reads as subline; bit 32 only updates
        // rowTwoText.
        this.headline = label;
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        notifyPropertyChanged(319);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void setShowPrice(Boolean price) {
        // Stores into showDelivery; bit 4 only changes iconThree's drawable.
        this.showDelivery = price;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(422);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        // Bit 1024 forces every binding to be re-evaluated on the next pass.
        synchronized (this) {
            // Assignment rather than OR, since bit 1024 already covers every pending bit.
            this.mDirtyFlags = 1024;
        }
        requestRebind();
    }

    @Override
    public void setOrder(OrderModel order) {
        // Bit 64 drives all order-derived text, visibility and content description.
        this.order = order;
        synchronized (this) {
            this.mDirtyFlags |= 64;
        }
        notifyPropertyChanged(530);
        super.requestRebind();
    }

    @Override
    public void setShowDelivery(Boolean showDelivery) {
        // Stores into showPrice; bit 512 drives rowTwo's visibility and the divider margin.
        this.showPrice = showDelivery;
        synchronized (this) {
            this.mDirtyFlags |= 512;
        }
        notifyPropertyChanged(694);
        super.requestRebind();
    }

    @Override
    public void setShowCancel(Boolean showCancel) {
        // Bit 256 only toggles summaryLayout.
        this.showCancel = showCancel;
        synchronized (this) {
            this.mDirtyFlags |= 256;
        }
        notifyPropertyChanged(700);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Unknown ids return false so the caller knows the variable is not part of this layout; a
        // value of the wrong type fails the cast.
        boolean variableSet = true;
        if (217 == variableId) {
            setDetail((String) variable);
        } else if (171 == variableId) {
            setHeadline((String) variable);
        } else if (422 == variableId) {
            setShowPrice((Boolean) variable);
        } else if (253 == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else if (42 == variableId) {
            setPlan((AppointmentAdapter) variable);
        } else if (319 == variableId) {
            setLabel((String) variable);
        } else if (530 == variableId) {
            setOrder((OrderModel) variable);
        } else if (174 == variableId) {
            setSubheadline((String) variable);
        } else if (700 == variableId) {
            setShowCancel((Boolean) variable);
        } else if (694 == variableId) {
            setShowDelivery((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
