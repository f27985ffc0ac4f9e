/*
 * Binding base with no view references and one bindable speed-guide data value. A subclass
 * implements the setter that stores and binds it, and the getter returns the field, which is null
 * until set.
 */
package app.databinding;

import androidx.annotation.Nullable;
import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.moa.datacontrol.DCSpeedGuideAdapter;

public abstract class SpeedGuideBinding extends ViewDataBinding {
    @Bindable
    protected DCSpeedGuideAdapter.SpeedGuideData speedGuideData;

    protected SpeedGuideBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setSpeedGuideData(DCSpeedGuideAdapter.SpeedGuideData speedGuideData);

    @Nullable
    public DCSpeedGuideAdapter.SpeedGuideData getSpeedGuideData() {
        return speedGuideData;
    }
}
