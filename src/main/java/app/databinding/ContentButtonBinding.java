/*
 * Pairs a button with an included FixedImageBinding. The nested binding is exposed as the content
 * field, so callers reach its views through it; no bindable variables are declared.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ContentButtonBinding extends ViewDataBinding {
    @NonNull
    public final FixedImageBinding content;
    @NonNull
    public final android.widget.Button button;

    protected ContentButtonBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FixedImageBinding content
        , android.widget.Button button
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.content = content;
        this.button = button;
    }

}
