/*
 * Holds a title, an action button and a CalendarView from one layout, with no bindable variables,
 * so callers work on these public final views directly. The constructor stores them after handing
 * the root to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class CalendarBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView titleView;
    @NonNull
    public final android.widget.Button actionButton;
    @NonNull
    public final android.widget.CalendarView calendarView;

    protected CalendarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView titleView, android.widget.Button actionButton, android.widget.CalendarView calendarView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.actionButton = actionButton;
        this.calendarView = calendarView;
    }
}
