/*
 * Abstract binding holding two fixed view references, a retry button and a ButtonLayout, with no
 * bindable variables.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.views.layouts.ButtonLayout;

public abstract class ButtonLayoutBinding10 extends ViewDataBinding {

    public final Button retryButton;
    public final ButtonLayout actions;

    /**
     * The parameter named button is stored as retryButton.
     */
    protected ButtonLayoutBinding10(Object bindingComponent, View root, int localFieldCount,
            Button button, ButtonLayout actions) {
        super(bindingComponent, root, localFieldCount);
        this.retryButton = button;
        this.actions = actions;
    }

}
