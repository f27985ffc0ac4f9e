/*
 * Abstract binding base for a postpaid usage card. It keeps fourteen final references fixed at
 * construction and declares nine bindable values: a usage adapter, postpaid data, four flags and
 * three strings. Concrete subclasses implement every setter; this class only stores references and
 * reads the fields back.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.moa.usage.UsageAdapter;
import au.com.velnelor.express.moa.usage.model.PostpaidData;

public abstract class PostpaidUsageBinding3 extends ViewDataBinding {
    /**
     * header, summary, chart and details are typed by other classes in this package rather than by
     * Android view types, so their content is reached through those objects.
     */
    @NonNull
    public final PostpaidUsageBinding8 header;
    @NonNull
    public final PostpaidUsageBinding5 summary;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final TextView heading;
    @NonNull
    public final TextBinding chart;
    @NonNull
    public final PostpaidUsageBinding6 details;
    @NonNull
    public final ConstraintLayout banner;
    @NonNull
    public final TextView amount;
    @NonNull
    public final ConstraintLayout panel;
    @NonNull
    public final TextView label;
    @NonNull
    public final TextView unit;
    @NonNull
    public final LinearLayout list;
    @NonNull
    public final TextView note;
    @Bindable
    protected UsageAdapter mUsage;
    /**
     * Primitive booleans default to false, so loading, showData, showAlert and expanded all read
     * false until a subclass setter changes them.
     */
    @Bindable
    protected boolean mLoading;
    @Bindable
    protected PostpaidData mData;
    @Bindable
    protected boolean mShowData;
    @Bindable
    protected boolean mShowAlert;
    @Bindable
    protected String mTitle;
    @Bindable
    protected String mSubtitle;
    @Bindable
    protected String mFooter;
    @Bindable
    protected boolean mExpanded;

    /**
     * The subclass must pass arguments in exactly this order. Three ConstraintLayouts and five
     * TextViews share types, so a swap would still compile but bind the wrong view to a field.
     */
    protected PostpaidUsageBinding3(Object _bindingComponent, View _root, int _localFieldCount,
            PostpaidUsageBinding8 header, PostpaidUsageBinding5 summary, ImageView icon,
            ConstraintLayout container, TextView heading, TextBinding chart,
            PostpaidUsageBinding6 details, ConstraintLayout banner, TextView amount,
            ConstraintLayout panel, TextView label, TextView unit, LinearLayout list, TextView note) {
        super(_bindingComponent, _root, _localFieldCount);
        this.header = header;
        this.summary = summary;
        this.icon = icon;
        this.container = container;
        this.heading = heading;
        this.chart = chart;
        this.details = details;
        this.banner = banner;
        this.amount = amount;
        this.panel = panel;
        this.label = label;
        this.unit = unit;
        this.list = list;
        this.note = note;
    }

    public abstract void setUsage(@Nullable UsageAdapter usage);

    /**
     * Every bindable value has a getter, and each reads its field as last stored by a subclass
     * setter, which this class never calls.
     */
    @Nullable
    public UsageAdapter getUsage() {
        return mUsage;
    }

    public abstract void setLoading(boolean loading);

    public abstract void setShowData(boolean showData);

    public abstract void setShowAlert(boolean showAlert);

    public abstract void setExpanded(boolean expanded);

    public abstract void setTitle(@Nullable String title);

    public abstract void setSubtitle(@Nullable String subtitle);

    public abstract void setData(@Nullable PostpaidData data);

    @Nullable
    public PostpaidData getData() {
        return mData;
    }

    public abstract void setFooter(@Nullable String footer);

    public boolean getShowData() {
        return mShowData;
    }

    public boolean getShowAlert() {
        return mShowAlert;
    }

    @Nullable
    public String getTitle() {
        return mTitle;
    }

    @Nullable
    public String getSubtitle() {
        return mSubtitle;
    }

    @Nullable
    public String getFooter() {
        return mFooter;
    }

    /**
     * Boolean getters use two name styles: get for showData and showAlert, and is for loading and
     * expanded. Callers must use the matching name.
     */
    public boolean isLoading() {
        return mLoading;
    }

    public boolean isExpanded() {
        return mExpanded;
    }
}
