/*
 * Pairs a bindable title string with a Drawable for a layout that exposes no view fields. The
 * constructor only passes through to ViewDataBinding, and the abstract setters leave applying both
 * values to a subclass.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class DrawableTextBinding extends ViewDataBinding {

    @Bindable
    protected String drawableTitle;

    @Bindable
    protected Drawable drawable;

    protected DrawableTextBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setDrawableTitle(String drawableTitle);

    public abstract void setDrawable(Drawable drawable);

}
