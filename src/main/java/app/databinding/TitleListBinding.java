/*
 * Abstract binding base pairing a title text view with a LinearLayout container. Both are final
 * fields set at construction, and no bindable variables are declared.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TitleListBinding extends ViewDataBinding {
    @NonNull
    public final TextView title;
    @NonNull
    public final LinearLayout container;

    protected TitleListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView title, LinearLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
        this.container = container;
    }

}
