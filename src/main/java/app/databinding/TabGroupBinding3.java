/*
 * Holds one SingleTabGroup under the field name tabGroup and has no bindable variables; subclasses
 * pass the widget in through the constructor.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TabGroupBinding3 extends ViewDataBinding {
    @NonNull
    public final au.com.velnelor.express.views.widgets.SingleTabGroup tabGroup;

    protected TabGroupBinding3(Object _bindingComponent, View _root, int _localFieldCount
        , au.com.velnelor.express.views.widgets.SingleTabGroup tabGroup
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabGroup = tabGroup;
    }

}
