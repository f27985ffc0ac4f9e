package app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import au.com.velnelor.express.R;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/** Generated-style base of the binding of one layout: its views and variables; the subclass binds them. */
public abstract class HeaderContentGroupBaseBinding extends ViewDataBinding {
    @NonNull
    public final au.com.velnelor.express.views.layouts.HeaderContentView fourthItem;

    @Bindable
    protected boolean visible;

    protected HeaderContentGroupBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, au.com.velnelor.express.views.layouts.HeaderContentView fourthItem) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fourthItem = fourthItem;
    }

    public abstract void setVisible(boolean visible);
}
