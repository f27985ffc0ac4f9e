/*
 * Declares the views for one add-on pack entry: a checkbox plus name, price, detail, status and
 * footer text views. The bound AddonPacks is kept in @Bindable mAddonPacks. Subclasses implement
 * setAddonPacks, and getAddonPacks returns the stored value, which may be null.
 */
package app.databinding;

import androidx.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.portal.express.mobileapi.model.entertainment.AddonPacks;

public abstract class AddonPacksBinding extends ViewDataBinding {
    public final AppCompatCheckBox checkBox;

    public final TextView detailView;

    public final TextView footerView;

    public final TextView nameView;

    public final TextView priceView;

    public final TextView statusView;

    @Bindable
    protected AddonPacks mAddonPacks;

    /**
     * Subclass super calls supply the views by position as checkBox, name, price, detail, status,
     * footer. The assignments below go by name, so that order must stay in step with every caller.
     */
    protected AddonPacksBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatCheckBox checkBox, TextView nameView, TextView priceView, TextView detailView,
        TextView statusView, TextView footerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox;
        this.detailView = detailView;
        this.footerView = footerView;
        this.nameView = nameView;
        this.priceView = priceView;
        this.statusView = statusView;
    }

    public abstract void setAddonPacks(AddonPacks addonPacks);

    @Nullable
    public AddonPacks getAddonPacks() {
        return mAddonPacks;
    }
}
