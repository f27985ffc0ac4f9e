/*
 * Exposes a layout whose only content is one included layout, reachable through the
 * FixedImageBinding field includedBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class IncludeBinding extends ViewDataBinding {
    public final FixedImageBinding includedBinding;

    protected IncludeBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FixedImageBinding includedBinding) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includedBinding = includedBinding;
    }
}
