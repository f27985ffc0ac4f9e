/*
 * Binding base for a supported-modem row with one root LinearLayout and a bindable
 * SupportedModemAdapter. The subclass's setter stores and binds the adapter, and the getter
 * returns the field as held, which is null before any set.
 */
package app.databinding;

import androidx.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.moa.modem.SupportedModemAdapter;

public abstract class ModemBinding2 extends ViewDataBinding {
    public final LinearLayout rootLayout;

    @Bindable
    protected SupportedModemAdapter modemInfo;

    protected ModemBinding2(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
    }

    public abstract void setModemInfo(SupportedModemAdapter modemInfo);

    @Nullable
    public SupportedModemAdapter getModemInfo() {
        return modemInfo;
    }
}
