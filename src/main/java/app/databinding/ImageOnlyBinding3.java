/*
 * Binding base holding one image view and a bindable label. No setter or getter for the label is
 * declared here, so only code in this package or a subclass can reach the field.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ImageOnlyBinding3 extends ViewDataBinding {
    public final ImageView imageView;

    @Bindable
    protected String label;

    protected ImageOnlyBinding3(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
    }
}
