/*
 * Holds the button and image views of one layout as final, non-null fields that callers reach
 * directly; a subclass supplies both through the protected constructor together with the root
 * view.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonImageBinding extends ViewDataBinding {

    @NonNull
    public final Button button;
    @NonNull
    public final ImageView image;

    protected ButtonImageBinding(Object bindingComponent, View root, int localFieldCount, Button button, ImageView image) {
        super(bindingComponent, root, localFieldCount);
        this.button = button;
        this.image = image;
    }
}
