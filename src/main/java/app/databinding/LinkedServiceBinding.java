/*
 * Abstract base for a layout binding that holds title, subtitle, icon and container views, plus
 * three bindable inputs (a link flag, an icon flag and a LinkedService) for a subclass to apply.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.portal.express.mobileapi.model.profile.LinkedService;

public abstract class LinkedServiceBinding extends ViewDataBinding {
    public final TextView titleView;
    public final TextView subtitleView;
    public final ImageView iconView;
    public final RelativeLayout container;
    /**
     * The bindable fields are only declared here; this class itself never reads or writes them.
     */
    @Bindable
    protected boolean mShowLink;
    @Bindable
    protected boolean mShowIcon;
    @Bindable
    protected LinkedService mLinkedService;

    protected LinkedServiceBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleView, TextView subtitleView, ImageView iconView, RelativeLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.iconView = iconView;
        this.container = container;
    }
}
