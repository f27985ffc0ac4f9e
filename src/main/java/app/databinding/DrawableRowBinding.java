/*
 * Abstract base for a row binding over a root LinearLayout, carrying a bindable title, an icon
 * drawable and a selected flag. A subclass applies each through its abstract setter; until then
 * selected stays false and the other two stay null.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class DrawableRowBinding extends ViewDataBinding {

    public final LinearLayout rootLayout;

    @Bindable
    protected String title;

    @Bindable
    protected Drawable icon;

    @Bindable
    protected boolean selected;

    protected DrawableRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
    }

    public abstract void setTitle(String title);

    public abstract void setIcon(Drawable icon);

    public abstract void setSelected(boolean selected);
}
