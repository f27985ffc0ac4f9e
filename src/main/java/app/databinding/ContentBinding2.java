/*
 * Abstract binding that only exposes an included fixed-image binding as its content field, passed
 * in by a concrete subclass.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ContentBinding2 extends ViewDataBinding {
    public final FixedImageBinding content;

    protected ContentBinding2(Object _bindingComponent, View _root, int _localFieldCount,
            FixedImageBinding content) {
        super(_bindingComponent, _root, _localFieldCount);
        this.content = content;
    }
}
