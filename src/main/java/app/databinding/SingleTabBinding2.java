/*
 * Stores a single SingleTabGroup widget after handing the root view to ViewDataBinding. With no
 * bindable values, the binding serves only as typed access to that widget.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SingleTabBinding2 extends ViewDataBinding {
    @NonNull
    public final au.com.velnelor.express.views.widgets.SingleTabGroup tabGroup;

    protected SingleTabBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , au.com.velnelor.express.views.widgets.SingleTabGroup tabGroup
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabGroup = tabGroup;
    }
}
