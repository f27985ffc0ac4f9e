/*
 * Abstract binding base that only holds eight final view references passed in by the subclass, one
 * of them a ConstraintLayout Barrier; it has no bindable variables or setters.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;

/** Generated-style base of the binding of one layout: its views and variables; the subclass binds them. */
public abstract class BarrierLayoutBaseBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout frame;

    @NonNull
    public final Button button;

    @NonNull
    public final TextView textOne;

    /**
     * A Barrier is a ConstraintLayout helper whose position comes from the views it references; it
     * is not a view that draws content.
     */
    @NonNull
    public final Barrier barrier;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView textView;

    @NonNull
    public final TextView textTwo;

    @NonNull
    public final TextView textThree;

    /**
     * Four TextView arguments sit among the other types in this list, so swapping two of them
     * compiles but binds the wrong view.
     */
    protected BarrierLayoutBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout frame, Button button, TextView textOne, Barrier barrier, ImageView imageView, TextView textView, TextView textTwo, TextView textThree) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frame = frame;
        this.button = button;
        this.textOne = textOne;
        this.barrier = barrier;
        this.imageView = imageView;
        this.textView = textView;
        this.textTwo = textTwo;
        this.textThree = textThree;
    }
}
