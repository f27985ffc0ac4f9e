/*
 * Binds an icon, a relative-layout badge container and its label to an integer badge count whose
 * setter a subclass implements.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ImageRelativeBinding extends ViewDataBinding {
    public final RelativeLayout badgeContainer;

    public final TextView badgeLabel;

    public final ImageView iconView;

    /**
     * Defaults to zero until setBadgeCount runs; the subclass decides how zero or negative counts
     * appear in badgeLabel.
     */
    @Bindable
    protected int mBadgeCount;

    protected ImageRelativeBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView iconView, RelativeLayout badgeContainer, TextView badgeLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.badgeContainer = badgeContainer;
        this.badgeLabel = badgeLabel;
    }

    public abstract void setBadgeCount(int badgeCount);
}
