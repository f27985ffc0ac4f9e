/*
 * Abstract binding base exposing an action button and a HeaderContentAppearanceView header, with
 * no bindable variables. The subclass supplies both views after mapping them from the root.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.views.layouts.HeaderContentAppearanceView;

public abstract class HeaderAppearanceBinding extends ViewDataBinding {

    public final Button actionButton;

    public final HeaderContentAppearanceView headerView;

    protected HeaderAppearanceBinding(Object _bindingComponent, View _root, int _localFieldCount, Button actionButton,
            HeaderContentAppearanceView headerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.headerView = headerView;
    }
}
