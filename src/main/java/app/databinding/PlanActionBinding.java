/*
 * Abstract binding base for a plan action view: an action button, title and detail text views, and
 * a ButtonLayout. The subclass passes each one in, and each is kept as a final public field. No
 * bindable variables or setters are declared here.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.views.layouts.ButtonLayout;

public abstract class PlanActionBinding extends ViewDataBinding {
    @NonNull
    public final Button actionButton;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView detailText;
    @NonNull
    public final ButtonLayout buttonLayout;

    protected PlanActionBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button actionButton, TextView titleText, TextView detailText,
            ButtonLayout buttonLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.titleText = titleText;
        this.detailText = detailText;
        this.buttonLayout = buttonLayout;
    }

}
