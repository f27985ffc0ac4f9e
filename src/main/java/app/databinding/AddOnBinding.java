/*
 * Abstract base for an add-on row with a check box and a primary button. It holds four bindable
 * inputs: an AddOn, an AddonInfo, a selected flag and a link-click listener. The four setters are
 * abstract, so subclasses decide how each input reaches the views, and the base only stores the
 * views given to its constructor.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

abstract public class AddOnBinding extends ViewDataBinding  {
    // views
    @NonNull
    public final android.widget.CheckBox checkBox;
    @NonNull
    public final android.widget.Button primaryButton;
    // variables
    @Bindable
    protected au.com.velnelor.portal.express.mobileapi.model.entertainment.AddOn mAddOn;
    @Bindable
    protected au.com.velnelor.portal.express.mobileapi.model.entertainment.AddonInfo mAddonInfo;
    @Bindable
    protected boolean mSelected;
    @Bindable
    protected au.com.velnelor.express.views.binding.TextAttributeAdapter.OnLinkClickListener mAdapterStyle;

    protected AddOnBinding(@Nullable Object _bindingComponent, @NonNull View _root, int localFieldCount
        , @NonNull android.widget.Button primaryButton
        , @NonNull android.widget.CheckBox checkBox) {
        super(_bindingComponent, _root, localFieldCount);
        this.checkBox = checkBox;
        this.primaryButton = primaryButton;
    }
    public abstract void setAddOn(@Nullable au.com.velnelor.portal.express.mobileapi.model.entertainment.AddOn AddOn);

    public abstract void setAddonInfo(@Nullable au.com.velnelor.portal.express.mobileapi.model.entertainment.AddonInfo AddonInfo);

    public abstract void setSelected(boolean Selected);

    public abstract void setAdapterStyle(@Nullable au.com.velnelor.express.views.binding.TextAttributeAdapter.OnLinkClickListener AdapterStyle);
}
