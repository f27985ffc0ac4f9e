/*
 * Fills an order summary row from an OrderModel and a ProductModel: the order supplies the title
 * and subtitle text, and the product supplies the plan name and the first delivery's equipment.
 * Setting either model ORs its own bit into dirtyFlags (0x1 for product, 0x2 for order) and
 * schedules a rebind. executeBindings then takes and clears the flags under the lock and updates
 * only the views whose inputs changed, with 0x4 forcing every view on the first pass.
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

import au.com.velnelor.express.moa.tmo.models.DeliveryModel;
import au.com.velnelor.express.moa.tmo.models.OrderModel;
import au.com.velnelor.express.moa.tmo.models.ProductModel;

import java.util.ArrayList;

public class OrderSummaryBinding2 extends OrderProductBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIndexes = null;
    // views
    @NonNull
    private final LinearLayout rootLayout;
    private final TextView titleText;
    private final TextView subtitleText;
    private final TextView productNameText;
    private final TextView deliveryText;
    /**
     * Starts with all bits set, and the constructor's invalidateAll narrows it to 0x4 so the first
     * pass refreshes every view.
     */
    private long dirtyFlags = -1L;

    public OrderSummaryBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are five slots: the root at 0 and the four text views at 1 to 4, matching the
        // casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewIndexes));
    }

    private OrderSummaryBinding2(@Nullable DataBindingComponent bindingComponent,
                                 @NonNull View root, @Nullable Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.subtitleText = (TextView) bindings[2];
        this.subtitleText.setTag(null);
        this.productNameText = (TextView) bindings[3];
        this.productNameText.setTag(null);
        this.deliveryText = (TextView) bindings[4];
        this.deliveryText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Known ids go to the typed setters, and any other id returns false so the caller knows
        // this layout has no such variable.
        if (596 == variableId) {
            setProduct((ProductModel) variable);
        } else if (530 == variableId) {
            setOrder((OrderModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setProduct(@Nullable ProductModel Product) {
        this.mProduct = Product;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(596);
        super.requestRebind();
    }

    @Override
    public void setOrder(@Nullable OrderModel Order) {
        this.mOrder = Order;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(530);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and zeroing under the lock means a setter that runs during the pass marks
            // new work for the next pass instead of having it wiped.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ProductModel product = this.mProduct;
        OrderModel order = this.mOrder;
        String productPlanName = null;
        ArrayList<DeliveryModel> productDeliveries = null;
        boolean productDeliveriesIsEmpty = false;
        String orderGetOrderId = null;
        String orderCreationDate = null;
        String deliveryEquipment = null;
        // 0x5 means the product changed or a full refresh is due. For example, after setProduct
        // alone the flags are 0x1, so this block runs but the order block guarded by 0x6 does not.
        if ((dirtyFlags & 0x5L) != 0) {
            if (product != null) {
                productPlanName = product.getPlanName();
                productDeliveries = product.getDeliveries();
            }
            if (productDeliveries != null) {
                productDeliveriesIsEmpty = productDeliveries.isEmpty();
            }
            if ((dirtyFlags & 0x5L) != 0) {
                // An extra local bit records which path the deliveries take: 0x10 when the list is
                // empty, and 0x8 when it has entries or is null, because a null list leaves
                // productDeliveriesIsEmpty false.
                if (productDeliveriesIsEmpty) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            if (order != null) {
                orderGetOrderId = order.getOrderId();
                orderCreationDate = order.getOrderCreationDate();
            }
        }
        // The first delivery's equipment is only read when the list has entries
        if ((dirtyFlags & 0x8L) != 0) {
            DeliveryModel firstDelivery = null;
            if (productDeliveries != null) {
                firstDelivery = getFromList(productDeliveries, 0);
            }
            // If there is no first delivery, deliveryEquipment stays null.
            if (firstDelivery != null) {
                deliveryEquipment = firstDelivery.getEquipment();
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // An empty list shows an empty string. When the product bits are unset the value is
            // reset to null, but the delivery text is not written in that case anyway.
            if (productDeliveriesIsEmpty) {
                deliveryEquipment = "";
            }
        } else {
            deliveryEquipment = null;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, orderGetOrderId);
            TextViewBindingAdapter.setText(this.subtitleText, orderCreationDate);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.productNameText, productPlanName);
            TextViewBindingAdapter.setText(this.deliveryText, deliveryEquipment);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // Neither model is observed field by field, so field changes never mark anything dirty;
        // only the two setters trigger rebinds.
        return false;
    }
}
