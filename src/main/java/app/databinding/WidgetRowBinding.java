/*
 * Binding for a widget row with two buttons, two switches, a label and two linear layouts. It is
 * bound to a WidgetObject plus checked, enabled, title and subtitle values. The constructor stores
 * the seven views once. Widget, checked and title each have both an abstract setter and a getter
 * that returns the field as stored.
 */
package app.databinding;

import androidx.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.moa.widget.WidgetObject;

public abstract class WidgetRowBinding extends ViewDataBinding {
    public final Button leftButton;
    public final Button rightButton;
    public final LinearLayout rowLayout;
    public final TextView labelText;
    public final LinearLayout contentLayout;
    public final Switch firstSwitch;
    public final Switch secondSwitch;

    /**
     * Starts null, as do title and subtitle, which is why the widget and title getters are marked
     * Nullable.
     */
    @Bindable
    protected WidgetObject widget;
    @Bindable
    protected boolean checked;
    @Bindable
    protected boolean enabled;
    @Bindable
    protected String title;
    @Bindable
    protected String subtitle;

    protected WidgetRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button leftButton, Button rightButton, LinearLayout rowLayout, TextView labelText,
            LinearLayout contentLayout, Switch firstSwitch, Switch secondSwitch) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftButton = leftButton;
        this.rightButton = rightButton;
        this.rowLayout = rowLayout;
        this.labelText = labelText;
        this.contentLayout = contentLayout;
        this.firstSwitch = firstSwitch;
        this.secondSwitch = secondSwitch;
    }

    public abstract void setWidget(WidgetObject widget);

    public abstract void setChecked(boolean checked);

    public abstract void setTitle(String title);

    @Nullable
    public WidgetObject getWidget() {
        return widget;
    }

    /**
     * Named getChecked rather than isChecked; returns false until a value is stored.
     */
    public boolean getChecked() {
        return checked;
    }

    @Nullable
    public String getTitle() {
        return title;
    }
}
