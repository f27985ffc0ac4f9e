/*
 * Base binding for a layout with a title, an icon and a subtitle. It holds text, visibility,
 * active and retry values. Subclasses implement the three abstract setters, and the getters return
 * whatever value was last stored.
 */
package app.databinding;

import androidx.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class BadgeBinding extends ViewDataBinding {
    @Bindable
    protected String text;

    @Bindable
    protected boolean visible;

    @Bindable
    protected boolean active;

    public final TextView titleView;

    public final ImageView iconView;

    public final TextView subtitleView;

    protected BadgeBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleView, ImageView iconView, TextView subtitleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.iconView = iconView;
        this.subtitleView = subtitleView;
    }

    public abstract void setText(String text);

    public abstract void setVisible(boolean visible);

    public abstract void setActive(boolean active);

    @Nullable
    public String getText() {
        return text;
    }

    public boolean getVisible() {
        return visible;
    }

    @Bindable
    protected boolean retry;

    /**
     * Only assigns the field; it calls neither notifyPropertyChanged nor requestRebind, so on its
     * own it does not mark the binding as changed.
     */
    public void setRetry(boolean retry) {
        this.retry = retry;
    }
}
