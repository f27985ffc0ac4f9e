/*
 * Binds an eSIM order info box from four variables: a heading, an order model, an expanded flag
 * and a visible flag. Each setter sets its own dirty bit (1, 2, 4 or 8) and requests a rebind. Bit
 * 16, set only by invalidateAll, also loads the fixed CMS title, body and link texts.
 * executeBindings tests each bit together with 16, so a full invalidation refreshes every view,
 * while a single setter touches only its own views. The setters and the binding pass share
 * dirtyFlags under the object lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding.ViewBindingAdapters;
import au.com.velnelor.express.general.util.CMS;
import au.com.velnelor.express.moa.tmo.models.OrderModel;
import au.com.velnelor.express.general.util.CmsKey;
import au.com.velnelor.express.views.layouts.ImageContentView;

public class EsimInfoBinding extends OrderContentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray sparseIncludes;
    private final TextView labelView;
    private final LinearLayout contentLayout;
    private final LinearLayout iconLayout;
    private final TextView titleView;
    private final TextView bodyView;
    private final LinearLayout footerLayout;
    private final ImageContentView firstImage;
    private final ImageContentView secondImage;
    private final TextView subtitleView;
    private final View dividerView;
    private long dirtyFlags;

    static {
        includes = null;
        sparseIncludes = new SparseIntArray();
        // mapBindings finds the divider by id and puts it in slot 13 of the fourteen-slot array.
        sparseIncludes.put(R.id.divider, 13);
    }

    public EsimInfoBinding(@NonNull DataBindingComponent idx, @NonNull View view) {
        this(idx, view, ViewDataBinding.mapBindings(idx, view, 14, includes, sparseIncludes));
    }

    private EsimInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four views go to the superclass; the rest are held in this class's own final fields.
        super(bindingComponent, root, 0, (ImageContentView) bindings[7], (ImageContentView) bindings[13], (TextView) bindings[4], (TextView) bindings[12]);
        // invalidateAll replaces this with 16 at the end of the constructor.
        this.dirtyFlags = -1;
        this.primaryImage.setTag(null);
        this.contentLayout = (LinearLayout) bindings[0];
        this.contentLayout.setTag(null);
        this.iconLayout = (LinearLayout) bindings[1];
        this.iconLayout.setTag(null);
        this.titleView = (TextView) bindings[10];
        this.titleView.setTag(null);
        this.bodyView = (TextView) bindings[11];
        this.bodyView.setTag(null);
        this.subtitleView = (TextView) bindings[2];
        this.subtitleView.setTag(null);
        this.firstImage = (ImageContentView) bindings[3];
        this.firstImage.setTag(null);
        this.secondImage = (ImageContentView) bindings[5];
        this.secondImage.setTag(null);
        this.labelView = (TextView) bindings[6];
        this.labelView.setTag(null);
        this.dividerView = (View) bindings[8];
        this.dividerView.setTag(null);
        this.footerLayout = (LinearLayout) bindings[9];
        this.footerLayout.setTag(null);
        this.primaryText.setTag(null);
        this.secondaryText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setHeading(@Nullable String str) {
        this.mHeading = str;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void setOrder(@Nullable OrderModel orderModel) {
        this.mOrder = orderModel;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(530);
        super.requestRebind();
    }

    @Override
    public void setExpanded(boolean expand) {
        this.mExpanded = expand;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(671);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        String label;
        String orderStatus = null;
        String orderId;
        String statusDescription;
        String idDescription;
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            // Clearing under the lock means a setter that runs during binding keeps its bit for
            // the next pass.
            this.dirtyFlags = 0;
        }
        String heading = this.mHeading;
        OrderModel order = this.mOrder;
        boolean flag = this.mExpanded;
        boolean flag2 = this.mVisible;
        // 17 is the heading bit plus the full-refresh bit; the heading becomes labelView's text
        // and is also formatted into secondImage's order-summary description.
        boolean headingChanged = (flags & 17) != 0;
        if (headingChanged) {
            label = this.secondImage.getResources().getString(R.string.accessibility_order_summary, heading);
        } else {
            label = null;
        }
        boolean flag4 = (flags & 18) != 0;
        // A null order leaves both orderStatus and orderId null, and those nulls are still passed
        // into the two accessibility format strings and set as text.
        if (flag4) {
            if (order != null) {
                orderStatus = order.getOrderStatus();
                orderId = order.getOrderId();
            } else {
                orderId = null;
            }
            statusDescription = this.firstImage.getResources().getString(R.string.accessibility_tmo_order_status, orderStatus);
            idDescription = this.iconLayout.getResources().getString(R.string.accessibility_title_billing, orderId);
        } else {
            statusDescription = null;
            idDescription = null;
            orderId = null;
        }
        // 20 is the expanded bit plus 16; the one flag shows or hides both primaryImage and
        // dividerView.
        if ((flags & 20) != 0) {
            ViewBindingAdapters.setVisible(this.primaryImage, flag);
            ViewBindingAdapters.setVisible(this.dividerView, flag);
        }
        // Example: after setOrder alone, flags is 2, so 2 & 18 is nonzero and the descriptions of
        // iconLayout and firstImage and the texts of subtitleView and primaryText update, while
        // 17, 20, 24 and 16 all give zero.
        if (flag4) {
            if (getBuildSdkInt() >= 4) {
                this.iconLayout.setContentDescription(idDescription);
            }
            if (getBuildSdkInt() >= 4) {
                this.firstImage.setContentDescription(statusDescription);
            }
            TextViewBindingAdapter.setText(this.subtitleView, orderId);
            TextViewBindingAdapter.setText(this.primaryText, orderStatus);
        }
        // The CMS texts are read only on a full refresh, so a CMS value that changes later appears
        // only after invalidateAll.
        if ((flags & 16) != 0) {
            TextView textView = this.titleView;
            CmsKey cmsKey = CmsKey.TMO_ESIM_INFOBOX_TITLE;
            TextViewBindingAdapter.setText(textView, CMS.getValue(cmsKey));
            TextViewBindingAdapter.setText(this.bodyView, CMS.getValue(CmsKey.TMO_ESIM_INFOBOX_BODY));
            TextViewBindingAdapter.setText(this.secondaryText, CMS.getValue(CmsKey.TMO_ESIM_INFOBOX_TEXT_LINK));
            if (getBuildSdkInt() >= 4) {
                this.titleView.setContentDescription(this.titleView.getResources().getString(R.string.formatted_heading_with_navigation_description, CMS.getValue(cmsKey)));
            }
        }
        if (headingChanged) {
            if (getBuildSdkInt() >= 4) {
                this.secondImage.setContentDescription(label);
            }
            TextViewBindingAdapter.setText(this.labelView, heading);
        }
        // 24 pairs the visible bit 8 with 16 and controls only the footer layout.
        if ((flags & 24) != 0) {
            ViewBindingAdapters.setVisible(this.footerLayout, flag2);
        }
    }

    @Override
    public void setVisible(boolean visible) {
        // Stored in mVisible, which executeBindings uses only for the footer.
        this.mVisible = visible;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(688);
        super.requestRebind();
    }

    /**
     * Reads under the lock so it sees a bit that a setter on another thread has set.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 16;
        }
        requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Maps property ids to setters and returns false for unknown ids. Ids 671 and 688 unbox a
     * Boolean, so a null value throws NullPointerException, and a value of the wrong type throws
     * ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (11 == variableId) {
            setHeading((String) variable);
        } else if (530 == variableId) {
            setOrder((OrderModel) variable);
        } else if (671 == variableId) {
            setExpanded((Boolean) variable);
        } else if (688 != variableId) {
            return false;
        } else {
            setVisible((Boolean) variable);
        }
        return true;
    }
}
