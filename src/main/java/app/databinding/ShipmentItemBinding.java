/*
 * Binds one ShipmentModel to a row of two text views, putting its formatted date in titleText and
 * its status in detailText. Setting the shipment, directly or through setVariable, marks dirty bit
 * 1 and requests a rebind, while invalidateAll marks bit 2. executeBindings later takes and clears
 * those bits and writes new text only when either bit is set. The dirty flags are the only state
 * shared between setters and the binding pass, and each access to them is guarded by synchronizing
 * on the binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import au.com.velnelor.express.moa.tmo.models.ShipmentModel;
import au.com.velnelor.express.views.binding.TextAttributeAdapter;

public class ShipmentItemBinding extends ShipmentBinding  {

    // Invalidate flag
    private long mDirtyFlags = -1L;

    // Views
    private final LinearLayout container;
    private final TextView titleText;
    private final TextView detailText;

    // Includes
    private static final IncludedLayouts sIncludes = null;

    // View Map
    private static final SparseIntArray sViewsWithIds;
    
    static {
        sViewsWithIds = null;
    }

    public ShipmentItemBinding(@NonNull DataBindingComponent component, @NonNull View root) {
        // mapBindings collects the layout's 3 views into an array, with the root at slot 0 and the
        // two text views at slots 1 and 2; no includes or id-only views are listed.
        this(component, root, mapBindings(component, root, 3, sIncludes, sViewsWithIds));
    }

    private ShipmentItemBinding(DataBindingComponent component, View root, Object[] objs) {
        super(component, root, 0);
        container = (LinearLayout) objs[0];
        container.setTag(null);
        titleText = (TextView) objs[1];
        titleText.setTag(null);
        detailText = (TextView) objs[2];
        detailText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setShipment(@Nullable ShipmentModel shipment) {
        this.shipment = shipment;
        synchronized(this) {
            // Bit 1 marks a new shipment; it is OR-ed in so that a pending full invalidation (bit
            // 2) is kept.
            mDirtyFlags |= 1L;
        }
        super.notifyPropertyChanged(666);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized(this) {
            // The flags are read and cleared under the lock, so a setter called during this pass
            // sets fresh bits for the next pass instead of being lost.
            flags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        ShipmentModel shipment = ShipmentItemBinding.this.shipment;
        String shipmentDate = null;
        String shipmentStatus = null;
        // Mask 3 covers both the shipment bit and the invalidateAll bit. With a null shipment both
        // strings stay null and null is passed to both views; for example, flags of 2 after
        // construction with no shipment set writes null to both.
        boolean shipmentChanged = (3L & flags) != 0L;
        if (shipmentChanged && shipment != null) {
            shipmentDate = shipment.getFormattedDatetime();
            shipmentStatus = shipment.getStatus();
        }
        if (shipmentChanged) {
            TextViewBindingAdapter.setText(titleText, shipmentDate);
            TextViewBindingAdapter.setText(detailText, shipmentStatus);
            TextAttributeAdapter.setTextValue(detailText, shipmentStatus, null);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The flags are replaced with bit 2 rather than OR-ed, so the next pass rewrites both
            // views whether or not a shipment was set.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int i, Object o, int fieldID) {
        // No observable fields are registered, so a field change never requests a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableID, @Nullable Object value) {
        boolean bound = true;
        // The id matches the one notified in setShipment. Any other id returns false, telling the
        // caller this layout has no such variable, and a value of the wrong type makes the cast
        // throw ClassCastException.
        if (666 == variableID) {
            setShipment((au.com.velnelor.express.moa.tmo.models.ShipmentModel) value);
        }
        else {
            bound = false;
        }
        return bound;
    }
}
