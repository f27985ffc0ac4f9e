/*
 * Abstract base for a data binding that exposes four views of a card, an icon, an action button
 * and two text views, as public final fields. It declares no bindable variables; a subclass
 * locates the views and passes them to this constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings("unchecked")
public abstract class ButtonCardBinding extends ViewDataBinding {
    @NonNull
    public final ImageView icon;
    @NonNull
    public final Button actionButton;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView messageText;

    protected ButtonCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                ImageView icon, Button actionButton, TextView titleText, TextView messageText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.actionButton = actionButton;
        this.titleText = titleText;
        this.messageText = messageText;
    }
}
