/*
 * Declares the base binding for a layout with a container, left and right buttons and a toggle
 * switch, exposing them as final views and holding four nullable Boolean visibility flags marked
 * @Bindable. The four setters are abstract, so storing each flag and refreshing the views is left
 * to each subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.views.widgets.ToggleSwitch;

public abstract class AbstractToggleBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final RelativeLayout leftButton;
    @NonNull
    public final RelativeLayout rightButton;
    @NonNull
    public final ToggleSwitch toggleSwitch;
    @Bindable
    protected Boolean badgeVisible;
    @Bindable
    protected Boolean dividerVisible;
    @Bindable
    protected Boolean subtitleVisible;
    @Bindable
    protected Boolean titleVisible;
    /**
     * Passes the binding component, root and local field count to ViewDataBinding and keeps the
     * four views. The visibility flags stay null until a subclass setter assigns them.
     */
    protected AbstractToggleBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout leftButton, RelativeLayout rightButton, LinearLayout container, ToggleSwitch toggleSwitch) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.leftButton = leftButton;
        this.rightButton = rightButton;
        this.toggleSwitch = toggleSwitch;
    }

    public abstract void setTitleVisible(@Nullable Boolean TitleVisible);

    public abstract void setSubtitleVisible(@Nullable Boolean SubtitleVisible);

    public abstract void setDividerVisible(@Nullable Boolean DividerVisible);

    public abstract void setBadgeVisible(@Nullable Boolean BadgeVisible);
}
