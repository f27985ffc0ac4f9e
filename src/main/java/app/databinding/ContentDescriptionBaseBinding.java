package app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import au.com.velnelor.express.R;
import androidx.databinding.ViewDataBinding;

/** Generated-style base of the binding of one layout: its views and variables; the subclass binds them. */
public abstract class ContentDescriptionBaseBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView icon;

    @NonNull
    public final android.widget.Button label;

    @NonNull
    public final android.widget.RelativeLayout container;

    protected ContentDescriptionBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView icon, android.widget.Button label, android.widget.RelativeLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.label = label;
        this.container = container;
    }
}
