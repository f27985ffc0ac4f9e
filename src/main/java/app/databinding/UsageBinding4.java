/*
 * Base binding for a layout with one icon ImageView, holding a highlighted flag and a UsageCharge.
 * Both are set only through the abstract setters that subclasses implement, and no getters are
 * exposed.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.portal.express.mobileapi.model.billing.UsageCharge;

public abstract class UsageBinding4 extends ViewDataBinding {
    @Bindable
    protected boolean highlighted;

    @Bindable
    protected UsageCharge charge;

    public final ImageView iconView;

    protected UsageBinding4(Object _bindingComponent, View _root, int _localFieldCount, ImageView iconView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
    }

    public abstract void setHighlighted(boolean highlighted);

    public abstract void setCharge(UsageCharge charge);

}
