/*
 * Declares the typed base for a data-binding layout with an icon and two buttons. Its bindable
 * state is an add-on, the add-on's info and a subscribed flag. Concrete subclasses implement the
 * three setters, and the getters return the protected fields those setters fill. The two object
 * getters may return null until their setters have run.
 */
package app.databinding;

import androidx.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.portal.express.mobileapi.model.entertainment.AddOn;
import au.com.velnelor.portal.express.mobileapi.model.entertainment.AddonInfo;

public abstract class AddOnBinding3 extends ViewDataBinding {

    public final ImageView iconImage;

    public final Button primaryButton;

    public final Button secondaryButton;

    @Bindable
    protected AddOn addOn;

    @Bindable
    protected AddonInfo addonInfo;

    @Bindable
    protected boolean subscribed;

    protected AddOnBinding3(Object bindingComponent, View root, int localFieldCount, ImageView iconImage,
            Button primaryButton, Button secondaryButton) {
        super(bindingComponent, root, localFieldCount);
        this.iconImage = iconImage;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
    }

    /**
     * The abstract setters leave storing and rebinding to the concrete subclass, so a getter
     * reflects only what that subclass stored.
     */
    public abstract void setAddOn(AddOn addOn);

    public abstract void setSubscribed(boolean subscribed);

    public abstract void setAddonInfo(AddonInfo addonInfo);

    @Nullable
    public AddOn getAddOn() {
        return addOn;
    }

    /**
     * This is false until setSubscribed runs, because an unset boolean field defaults to false.
     */
    public boolean getSubscribed() {
        return subscribed;
    }

    @Nullable
    public AddonInfo getAddonInfo() {
        return addonInfo;
    }
}
