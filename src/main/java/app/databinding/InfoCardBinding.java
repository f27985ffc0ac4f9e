/*
 * Declares the shared shape of an info card binding: an icon, a container and two labels fixed at
 * construction, plus three bindable strings. Subclasses implement the three setters, so how a
 * change reaches the views depends on the subclass.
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

public abstract class InfoCardBinding extends ViewDataBinding {

    @NonNull
    public final ImageView icon;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final TextView primaryLabel;
    @NonNull
    public final TextView secondaryLabel;
    /**
     * Written only by the subclass setters; the getters just return the last stored value.
     */
    @Bindable
    @Nullable
    protected String footer;
    @Bindable
    @Nullable
    protected String subtitle;
    @Bindable
    @Nullable
    protected String title;


    /**
     * The view arguments come from a subclass that has already mapped the layout, and the local
     * field count goes straight to ViewDataBinding.
     */
    protected InfoCardBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView icon
            , LinearLayout container
            , TextView primaryLabel
            , TextView secondaryLabel
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.container = container;
        this.primaryLabel = primaryLabel;
        this.secondaryLabel = secondaryLabel;
    }

    @Nullable
    public String getSubtitle() {
        return subtitle;
    }

    @Nullable
    public String getTitle() {
        return title;
    }

    public abstract void setFooter(@Nullable String footer);

    public abstract void setTitle(@Nullable String title);

    public abstract void setSubtitle(@Nullable String subtitle);

    @Nullable
    public String getFooter() {
        return footer;
    }
}
