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
    public final androidx.recyclerview.widget.RecyclerView loyaltyList;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView planList;

    @NonNull
    public final au.com.velnelor.express.views.widgets.ToggleSwitch subTitleText2;

    @NonNull
    public final android.widget.TextView extraList;

    @NonNull
    public final SuspendedNoteBinding suspendedNote;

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

    protected AccountSummaryBinding3(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView headerText, android.widget.TextView titleText, android.widget.TextView priceText, android.widget.TextView cardText, android.widget.TextView subTitleText, android.widget.TextView mainHeaderText, android.widget.ProgressBar progressBar, androidx.recyclerview.widget.RecyclerView listView, androidx.recyclerview.widget.RecyclerView loyaltyList, androidx.recyclerview.widget.RecyclerView recyclerView, androidx.recyclerview.widget.RecyclerView planList, au.com.velnelor.express.views.widgets.ToggleSwitch subTitleText2, android.widget.TextView extraList, SuspendedNoteBinding suspendedNote) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerText = headerText;
        this.titleText = titleText;
        this.priceText = priceText;
        this.cardText = cardText;
        this.subTitleText = subTitleText;
        this.mainHeaderText = mainHeaderText;
        this.progressBar = progressBar;
        this.listView = listView;
        this.loyaltyList = loyaltyList;
        this.recyclerView = recyclerView;
        this.planList = planList;
        this.subTitleText2 = subTitleText2;
        this.extraList = extraList;
        this.suspendedNote = suspendedNote;
    }

    public abstract void setExpanded(boolean Expanded);

    public abstract void setShowBanner(boolean ShowBanner);

    public abstract void setVisible(boolean Visible);

    public abstract void setEnabled(boolean Enabled);

    public abstract void setTitle(@Nullable java.lang.String Title);

    public abstract void setSelected(boolean Selected);

    public abstract void setLoading(boolean Loading);

    public abstract void setHighlighted(boolean Highlighted);

    public abstract void setShowCard(boolean ShowCard);
}
