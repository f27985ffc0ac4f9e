/*
 * Base binding for a layout driven by one ShipmentModel. It holds the variable and its getter,
 * while the subclass's setShipment decides how the model reaches the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import au.com.velnelor.express.moa.tmo.models.ShipmentModel;
import au.com.velnelor.express.views.binding.TextAttributeAdapter;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/** Generated-style base of the binding of one layout: its views and variables; the subclass binds them. */
public abstract class ShipmentBinding extends ViewDataBinding {
    /**
     * Stays null until setShipment is called; getShipment returns it unchanged.
     */
    @Bindable
    protected ShipmentModel shipment;

    /**
     * Takes no views, so this layout exposes none of its views as fields.
     */
    protected ShipmentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setShipment(@Nullable ShipmentModel shipment);

    @Nullable
    public ShipmentModel getShipment() {
        return shipment;
    }
}
