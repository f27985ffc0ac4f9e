/*
 * Abstract data-binding base whose layout's card view is exposed as a final field, with two
 * bindable variables, a debounced click listener and a card status, held for subclasses to bind
 * onto the card.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.general.ui.DebouncedClickListener;
import au.com.velnelor.express.views.layouts.ActivityCardView;

public abstract class ActivityCardBinding8 extends ViewDataBinding {
    @Bindable
    protected DebouncedClickListener clickListener;
    @NonNull
    public final ActivityCardView cardView;
    @Bindable
    protected ActivityCardView.CardStatus cardStatus;

    protected ActivityCardBinding8(Object bindingComponent, View view, int localFieldCount, ActivityCardView activityCardView) {
        super(bindingComponent, view, localFieldCount);
        this.cardView = activityCardView;
    }
}
