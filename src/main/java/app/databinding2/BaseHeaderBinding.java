/*
 * Abstract holder for a header layout. It keeps the root ConstraintLayout that a subclass passes
 * in, plus a bindable HeaderInfo that concrete subclasses store and render through setHeader.
 */
package app.databinding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import model.HeaderInfo;

public abstract class BaseHeaderBinding extends ViewDataBinding {

    public final ConstraintLayout rootLayout;

    @Bindable
    protected HeaderInfo header;

    protected BaseHeaderBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout rootLayout) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
    }

    public abstract void setHeader(HeaderInfo header);
}
