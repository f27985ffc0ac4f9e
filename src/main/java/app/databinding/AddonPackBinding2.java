/*
 * Declares the binding for an add-on pack row. The constructor stores four views once as final
 * fields. It also holds one bindable AddonPacks value, which a concrete subclass writes through
 * setAddonPacks.
 */
package app.databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.portal.express.mobileapi.model.entertainment.AddonPacks;

public abstract class AddonPackBinding2 extends ViewDataBinding {

    public final TextView nameText;
    public final TextView priceText;
    public final TextView descText;
    public final RadioButton radioButton;

    @Bindable
    protected AddonPacks addonPacks;

    protected AddonPackBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      TextView nameText,
      TextView priceText, TextView descText, RadioButton radioButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameText = nameText;
        this.priceText = priceText;
        this.descText = descText;
        this.radioButton = radioButton;
    }

    /**
     * This is the only public way to set the pack, and no getter is declared, so callers cannot
     * read it back from here.
     */
    public abstract void setAddonPacks(AddonPacks addonPacks);
}
