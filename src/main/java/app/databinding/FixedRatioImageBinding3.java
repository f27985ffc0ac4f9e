/*
 * Abstract binding base that holds the layout's FixedRatioImageView; subclasses pass in the mapped
 * view together with their local field count.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.views.widgets.FixedRatioImageView;

public abstract class FixedRatioImageBinding3 extends ViewDataBinding {
    public final FixedRatioImageView image;

    protected FixedRatioImageBinding3(Object bindingComponent, View root, int localFieldCount, FixedRatioImageView image2) {
        super(bindingComponent, root, localFieldCount);
        this.image = image2;
    }
}
