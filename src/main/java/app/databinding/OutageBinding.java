/*
 * Declares the binding shape for an outage layout. A subclass constructor supplies the two public
 * text views, and concrete subclasses set the bindable mOutage through setOutage. getOutage reads
 * it back and may return null before any outage has been set.
 */
package app.databinding;

import androidx.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.gomo.model.Outage;

public abstract class OutageBinding extends ViewDataBinding {

    @Bindable
    protected Outage mOutage;
    public final TextView titleView;
    public final TextView detailView;

    protected OutageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleView
        , TextView detailView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.detailView = detailView;
    }
    public abstract void setOutage(Outage Outage);

    @Nullable
    public Outage getOutage() {
        return mOutage;
    }
}
