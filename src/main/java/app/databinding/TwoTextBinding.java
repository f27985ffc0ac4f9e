/*
 * Abstract data-binding base for a button with two text views. The bindable primary and secondary
 * strings are stored by subclass setters and returned by the getters, and either may be null.
 */
package app.databinding;

import androidx.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class TwoTextBinding extends ViewDataBinding {
    public final Button button;
    public final TextView firstText;
    public final TextView secondText;
    /**
     * Which of firstText and secondText shows primary or secondary is set in the subclass binding
     * pass; nothing here pairs them.
     */
    @Bindable
    protected String secondary;
    @Bindable
    protected String primary;

    protected TwoTextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button button
        , TextView firstText
        , TextView secondText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.firstText = firstText;
        this.secondText = secondText;
    }
    public abstract void setSecondary(String Secondary);
    public abstract void setPrimary(String Primary);

    @Nullable
    public String getSecondary() {
        return secondary;
    }

    @Nullable
    public String getPrimary() {
        return primary;
    }
}
