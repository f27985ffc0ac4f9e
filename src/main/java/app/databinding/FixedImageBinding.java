/*
 * Exposes a single fixed-ratio image view from its layout with no bindable variables, so callers
 * set the image directly on photo.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.views.widgets.FixedRatioImageView;

public abstract class FixedImageBinding extends ViewDataBinding {
    public final FixedRatioImageView photo;

    protected FixedImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FixedRatioImageView photo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.photo = photo;
    }
}
