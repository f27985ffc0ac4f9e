/*
 * Holds the five views of an activity card (title, value, card, action button, footer) and six
 * bindable inputs for a concrete subclass to apply: card status, title, subtitle, an enabled flag,
 * a selected flag and a debounced click listener. The constructor only stores the views it is
 * handed, after passing the binding component, root and observed-field count to ViewDataBinding.
 * No setters or getters are declared here, so the bindable fields are reached only from
 * subclasses.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.general.ui.DebouncedClickListener;

public abstract class ActivityCardBinding4 extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView titleView;
    @NonNull
    public final android.widget.TextView valueView;
    @NonNull
    public final au.com.velnelor.express.views.layouts.ActivityCardView cardView;
    @NonNull
    public final android.widget.Button actionButton;
    @NonNull
    public final android.widget.TextView footerView;
    // variables
    @Bindable
    protected au.com.velnelor.express.views.layouts.ActivityCardView.CardStatus mCardStatus;
    @Bindable
    protected String mTitle;
    @Bindable
    protected String mSubtitle;
    @Bindable
    protected boolean mEnabled;
    @Bindable
    protected DebouncedClickListener mListener;
    @Bindable
    protected boolean mSelected;

    /**
     * Each view argument fills the field of the same position, and the fields are final, so a
     * subclass cannot swap a view after construction. Passing two TextViews in the wrong order
     * still compiles but binds them to the wrong fields.
     */
    protected ActivityCardBinding4(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView titleView, android.widget.TextView valueView, au.com.velnelor.express.views.layouts.ActivityCardView cardView
        , android.widget.Button actionButton, android.widget.TextView footerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.valueView = valueView;
        this.cardView = cardView;
        this.actionButton = actionButton;
        this.footerView = footerView;
    }
}
