/*
 * Abstract base for a layout with title, subtitle and footer text views, passed to the constructor
 * in that order and exposed as public final fields. No bindable variables are declared, so the
 * text is set through the views themselves.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

abstract public class TripleTextBinding extends ViewDataBinding  {
    // views
    @NonNull
    public final android.widget.TextView footerText;
    @NonNull
    public final android.widget.TextView subtitleText;
    @NonNull
    public final android.widget.TextView titleText;

    protected TripleTextBinding(@Nullable Object _bindingComponent, @NonNull View _root, int localFieldCount
        , @NonNull android.widget.TextView titleText
        , @NonNull android.widget.TextView subtitleText
        , @NonNull android.widget.TextView footerText) {
        super(_bindingComponent, _root, localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
    }

}
