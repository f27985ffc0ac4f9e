/*
 * Abstract data-binding base for a card inside a constraint layout, with title, subtitle, caption,
 * detail and footer text views, leading and trailing icons and an action button. The bindable
 * heading, body, enabled and showIcon values are stored by subclass setters and read back through
 * the getters.
 */
package app.databinding;

import androidx.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class StatusCardBinding extends ViewDataBinding {
    public final ImageView trailingIcon;
    public final ImageView leadingIcon;
    public final TextView captionView;
    public final TextView detailView;
    public final Button actionButton;
    public final TextView footerView;
    public final ConstraintLayout cardLayout;
    public final TextView subtitleView;
    public final TextView titleView;
    @Bindable
    protected String body;
    @Bindable
    protected String heading;
    @Bindable
    protected boolean enabled;
    @Bindable
    protected boolean showIcon;

    /**
     * The parameters come in a different order from the field declarations, so a subclass must
     * pass views by parameter position; the assignments below store each argument in the field of
     * the same name.
     */
    protected StatusCardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button actionButton
        , TextView titleView
        , TextView subtitleView
        , ImageView leadingIcon
        , ConstraintLayout cardLayout
        , ImageView trailingIcon
        , TextView captionView
        , TextView detailView
        , TextView footerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.trailingIcon = trailingIcon;
        this.leadingIcon = leadingIcon;
        this.captionView = captionView;
        this.detailView = detailView;
        this.actionButton = actionButton;
        this.footerView = footerView;
        this.cardLayout = cardLayout;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
    }
    /**
     * The boolean getters use the is- prefix, unlike the get- getters for the two strings.
     */
    public boolean isShowIcon() { return showIcon; }
    public boolean isEnabled() { return enabled; }
    public abstract void setHeading(String Heading);
    public abstract void setEnabled(boolean Enabled);
    public abstract void setBody(String Body);
    public abstract void setShowIcon(boolean ShowIcon);

    @Nullable
    public String getHeading() {
        return heading;
    }

    @Nullable
    public String getBody() {
        return body;
    }
}
