/*
 * Abstract base for a layout with a single FrameLayout, exposed as a public final field, and no
 * bindable variables. Subclasses pass the frame along with the usual binding arguments.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

abstract public class FrameBinding extends ViewDataBinding  {
    // views
    @NonNull
    public final android.widget.FrameLayout frame;

    protected FrameBinding(@Nullable Object _bindingComponent, @NonNull View _root, int localFieldCount
        , @NonNull android.widget.FrameLayout frame) {
        super(_bindingComponent, _root, localFieldCount);
        this.frame = frame;
    }

}
