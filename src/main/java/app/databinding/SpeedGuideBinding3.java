/*
 * Carries one bindable adapter and no view fields. A subclass's setAdapter decides which view of
 * the layout receives it, and the field starts null.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.moa.datacontrol.DCSpeedGuideAdapter;

public abstract class SpeedGuideBinding3 extends ViewDataBinding {
    @Bindable
    protected DCSpeedGuideAdapter mAdapter;

    protected SpeedGuideBinding3(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setAdapter(DCSpeedGuideAdapter adapter);
}
