/*
 * Abstract binding exposing one image view and two bindable variables, a selected flag and a modem
 * type value, whose setters a concrete subclass must provide. mSelected stays false and mModemType
 * stays null until they are set.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.moa.setupguide.guide.devicetype.ModemType;

public abstract class ModemTypeBinding9 extends ViewDataBinding {
    @Bindable
    protected boolean mSelected;
    @Bindable
    protected ModemType mModemType;
    public final ImageView image;

    protected ModemTypeBinding9(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView image) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
    }

    public abstract void setSelected(boolean selected);

    public abstract void setModemType(ModemType modemType);
}
