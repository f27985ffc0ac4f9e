/*
 * Exposes a constraint layout and a frame layout from one inflated view tree as final fields; the
 * protected constructor hands the binding component, root and local field count to ViewDataBinding
 * and stores both containers.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ConstraintFrameBinding extends ViewDataBinding {

    public final ConstraintLayout constraintContainer;
    public final FrameLayout frameContainer;

    protected ConstraintFrameBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout constraintContainer, FrameLayout frameContainer) {
        super(bindingComponent, root, localFieldCount);
        this.constraintContainer = constraintContainer;
        this.frameContainer = frameContainer;
    }
}
