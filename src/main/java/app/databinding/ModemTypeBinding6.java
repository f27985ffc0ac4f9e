/*
 * Holds three ImageViews and bindable inputs for a modem type, a connected flag and a selection
 * flag. The first two inputs have abstract setters for a subclass, while isSelected has a concrete
 * setter here.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.moa.setupguide.guide.devicetype.ModemType;

public abstract class ModemTypeBinding6 extends ViewDataBinding {

    @Bindable
    protected ModemType modemType;

    @Bindable
    protected boolean modemConnected;

    public final ImageView image;

    public final ImageView brandLogo;

    public final ImageView typeLogo;

    protected ModemTypeBinding6(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView image, ImageView brandLogo, ImageView typeLogo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.brandLogo = brandLogo;
        this.typeLogo = typeLogo;
    }

    public abstract void setModemType(ModemType modemType);

    public abstract void setModemConnected(boolean modemConnected);

    @Bindable
    protected boolean isSelected;

    /**
     * Only assigns the field: it sets no dirty bit, calls no notifyPropertyChanged and requests no
     * rebind.
     */
    public void setIsSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }
}
