/*
 * Binding for a service list screen. The constructor receives fourteen references and stores each
 * as a final field: seven text views, a progress bar, four RecyclerViews, a toggle switch and a
 * nested CardSummaryBinding. It also has nine bindable values, a title and eight boolean flags,
 * written through abstract setters that a concrete subclass implements. Only visible and loading
 * can be read back, through the two getters at the end.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import au.com.velnelor.express.views.widgets.ToggleSwitch;

public abstract class ServiceListBinding extends ViewDataBinding {
    public final TextView headerText;
    public final TextView subtitleText;
    public final TextView priceText;
    public final TextView footerText;
    public final TextView valueText;
    public final TextView actionText;
    public final ProgressBar progressBar;
    public final RecyclerView listView;
    public final RecyclerView gridView;
    public final RecyclerView tabList;
    public final RecyclerView extraList;
    public final ToggleSwitch toggleSwitch;
    public final TextView emptyText;
    /**
     * Unlike the other fields, its type is a binding class rather than a View.
     */
    public final CardSummaryBinding contentView;
    /**
     * Starts null; the eight boolean flags below start false.
     */
    @Bindable
    protected String title;
    @Bindable
    protected boolean loading;
    @Bindable
    protected boolean showBanner;
    @Bindable
    protected boolean showCard;
    @Bindable
    protected boolean expanded;
    @Bindable
    protected boolean selected;
    @Bindable
    protected boolean enabled;
    @Bindable
    protected boolean visible;
    @Bindable
    protected boolean highlighted;

    protected ServiceListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView headerText, TextView subtitleText, TextView priceText, TextView footerText,
            TextView valueText, TextView actionText, ProgressBar progressBar, RecyclerView listView,
            RecyclerView gridView, RecyclerView tabList, RecyclerView extraList,
            ToggleSwitch toggleSwitch, TextView emptyText, CardSummaryBinding contentView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerText = headerText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.footerText = footerText;
        this.valueText = valueText;
        this.actionText = actionText;
        this.progressBar = progressBar;
        this.listView = listView;
        this.gridView = gridView;
        this.tabList = tabList;
        this.extraList = extraList;
        this.toggleSwitch = toggleSwitch;
        this.emptyText = emptyText;
        this.contentView = contentView;
    }

    public abstract void setTitle(String title);

    public abstract void setLoading(boolean loading);

    public abstract void setShowBanner(boolean showBanner);

    public abstract void setShowCard(boolean showCard);

    public abstract void setExpanded(boolean expanded);

    public abstract void setSelected(boolean selected);

    public abstract void setEnabled(boolean enabled);

    public abstract void setVisible(boolean visible);

    public abstract void setHighlighted(boolean highlighted);

    /**
     * Return the fields as stored. The title and the other seven flags have no getters, so only
     * subclasses or code in this package can read them.
     */
    public boolean isVisible() {
        return visible;
    }

    public boolean isLoading() {
        return loading;
    }
}
