package app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Generated-style base of the binding of one layout: its views and variables; the subclass binds them. */
public abstract class SingleTabGroupBaseBinding extends ViewDataBinding {
    @NonNull
    public final au.com.velnelor.express.views.widgets.SingleTabGroup tabGroup;

    protected SingleTabGroupBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, au.com.velnelor.express.views.widgets.SingleTabGroup tabGroup) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabGroup = tabGroup;
    }
}
