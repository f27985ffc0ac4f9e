/*
 * Declares a three-unit timer binding. Each unit is a two-option binding set once in the
 * constructor. Four bindable values (timer type, icon, label and badge) are stored by the abstract
 * setters a subclass implements, and that subclass pushes them into the units.
 */
package app.binding2;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.views.layouts.TimerLayout;

public abstract class TimerUnitsBinding extends ViewDataBinding {

    public final TwoOptionBinding firstUnit;
    public final TwoOptionBinding secondUnit;
    public final TwoOptionBinding thirdUnit;

    protected TimerUnitsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TwoOptionBinding firstUnit
        , TwoOptionBinding secondUnit
        , TwoOptionBinding thirdUnit
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstUnit = firstUnit;
        this.secondUnit = secondUnit;
        this.thirdUnit = thirdUnit;
    }
    /**
     * Read at rebind time to choose which unit options are selected.
     */
    @Bindable
    protected TimerLayout.TimerType mTimerType;
    @Bindable
    protected Drawable mIcon;
    @Bindable
    protected String mLabel;
    @Bindable
    protected Drawable mBadge;

    public abstract void setIcon(Drawable icon);
    public abstract void setLabel(String label);
    public abstract void setBadge(Drawable badge);
    public abstract void setTimerType(TimerLayout.TimerType timerType);
}
