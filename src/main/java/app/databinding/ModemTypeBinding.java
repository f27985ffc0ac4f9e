/*
 * Abstract binding for a modem choice, holding two image views, a bindable ModemType and a
 * selected flag, plus a separate non-bindable modem type.
 */
package app.databinding;

import androidx.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.moa.setupguide.guide.devicetype.ModemType;

public abstract class ModemTypeBinding extends ViewDataBinding {

    @Bindable
    protected ModemType mModem;
    /**
     * mSelected has no getter here, only the abstract setter.
     */
    @Bindable
    protected boolean mSelected;
    public final ImageView modemImage;
    public final ImageView checkIcon;

    protected ModemTypeBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView modemImage, ImageView checkIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.modemImage = modemImage;
        this.checkIcon = checkIcon;
    }

    public abstract void setModem(ModemType Modem);

    public abstract void setSelected(boolean Selected);

    /**
     * mModemType is separate from mModem, although both hold a ModemType; setModemType and
     * setModem each feed only their own getter.
     */
    protected au.com.velnelor.express.moa.setupguide.guide.devicetype.ModemType mModemType;

    public abstract void setModemType(au.com.velnelor.express.moa.setupguide.guide.devicetype.ModemType modemType);

    @Nullable
    public ModemType getModem() {
        return mModem;
    }

    @Nullable
    public au.com.velnelor.express.moa.setupguide.guide.devicetype.ModemType getModemType() {
        return mModemType;
    }
}
