/*
 * Holds a label, a value and a hint TextView plus primary and secondary buttons, with no bindable
 * variables. Callers set text and click handling directly on these public final views, which the
 * constructor stores after passing the root to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TextButtonsBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView labelView;
    @NonNull
    public final android.widget.TextView valueView;
    @NonNull
    public final android.widget.TextView hintView;
    @NonNull
    public final android.widget.Button primaryButton;
    @NonNull
    public final android.widget.Button secondaryButton;

    protected TextButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView labelView, android.widget.TextView valueView, android.widget.TextView hintView
        , android.widget.Button primaryButton, android.widget.Button secondaryButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.labelView = labelView;
        this.valueView = valueView;
        this.hintView = hintView;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
    }
}
