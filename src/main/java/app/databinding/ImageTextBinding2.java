/*
 * Holds an ImageView and a TextView label with no bindable variables; callers set content on these
 * public views directly.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBinding2 extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView iconView;
    @NonNull
    public final android.widget.TextView labelView;

    protected ImageTextBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView iconView, android.widget.TextView labelView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.labelView = labelView;
    }
}
