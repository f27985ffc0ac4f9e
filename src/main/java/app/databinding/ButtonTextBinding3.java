/*
 * Abstract data-binding base that only holds view references: an included FixedRatioImageBinding3
 * for the icon, an action button and a text label. It declares no bindable variables, so the
 * constructor just forwards three arguments to ViewDataBinding and stores the views.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ButtonTextBinding3 extends ViewDataBinding {
    public final FixedRatioImageBinding3 icon;
    public final Button actionButton;
    public final TextView label;
    protected ButtonTextBinding3(Object _bindingComponent, View _root, int _localFieldCount
        , FixedRatioImageBinding3 icon
        , Button actionButton
        , TextView label
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.actionButton = actionButton;
        this.label = label;
    }
}
