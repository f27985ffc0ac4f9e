/*
 * Abstract binding for a button with a message text. It holds the two views and two bindable
 * strings; the setters are abstract, and the getters return the stored strings or null.
 */
package app.databinding;

import androidx.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class DualTextButtonBinding extends ViewDataBinding {

    @Bindable
    protected String primaryText;

    @Bindable
    protected String secondaryText;

    public final Button actionButton;
    public final TextView messageText;

    /**
     * The Button is stored as actionButton and the TextView as messageText, in that argument
     * order.
     */
    protected DualTextButtonBinding(Object bindingComponent, View root, int localFieldCount,
            Button button, TextView textView) {
        super(bindingComponent, root, localFieldCount);
        this.actionButton = button;
        this.messageText = textView;
    }

    public abstract void setPrimaryText(String model);

    public abstract void setSecondaryText(String model);

    @Nullable
    public String getPrimaryText() {
        return primaryText;
    }

    @Nullable
    public String getSecondaryText() {
        return secondaryText;
    }
}
