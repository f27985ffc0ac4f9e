package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of the bottom actions: icon, action button, label and content. The bindable
 * loading flag is written only through setLoading.
 */
public abstract class AuthCallback extends ViewDataBinding {

    public final ImageView icon;
    public final Button actionButton;
    public final TextView labelText;
    public final LinearLayout contentLayout;

    @Bindable
    protected boolean loading;

    protected AuthCallback(Object bindingComponent, View root, int localFieldCount, ImageView icon,
                           Button actionButton, TextView labelText, LinearLayout contentLayout) {
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
        this.actionButton = actionButton;
        this.labelText = labelText;
        this.contentLayout = contentLayout;
    }

    public abstract void setLoading(boolean loading);
}
