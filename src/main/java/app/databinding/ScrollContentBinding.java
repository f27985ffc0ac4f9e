/*
 * Abstract binding with no variables that only exposes three views of its layout: a
 * ConstraintLayout, a FrameLayout container and a NestedScrollView, all fixed at construction for
 * callers to use directly.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ScrollContentBinding extends ViewDataBinding {

    // views
    public final androidx.constraintlayout.widget.ConstraintLayout constraintRoot;
    public final android.widget.FrameLayout frameContainer;
    public final androidx.core.widget.NestedScrollView scrollView;

    /**
     * A subclass must pass the three views in this order to land in the matching fields.
     */
    protected ScrollContentBinding(Object component, View root, int localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout constraintRoot
        , android.widget.FrameLayout frameContainer
        , androidx.core.widget.NestedScrollView scrollView) {
        super(component, root, localFieldCount);
          this.constraintRoot = constraintRoot;
          this.frameContainer = frameContainer;
          this.scrollView = scrollView;
    }

}
