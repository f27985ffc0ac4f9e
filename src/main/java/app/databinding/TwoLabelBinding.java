/*
 * Holds one LinearLayout container and two bindable strings, headline and caption. No setters or
 * getters are declared, so the values are reached only through the protected fields.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class TwoLabelBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout container;
    @Bindable
    protected String headline;
    @Bindable
    protected String caption;

    protected TwoLabelBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.LinearLayout container
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
    }
}
