/*
 * Holds a LinearLayout container, a UsageBar and a usage TextView, with a bindable label string
 * and an Events value, both set through abstract setters that a subclass provides.
 */
package app.databinding;

import androidx.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.moa.entertainment.wifisecure.model.Events;
import au.com.velnelor.express.views.chart.UsageBar;

public abstract class UsageBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final UsageBar usageBar;

    @NonNull
    public final TextView usageText;

    @Bindable
    protected String label;

    @Bindable
    protected Events events;

    /**
     * The container, bar and text arrive in that order. All three have different types, so a wrong
     * order fails to compile.
     */
    protected UsageBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout container, UsageBar usageBar, TextView usageText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.usageBar = usageBar;
        this.usageText = usageText;
    }

    public abstract void setLabel(String label);

    public abstract void setEvents(Events events);

    /**
     * Both getters return null until the matching value has been stored.
     */
    @Nullable
    public String getLabel() {
        return label;
    }

    @Nullable
    public Events getEvents() {
        return events;
    }
}
