/*
 * Holds the views for one Hyperion signal entry: an image, three labels and a button, plus
 * bindable drawable and signal fields kept protected for subclasses.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.moa.model.Hyperion;

public abstract class HyperionBinding extends ViewDataBinding {

    /**
     * Marked nullable, unlike the other views, so callers must check it before use.
     */
    @Nullable
    public final Button button;
    @NonNull
    public final ImageView image;
    @Bindable
    protected Drawable drawable;
    @Bindable
    protected Hyperion signal;
    @NonNull
    public final TextView time;
    @NonNull
    public final TextView addKeepAlive;

    @NonNull
    public final TextView location;

    /**
     * Stores only the views, in the order given; drawable and signal are not set here and start as
     * null.
     */
    protected HyperionBinding(Object bindingComponent, View root, int localFieldCount, Button button, ImageView image, TextView time, TextView addKeepAlive, TextView location) {
        super(bindingComponent, root, localFieldCount);
        this.button = button;
        this.image = image;
        this.time = time;
        this.addKeepAlive = addKeepAlive;
        this.location = location;
    }
}
