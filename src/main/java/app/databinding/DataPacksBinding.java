/*
 * Base binding holding one RadioButton, a bindable DataPacks value and a checked flag; a subclass
 * supplies both setters.
 */
package app.databinding;

import androidx.annotation.Nullable;
import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.portal.express.mobileapi.model.entertainment.DataPacks;

public abstract class DataPacksBinding extends ViewDataBinding {

    @NonNull
    public final RadioButton radioButton;

    /**
     * The field is protected so a subclass can store into it; getDataPacks returns null until a
     * value has been stored.
     */
    @Bindable
    protected DataPacks dataPacks;

    @Bindable
    protected boolean checked;

    protected DataPacksBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RadioButton radioButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.radioButton = radioButton;
    }

    public abstract void setDataPacks(DataPacks dataPacks);

    public abstract void setChecked(boolean checked);

    /**
     * Returns the stored flag, which is false until set.
     */
    public boolean getChecked() {
        return this.checked;
    }

    @Nullable
    public DataPacks getDataPacks() {
        return dataPacks;
    }
}
