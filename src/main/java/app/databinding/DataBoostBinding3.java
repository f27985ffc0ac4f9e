/*
 * Abstract binding exposing a title text view, an action button and an icon image view, plus one
 * bindable view model whose setter a concrete subclass must supply.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.moa.entertainment.datapacks.allinone.DataBoostChooserViewModel;

public abstract class DataBoostBinding3 extends ViewDataBinding {
    public final TextView title;
    public final Button action;
    public final ImageView icon;
    @Bindable
    protected DataBoostChooserViewModel mViewModel;

    protected DataBoostBinding3(Object _bindingComponent, View _root, int _localFieldCount,
            TextView title, Button action, ImageView icon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
        this.action = action;
        this.icon = icon;
    }

    public abstract void setViewModel(DataBoostChooserViewModel viewModel);
}
