/*
 * Abstract binding base for an add-on detail view with an icon, a HeaderContentView header and two
 * text views. It holds AddonInfo and AddOn as bindable fields that concrete subclasses fill
 * through the abstract setters. Only AddonInfo can be read back here.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.views.layouts.HeaderContentView;
import au.com.velnelor.portal.express.mobileapi.model.entertainment.AddOn;
import au.com.velnelor.portal.express.mobileapi.model.entertainment.AddonInfo;

public abstract class AddonDetailBinding extends ViewDataBinding {
    @NonNull
    public final ImageView icon;
    @NonNull
    public final HeaderContentView header;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView subtitle;
    @Bindable
    protected AddonInfo mAddonInfo;
    @Bindable
    protected AddOn mAddOn;

    protected AddonDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView icon, HeaderContentView header, TextView title, TextView subtitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.header = header;
        this.title = title;
        this.subtitle = subtitle;
    }

    public abstract void setAddonInfo(@Nullable AddonInfo addonInfo);

    public abstract void setAddOn(@Nullable AddOn addOn);

    /**
     * Returns whatever a subclass setter last stored. This class never assigns mAddonInfo, so the
     * value reads null until a subclass does.
     */
    @Nullable
    public AddonInfo getAddonInfo() {
        return mAddonInfo;
    }
}
