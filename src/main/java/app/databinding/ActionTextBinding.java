/*
 * Abstract base for a layout with a button, a message text view and a linear content layout. It
 * keeps the three views as public final fields and passes the binding component, root view and
 * observable-field count up to ViewDataBinding; subclasses do the mapping and updates.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

abstract public class ActionTextBinding extends ViewDataBinding  {
    // views
    @NonNull
    public final android.widget.Button actionButton;
    @NonNull
    public final android.widget.LinearLayout contentLayout;
    @NonNull
    public final android.widget.TextView messageText;

    protected ActionTextBinding(@Nullable Object _bindingComponent, @NonNull View _root, int localFieldCount
        , @NonNull android.widget.Button actionButton
        , @NonNull android.widget.TextView messageText
        , @NonNull android.widget.LinearLayout contentLayout) {
        super(_bindingComponent, _root, localFieldCount);
        this.actionButton = actionButton;
        this.messageText = messageText;
        this.contentLayout = contentLayout;
    }

}
