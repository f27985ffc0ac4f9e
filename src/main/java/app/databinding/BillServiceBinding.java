/*
 * Abstract binding base for a bill service row: an icon, a title and a LinearLayout container,
 * plus bindable slots for a click listener and a BillServiceModel. Concrete subclasses implement
 * both setters, and getService exposes the stored model.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.moa.bill.details.BillServiceModel;

public abstract class BillServiceBinding extends ViewDataBinding {
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView title;
    @NonNull
    public final LinearLayout container;
    /**
     * Held for the subclass to wire to views; unlike mService it has no getter.
     */
    @Bindable
    protected View.OnClickListener mClickListener;
    @Bindable
    protected BillServiceModel mService;

    protected BillServiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView icon, TextView title, LinearLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.title = title;
        this.container = container;
    }

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    public abstract void setService(@Nullable BillServiceModel service);

    /**
     * Reads null until a subclass setter assigns mService, because this class never does.
     */
    @Nullable
    public BillServiceModel getService() {
        return mService;
    }
}
