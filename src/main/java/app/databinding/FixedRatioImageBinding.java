/*
 * Abstract base for an image layout binding. It keeps a public reference to the
 * FixedRatioImageView passed in by a subclass constructor and forwards the rest to
 * ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.views.widgets.FixedRatioImageView;

public abstract class FixedRatioImageBinding extends ViewDataBinding {

    public final FixedRatioImageView image;

    protected FixedRatioImageBinding(Object _bindingComponent, View _root, int _localFieldCount
                                , FixedRatioImageView image
                                ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
    }
}
