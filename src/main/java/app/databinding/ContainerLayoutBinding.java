/*
 * Holds the root ConstraintLayout and two FrameLayout containers of one layout, which a subclass
 * finds and passes in; it declares no variables.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import app.databinding2.ToolbarBinding;
import androidx.annotation.NonNull;

/** Generated-style base of the binding of one layout: its views and variables; the subclass binds them. */
public abstract class ContainerLayoutBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout mainLayout;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final FrameLayout frameLayout2;

    /**
     * The ViewDataBinding constructor runs first, and then the three views are kept in the order
     * the subclass passes them. The fields are final, so they stay fixed for the binding's
     * lifetime.
     */
    protected ContainerLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout mainLayout, FrameLayout frameLayout, FrameLayout frameLayout2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mainLayout = mainLayout;
        this.frameLayout = frameLayout;
        this.frameLayout2 = frameLayout2;
    }
}
