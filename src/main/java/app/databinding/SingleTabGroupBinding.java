/*
 * Wraps a single SingleTabGroup widget found in the layout; it declares no bindable variables, so
 * callers use the view directly.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SingleTabGroupBinding extends ViewDataBinding {
    @NonNull
    public final au.com.velnelor.express.views.widgets.SingleTabGroup singleTabGroup;

    protected SingleTabGroupBinding(Object _bindingComponent, View _root, int _localFieldCount
        , au.com.velnelor.express.views.widgets.SingleTabGroup singleTabGroup
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.singleTabGroup = singleTabGroup;
    }

}
