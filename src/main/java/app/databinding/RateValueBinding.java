/*
 * Abstract binding base exposing one LabelValueAppearanceView for a rate row, with no bindable
 * variables.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.views.layouts.LabelValueAppearanceView;

public abstract class RateValueBinding extends ViewDataBinding {

    public final LabelValueAppearanceView rateView;

    protected RateValueBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LabelValueAppearanceView rateView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rateView = rateView;
    }
}
