/*
 * Abstract binding with no views and no variables; it only forwards the component, root and local
 * field count to its base.
 */
package app.databinding;

public abstract class EmptyLayoutBinding2 extends androidx.databinding.ViewDataBinding {

    protected EmptyLayoutBinding2(Object bindingComponent, android.view.View root,
        int localFieldCount
        ) {
        super(bindingComponent, root, localFieldCount);
    }
}
