/*
 * Abstract binding base for five buttons with caption and footer text views. It carries three
 * bindable flags (expanded, highlighted, locked) and a bindable TextAttributeAdapter link click
 * listener. Subclasses implement the four setters. Only the listener has a getter, so the flags
 * cannot be read back through this class.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.views.binding.TextAttributeAdapter;

public abstract class ToggleButtonsBinding extends ViewDataBinding {
    @NonNull
    public final Button leftButton;
    @NonNull
    public final Button centerButton;
    @NonNull
    public final Button rightButton;
    @NonNull
    public final Button fourthButton;
    @NonNull
    public final Button fifthButton;
    @NonNull
    public final TextView caption;
    @NonNull
    public final TextView footer;
    @Bindable
    protected boolean mExpanded;
    @Bindable
    protected boolean mHighlighted;
    @Bindable
    protected boolean mLocked;
    /**
     * Holds a TextAttributeAdapter.OnLinkClickListener, and getMode returns it as the setMode
     * implementation last stored it.
     */
    @Bindable
    protected TextAttributeAdapter.OnLinkClickListener mMode;

    /**
     * The five Button parameters share one type, so passing them in another order compiles but
     * attaches the wrong view to each field.
     */
    protected ToggleButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button leftButton, Button centerButton, Button rightButton, Button fourthButton,
            Button fifthButton, TextView caption, TextView footer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftButton = leftButton;
        this.centerButton = centerButton;
        this.rightButton = rightButton;
        this.fourthButton = fourthButton;
        this.fifthButton = fifthButton;
        this.caption = caption;
        this.footer = footer;
    }

    public abstract void setExpanded(boolean expanded);

    public abstract void setHighlighted(boolean highlighted);

    public abstract void setLocked(boolean locked);

    public abstract void setMode(@Nullable TextAttributeAdapter.OnLinkClickListener mode);

    @Nullable
    public TextAttributeAdapter.OnLinkClickListener getMode() {
        return mMode;
    }
}
