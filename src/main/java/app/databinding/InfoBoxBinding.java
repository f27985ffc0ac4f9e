/*
 * Abstract base for an expandable info box made of a root LinearLayout, an InfoBoxView and a
 * header view. It has two bindable inputs: an expanded flag and a FetchActivationAdapter model.
 * Subclasses implement the setters, while getExpanded and getModel read the protected fields
 * directly and return false and null until something is stored.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

abstract public class InfoBoxBinding extends ViewDataBinding  {
    // views
    @NonNull
    public final au.com.velnelor.express.views.layouts.InfoBoxView infoBox;
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final au.com.velnelor.express.views.layouts.HeaderContentAppearanceView headerView;
    // variables
    @Bindable
    protected boolean mExpanded;
    @Bindable
    protected au.com.velnelor.express.moa.tmo.FetchActivationAdapter mModel;

    /**
     * The constructor takes root, info box, header, which is not the order the fields are declared
     * in.
     */
    protected InfoBoxBinding(@Nullable Object _bindingComponent, @NonNull View _root, int localFieldCount
        , @NonNull android.widget.LinearLayout rootLayout
        , @NonNull au.com.velnelor.express.views.layouts.InfoBoxView infoBox
        , @NonNull au.com.velnelor.express.views.layouts.HeaderContentAppearanceView headerView) {
        super(_bindingComponent, _root, localFieldCount);
        this.rootLayout = rootLayout;
        this.infoBox = infoBox;
        this.headerView = headerView;
    }
    public abstract void setExpanded(boolean Expanded);

    public abstract void setModel(@Nullable au.com.velnelor.express.moa.tmo.FetchActivationAdapter Model);

    public boolean getExpanded() {
        return mExpanded;
    }

    @Nullable
    public au.com.velnelor.express.moa.tmo.FetchActivationAdapter getModel() {
        return mModel;
    }
}
