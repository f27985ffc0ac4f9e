/*
 * Holds an icon and a LinearLayout container with one bindable message string. A subclass
 * implements setMessage, and getMessage returns mMessage as it stands, which is null until
 * assigned.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ImageMessageBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView iconView;
    @NonNull
    public final android.widget.LinearLayout containerView;
    // variables
    @Bindable
    protected java.lang.String mMessage;

    protected ImageMessageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView iconView, android.widget.LinearLayout containerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.containerView = containerView;
    }
    public abstract void setMessage(@Nullable java.lang.String Message);

    @Nullable
    public java.lang.String getMessage() {
        return mMessage;
    }
}
