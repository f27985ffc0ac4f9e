/*
 * Base binding for a row in one LinearLayout, holding checked, icon, subtitle, title and click
 * listener values. Subclasses implement setters for title, click listener, subtitle and checked.
 * The icon Drawable has no setter here and is reached only through its protected field.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class RowBinding extends ViewDataBinding {
    @Bindable
    protected boolean checked;

    @Bindable
    protected Drawable icon;

    @Bindable
    protected String subtitle;

    @Bindable
    protected String title;

    @Bindable
    protected View.OnClickListener clickListener;

    public final LinearLayout root;

    protected RowBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout root) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
    }

    public abstract void setTitle(String title);

    public abstract void setClickListener(View.OnClickListener clickListener);

    public abstract void setSubtitle(String subtitle);

    public abstract void setChecked(boolean checked);

}
