/*
 * Abstract base for a menu row binding. It exposes a root layout, a title, an icon, a chevron
 * image and a toggle switch as public final views, and holds one bindable Menu value. A subclass
 * implements setMenu and decides which of these views the menu drives.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.moa.navigation.Menu;
import au.com.velnelor.express.views.widgets.ToggleSwitch;

@SuppressWarnings("unchecked")
public abstract class MenuBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView title;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final ImageView chevron;
    @NonNull
    public final ToggleSwitch toggle;
    /**
     * Null until a subclass's setMenu writes it.
     */
    @Bindable
    protected Menu menu;

    protected MenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
                          LinearLayout rootLayout, TextView title, ImageView icon, ImageView chevron, ToggleSwitch toggle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.title = title;
        this.icon = icon;
        this.chevron = chevron;
        this.toggle = toggle;
    }
    public abstract void setMenu(@Nullable Menu menu);
}
