/*
 * Abstract data-binding base for one layout. It keeps final references to the layout's text views,
 * progress bar, four RecyclerViews, a ToggleSwitch and two included child bindings, plus the
 * bindable variables the layout reads. The constructor passes the binding component, root view and
 * local field count to ViewDataBinding, then stores each view reference it is given; it looks
 * nothing up. A concrete subclass implements the abstract setters that feed the protected fields,
 * and isLoading and isVisible read two of those fields back.
 */
package app.databinding;

import android.text.TextUtils;
import android.view.View;
import au.com.velnelor.express.general.util.AppUtils;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/** Generated-style base of the binding of one layout: its views and variables; the subclass binds them. */
public abstract class AccountSummaryBinding3 extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView headerText;

    @NonNull
    public final android.widget.TextView titleText;

    @NonNull
    public final android.widget.TextView priceText;

    @NonNull
    public final android.widget.TextView cardText;

    @NonNull
    public final android.widget.TextView subTitleText;

    @NonNull
    public final android.widget.TextView mainHeaderText;

    @NonNull
    public final android.widget.ProgressBar progressBar;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView listView;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView gridView;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView navServiceList;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView extraList;

    @NonNull
    public final au.com.velnelor.express.views.widgets.ToggleSwitch toggleSwitch;

    @NonNull
    public final android.widget.TextView footerText;

    /**
     * This is the binding of an included layout rather than a plain view, so the views inside that
     * layout are reached through this object.
     */
    @NonNull
    public final CardSummaryBinding suspendedNote;

    @NonNull
    public final android.widget.TextView actionText;

    @NonNull
    public final android.widget.TextView valueText;

    /**
     * This is also an included layout's binding; its views hang off this object, not directly off
     * the root.
     */
    @NonNull
    public final ServiceListHeaderBinding contentView;

    /**
     * Each bindable variable starts at its Java default, false here and null for mTitle, and
     * nothing in this class assigns them.
     */
    @Bindable
    protected boolean mExpanded;

    @Bindable
    protected boolean mShowBanner;

    @Bindable
    protected boolean mVisible;

    @Bindable
    protected boolean mEnabled;

    @Bindable
    protected java.lang.String mTitle;

    @Bindable
    protected boolean mSelected;

    @Bindable
    protected boolean mLoading;

    @Bindable
    protected boolean mHighlighted;

    @Bindable
    protected boolean mShowCard;

    /**
     * Each view arrives already resolved, in this exact parameter order. Swapping two TextView
     * arguments would still compile but would bind the wrong view.
     */
    protected AccountSummaryBinding3(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView headerText, android.widget.TextView titleText, android.widget.TextView priceText, android.widget.TextView cardText, android.widget.TextView subTitleText, android.widget.TextView mainHeaderText, android.widget.ProgressBar progressBar, androidx.recyclerview.widget.RecyclerView listView, androidx.recyclerview.widget.RecyclerView gridView, androidx.recyclerview.widget.RecyclerView navServiceList, androidx.recyclerview.widget.RecyclerView extraList, au.com.velnelor.express.views.widgets.ToggleSwitch toggleSwitch, android.widget.TextView footerText, CardSummaryBinding suspendedNote, android.widget.TextView actionText, android.widget.TextView valueText, ServiceListHeaderBinding contentView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerText = headerText;
        this.titleText = titleText;
        this.priceText = priceText;
        this.cardText = cardText;
        this.subTitleText = subTitleText;
        this.mainHeaderText = mainHeaderText;
        this.progressBar = progressBar;
        this.listView = listView;
        this.gridView = gridView;
        this.navServiceList = navServiceList;
        this.extraList = extraList;
        this.toggleSwitch = toggleSwitch;
        this.footerText = footerText;
        this.suspendedNote = suspendedNote;
        this.actionText = actionText;
        this.valueText = valueText;
        this.contentView = contentView;
    }

    /**
     * The setter has no body here; the concrete subclass decides how the value reaches mExpanded.
     */
    public abstract void setExpanded(boolean Expanded);

    public abstract void setShowBanner(boolean ShowBanner);

    public abstract void setVisible(boolean Visible);

    public abstract void setEnabled(boolean Enabled);

    public abstract void setTitle(@Nullable java.lang.String Title);

    public abstract void setSelected(boolean Selected);

    public abstract void setLoading(boolean Loading);

    public abstract void setHighlighted(boolean Highlighted);

    public abstract void setShowCard(boolean ShowCard);

    /**
     * This field is declared below the setters but is bindable like the fields above.
     */
    @Bindable
    protected boolean mShowFamilyGroup;

    public abstract void setShowFamilyGroup(boolean ShowFamilyGroup);

    /**
     * Returns mLoading as last stored, which is false if no setter has stored a value yet.
     */
    public boolean isLoading() {
        return mLoading;
    }

    /**
     * Follows the same pattern for mVisible, which also defaults to false.
     */
    public boolean isVisible() {
        return mVisible;
    }
}
