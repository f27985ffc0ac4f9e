/*
 * Abstract data-binding base for a card layout. The concrete subclass passes in the card's
 * constraint layout, icon and header view, which are kept as final public fields. It also
 * implements the three setters that store the title, subtitle and card status for its binding
 * pass, while the getters here only read those stored values back.
 */
package app.databinding;

import androidx.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.views.layouts.ActivityCardView;
import au.com.velnelor.express.views.layouts.HeaderContentAppearanceView;

public abstract class ActivityCardBinding2 extends ViewDataBinding {
    public final ConstraintLayout cardLayout;
    public final ImageView iconView;
    public final HeaderContentAppearanceView headerView;
    /**
     * None of the three bindable fields is assigned in this class, so each getter reports only
     * what a subclass has stored.
     */
    @Bindable
    protected String title;
    @Bindable
    protected String subtitle;
    @Bindable
    protected ActivityCardView.CardStatus cardStatus;

    protected ActivityCardBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout cardLayout
        , ImageView iconView
        , HeaderContentAppearanceView headerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardLayout = cardLayout;
        this.iconView = iconView;
        this.headerView = headerView;
    }
    public abstract void setTitle(String Title);
    public abstract void setSubtitle(String Subtitle);
    public abstract void setCardStatus(ActivityCardView.CardStatus CardStatus);

    @Nullable
    public String getTitle() {
        return title;
    }

    @Nullable
    public String getSubtitle() {
        return subtitle;
    }

    @Nullable
    public ActivityCardView.CardStatus getCardStatus() {
        return cardStatus;
    }
}
