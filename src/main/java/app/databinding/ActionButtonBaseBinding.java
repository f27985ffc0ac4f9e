package app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import au.com.velnelor.express.R;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/** Generated-style base of the binding of one layout: its views and variables; the subclass binds them. */
public abstract class ActionButtonBaseBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.Button button;

    @Bindable
    protected swipe.ActionListener listener;

    protected ActionButtonBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.Button button) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
    }

    public abstract void setListener(@Nullable swipe.ActionListener listener);
}
