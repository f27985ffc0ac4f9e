/*
 * Abstract binding base that exposes one action button, supplied by a subclass constructor, as a
 * public final field.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

public abstract class ButtonLayoutBinding5 extends ViewDataBinding {

    public final Button actionButton;

    protected ButtonLayoutBinding5(Object bindingComponent, View view, int localFieldCount,
        Button actionButton) {
        super(bindingComponent, view, localFieldCount);
        this.actionButton = actionButton;
    }

}
