/*
 * Wraps one action button with a bindable click listener and a loading flag; a subclass implements
 * the setters that apply them.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ClickButtonBinding extends ViewDataBinding {
    public final Button actionButton;

    /**
     * Starts null, so this class attaches nothing to the button by itself.
     */
    @Bindable
    protected View.OnClickListener mClickHandler;

    @Bindable
    protected boolean mLoading;

    protected ClickButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button actionButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
    }

    public abstract void setClickHandler(View.OnClickListener clickHandler);

    public abstract void setLoading(boolean loading);
}
