/*
 * Abstract binding exposing an image-content view and a bindable label string. A concrete subclass
 * supplies the label setter, and getLabel returns the stored mLabel, which is null until it is
 * set.
 */
package app.databinding;

import androidx.annotation.Nullable;
import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.views.layouts.ImageContentView;

public abstract class ImageLabelBinding extends ViewDataBinding {
    public final ImageContentView imageContent;
    @Bindable
    protected String mLabel;

    protected ImageLabelBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageContentView imageContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageContent = imageContent;
    }

    public abstract void setLabel(String label);

    @Nullable
    public String getLabel() {
        return mLabel;
    }
}
