/*
 * Abstract data-binding holder for a status row: a constraint layout with an icon and a title. It
 * keeps two bindable variables, a card status and a debounced click listener. This class declares
 * no setters or getters for them, so it only exposes the three views as final public fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class CardStatusBinding extends ViewDataBinding {

    // variables
    @Bindable
    protected au.com.velnelor.express.views.layouts.ActivityCardView.CardStatus cardStatus;
    @Bindable
    protected au.com.velnelor.express.general.ui.DebouncedClickListener statusInfo;
    // views
    public final androidx.appcompat.widget.AppCompatImageView iconView;
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final TextView titleView;

    /**
     * The parameter order is root layout, icon, then title, which differs from the field
     * declaration order; callers must match it.
     */
    protected CardStatusBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , androidx.appcompat.widget.AppCompatImageView iconView
        , android.widget.TextView titleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.iconView = iconView;
        this.titleView = titleView;
    }
}
