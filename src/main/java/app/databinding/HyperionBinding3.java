/*
 * Abstract binding declaring three bindable variables, a debounced click listener, an icon
 * drawable and a model object, whose setters a concrete subclass must supply; it exposes no views
 * and no getters.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.general.ui.DebouncedClickListener;
import au.com.velnelor.express.moa.model.Hyperion;

public abstract class HyperionBinding3 extends ViewDataBinding {
    @Bindable
    protected DebouncedClickListener mContentState;
    @Bindable
    protected Drawable mIcon;
    @Bindable
    protected Hyperion mHyperion;

    protected HyperionBinding3(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setContentState(DebouncedClickListener contentState);

    public abstract void setIcon(Drawable icon);

    public abstract void setHyperion(Hyperion hyperion);
}
