/*
 * Binding base for an add-on info row with a container, an action button and a price text. It
 * declares four bindable values with abstract setters for a subclass to implement. Only the add-on
 * info has a getter, and that getter reads the protected field as stored.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.portal.express.mobileapi.model.entertainment.AddonInfo;

public abstract class AddonInfoBinding2 extends ViewDataBinding {
    public final LinearLayout containerLayout;

    public final Button actionButton;

    public final TextView priceText;

    @Bindable
    protected AddonInfo addonInfo;
    @Bindable
    protected boolean enabled;
    @Bindable
    protected String title;
    @Bindable
    protected String subtitle;

    /**
     * The views are stored in the order passed. The binding component, root and local field count
     * go to ViewDataBinding unchanged.
     */
    protected AddonInfoBinding2(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout containerLayout, Button actionButton, TextView priceText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.containerLayout = containerLayout;
        this.actionButton = actionButton;
        this.priceText = priceText;
    }

    public abstract void setAddonInfo(AddonInfo addonInfo);
    /**
     * Has no Nullable annotation, yet returns null until setAddonInfo stores a value.
     */
    public AddonInfo getAddonInfo() {
        return this.addonInfo;
    }

    public abstract void setEnabled(boolean enabled);

    public abstract void setTitle(String title);

    public abstract void setSubtitle(String subtitle);
}
