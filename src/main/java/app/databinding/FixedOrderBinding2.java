/*
 * Binds a FixedOrderModel, an OrderActivityAdapter with its click listener, a link-click listener
 * and an enabled flag onto an order summary layout. Each setter stores its value, sets one bit in
 * mDirtyFlags and requests a rebind. executeBindings then updates only the views whose input bits
 * are set. For example, an order change touches the number, product, activation date, message box
 * and label visibility, but not the container. No nested fields are observed, so a change inside
 * the order or the adapter appears only after its setter is called again or the binding is
 * invalidated.
 */
package app.databinding;

import app.binding.ViewBindingAdapters;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.general.util.DateUtil;
import au.com.velnelor.express.moa.tmo.fixed.model.FixedOrderModel;
import au.com.velnelor.express.moa.tmo.fixed.model.MessageClientData;
import au.com.velnelor.express.views.binding.TextAttributeAdapter;
import au.com.velnelor.express.views.binding.TextAttributeAdapter.OnLinkClickListener;
import au.com.velnelor.express.views.layouts.InfoBoxView;
import au.com.velnelor.express.views.layouts.LabelValueAppearanceView;
import au.com.velnelor.express.views.layouts.LabelValueView;

import app.binding.ViewGroupBindings;

import app.order.OrderActivityAdapter;

import java.util.Date;

public class FixedOrderBinding2 extends FixedOrderBinding {

    /**
     * There are no included layouts and no views found by id alone, so all 7 slots come from tags.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    private final LinearLayout mboundView0;
    private final LabelValueAppearanceView orderInfoView;
    private final LabelValueView subscriptionLayout;
    private final LabelValueView subscriptionView;
    private final InfoBoxView infoBox;

    public FixedOrderBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FixedOrderBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observed local fields. Slot 5 becomes the inherited container and slot 6 the
        // inherited label.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[5]
            , (TextView) bindings[6]
            );
        this.container.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.orderInfoView = (LabelValueAppearanceView) bindings[1];
        this.orderInfoView.setTag(null);
        this.subscriptionLayout = (LabelValueView) bindings[2];
        this.subscriptionLayout.setTag(null);
        this.subscriptionView = (LabelValueView) bindings[3];
        this.subscriptionView.setTag(null);
        this.infoBox = (InfoBoxView) bindings[4];
        this.infoBox.setTag(null);
        this.label.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-refresh bit. Every mask in executeBindings includes it, so
                // invalidation refreshes every view.
                mDirtyFlags = 0x20L;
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
        // Each of the five ids routes to one setter, and unknown ids return false. For id 838 the
        // value is cast to Boolean and unboxed, so a null value throws NullPointerException.
        if (450 == variableId) {
            setStatus((ViewGroupBindings.ItemClickListener) variable);
        }
        else if (149 == variableId) {
            setOrder((FixedOrderModel) variable);
        }
        else if (488 == variableId) {
            setTextStyle((OnLinkClickListener) variable);
        }
        else if (838 == variableId) {
            setEnabled((Boolean) variable);
        }
        else if (16 == variableId) {
            setItem((OrderActivityAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStatus(ViewGroupBindings.ItemClickListener Status) {
        // Each setter stores the value first, then sets its own bit (status 0x1, order 0x2,
        // textStyle 0x4, enabled 0x8, item 0x10), notifies listeners and asks for a rebind.
        this.status = Status;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(450);
        super.requestRebind();
    }
    @Override
    public void setOrder(FixedOrderModel Order) {
        this.order = Order;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(149);
        super.requestRebind();
    }
    @Override
    public void setTextStyle(OnLinkClickListener OnLinkClickListener) {
        this.textStyle = OnLinkClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(488);
        super.requestRebind();
    }
    @Override
    public void setEnabled(boolean Enabled) {
        this.enabled = Enabled;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(838);
        super.requestRebind();
    }
    @Override
    public void setItem(OrderActivityAdapter Item) {
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(16);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        ViewGroupBindings.ItemClickListener status = this.status;
        FixedOrderModel order = this.order;
        OnLinkClickListener textStyle = this.textStyle;
        boolean enabled = this.enabled;
        OrderActivityAdapter item = this.item;
        // These defaults stand when the order is null: the texts are null and every flag is false,
        // so the activation date, info box and label are hidden.
        String orderOrderMessageMessage = null;
        String orderProductName = null;
        String orderOrderNumber = null;
        String orderActivationDateText = null;
        InfoBoxView.Type orderOrderMessageInfoBoxType = null;
        boolean orderActive = false;
        boolean hasOrderActivationDate = false;
        boolean hasOrderMessage = false;

        // 0x22 is the order bit 0x2 plus the full bit 0x20.
        if ((dirtyFlags & 0x22L) != 0) {
            MessageClientData orderOrderMessage = null;
            Date orderOrderActivationDate = null;
            if (order != null) {
                orderOrderMessage = order.getOrderMessage();
                orderActive = order.isActive();
                orderProductName = order.getProductName();
                orderOrderNumber = order.getOrderNumber();
                orderOrderActivationDate = order.getOrderActivationDate();
            }
            // The message type and text are read only when the order has a message; otherwise both
            // stay null.
            if (orderOrderMessage != null) {
                orderOrderMessageInfoBoxType = orderOrderMessage.getInfoBoxType();
                orderOrderMessageMessage = orderOrderMessage.getMessage();
            }
            // The date text is formatted even when the date is null, and formatDateLocal then
            // receives null. In that case hasOrderActivationDate is false and hides the view.
            hasOrderActivationDate = orderOrderActivationDate != null;
            orderActivationDateText = DateUtil.formatDateLocal(orderOrderActivationDate);
            // An empty message counts as no message, so the info box is hidden for both null and
            // empty text.
            hasOrderMessage = !TextUtils.isEmpty(orderOrderMessageMessage);
        }
        // 0x31 is status 0x1, item 0x10 and full 0x20. The container is repopulated when either
        // the adapter or its click listener changes.
        if ((dirtyFlags & 0x31L) != 0) {
            app.binding.ViewGroupBindings.populateAdapter(this.container, item, status);
        }
        // 0x28 is enabled 0x8 plus full, and toggles the whole root view.
        if ((dirtyFlags & 0x28L) != 0) {
            ViewBindingAdapters.setVisible(this.mboundView0, enabled);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            this.orderInfoView.setValue(orderOrderNumber);
            this.subscriptionLayout.setValue(orderProductName);
            this.subscriptionView.setValue(orderActivationDateText);
            ViewBindingAdapters.setVisible(this.subscriptionView, hasOrderActivationDate);
            this.infoBox.setHeading(orderOrderMessageMessage);
            this.infoBox.setType(orderOrderMessageInfoBoxType);
            ViewBindingAdapters.setVisible(this.infoBox, hasOrderMessage);
            // Label visibility follows the order's isActive value, false when there is no order.
            ViewBindingAdapters.setVisible(this.label, orderActive);
        }
        // 0x24 is textStyle 0x4 plus full. The label text is built from two fixed string
        // resources, so only the link listener varies between passes.
        if ((dirtyFlags & 0x24L) != 0) {
            TextAttributeAdapter.setTextValue(this.label,
                    this.label.getResources().getString(2131954029, this.label.getResources().getString(2131956013)), textStyle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): status
        flag 1 (0x2L): order
        flag 2 (0x4L): textStyle
        flag 3 (0x8L): enabled
        flag 4 (0x10L): item
        flag 5 (0x20L): null
    flag mapping end*/
}
