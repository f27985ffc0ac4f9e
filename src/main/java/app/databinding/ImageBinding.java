/*
 * Holds one ImageView and a bindable checked flag. A subclass implements setChecked, and nothing
 * in this class reads mChecked.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ImageBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView iconView;
    // variables
    @Bindable
    protected boolean mChecked;

    protected ImageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView iconView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
    }
    public abstract void setChecked(boolean Checked);
}
