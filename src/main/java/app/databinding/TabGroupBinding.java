/*
 * Abstract base for a layout with primary and secondary texts and a SingleTabGroup, bound to one
 * title string. A subclass applies the title in setTitle, and getTitle returns the stored field,
 * which is null until set.
 */
package app.databinding;

import androidx.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.views.widgets.SingleTabGroup;

public abstract class TabGroupBinding extends ViewDataBinding {

    public final TextView primaryText;

    public final TextView secondaryText;

    public final SingleTabGroup tabGroup;

    @Bindable
    protected String title;

    /**
     * The tab group comes last, after the two text views, and subclasses must keep this order when
     * passing mapped views.
     */
    protected TabGroupBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView primaryText,
            TextView secondaryText, SingleTabGroup tabGroup) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.tabGroup = tabGroup;
    }

    public abstract void setTitle(String title);

    @Nullable
    public String getTitle() {
        return title;
    }
}
