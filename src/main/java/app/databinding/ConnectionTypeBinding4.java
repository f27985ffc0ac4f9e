/*
 * Declares a connection-type screen made of five included option bindings, optionA to optionE,
 * each of a different binding type. The chosen ConnectionTypeTech, ModemType and a selection flag
 * are stored in @Bindable fields. All setters are abstract and no getters are declared, so
 * subclasses decide how the values reach the views.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.moa.setupguide.guide.connectiontype.ConnectionTypeTech;
import au.com.velnelor.express.moa.setupguide.guide.devicetype.ModemType;

public abstract class ConnectionTypeBinding4 extends ViewDataBinding {
    public final ModemBinding optionA;

    public final ModemTypeBinding optionB;

    public final ModemTypeBinding3 optionC;

    public final ModemTypeBinding4 optionD;

    public final ModemTypeBinding6 optionE;

    @Bindable
    protected ConnectionTypeTech mConnectionType;

    @Bindable
    protected boolean mIsSelected;

    @Bindable
    protected ModemType mModemType;

    protected ConnectionTypeBinding4(Object _bindingComponent, View _root, int _localFieldCount,
        ModemBinding optionA, ModemTypeBinding optionB, ModemTypeBinding3 optionC,
        ModemTypeBinding4 optionD, ModemTypeBinding6 optionE) {
        super(_bindingComponent, _root, _localFieldCount);
        this.optionA = optionA;
        this.optionB = optionB;
        this.optionC = optionC;
        this.optionD = optionD;
        this.optionE = optionE;
    }

    public abstract void setConnectionType(ConnectionTypeTech connectionTypeTech);

    /**
     * setSelected and setIsSelected each take a single boolean; which field each one writes is
     * left to the subclass.
     */
    public abstract void setSelected(boolean isSelected);

    public abstract void setModemType(ModemType modemType);

    public abstract void setIsSelected(boolean isSelected);
}
