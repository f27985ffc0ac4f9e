/*
 * Holds the nine views and five bindable variables of a card details layout for a subclass to
 * bind. The subclass finds the views in the inflated root and passes them to the constructor,
 * which stores them in public final fields. The strings and the checked flag change through the
 * abstract setters. getTitle reads back the stored title, so callers can see the value last given
 * to setTitle.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import au.com.velnelor.express.R;
import au.com.velnelor.express.views.layouts.CardDetailsView;
import androidx.annotation.NonNull;
import androidx.databinding.Bindable;

/** Generated-style base of the binding of one layout: its views and variables; the subclass binds them. */
public abstract class CardDetailsBindingBase extends ViewDataBinding {
    /**
     * The button and the buttonLabelView text are separate views. Setting the buttonLabel variable
     * does not by itself change the button.
     */
    @NonNull
    public final Button button;

    @NonNull
    public final CardDetailsView cardDetailsView;

    @NonNull
    public final TextView buttonLabelView;

    @NonNull
    public final TextView descriptionView;

    @NonNull
    public final TextView textView;

    @NonNull
    public final TextView noteView;

    @NonNull
    public final View headerView;

    @NonNull
    public final View topGradient;

    @NonNull
    public final TextView checkedIndicator;

    /**
     * The four strings are null until a setter stores a value. The subclass decides which views
     * show them.
     */
    @Bindable
    protected String buttonLabel;

    @Bindable
    protected String description;

    @Bindable
    protected String note;

    @Bindable
    protected String title;

    /**
     * checked is a boxed Boolean, so it can be null as well as true or false. Code that reads it
     * must check for null before unboxing.
     */
    @Bindable
    protected Boolean checked;

    /**
     * Stores each view as given, with no checks. The argument order must match the order in which
     * the subclass passes the mapped views.
     */
    protected CardDetailsBindingBase(Object _bindingComponent, View _root, int _localFieldCount, Button button, CardDetailsView cardDetailsView, TextView buttonLabelView, TextView descriptionView, TextView textView, TextView noteView, View headerView, View topGradient, TextView checkedIndicator) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.cardDetailsView = cardDetailsView;
        this.buttonLabelView = buttonLabelView;
        this.descriptionView = descriptionView;
        this.textView = textView;
        this.noteView = noteView;
        this.headerView = headerView;
        this.topGradient = topGradient;
        this.checkedIndicator = checkedIndicator;
    }

    public abstract void setButtonLabel(@Nullable String ButtonLabel);

    public abstract void setDescription(@Nullable String Description);

    public abstract void setNote(@Nullable String Note);

    public abstract void setTitle(@Nullable String Title);

    /**
     * A null argument is allowed because the field is a boxed Boolean.
     */
    public abstract void setChecked(@Nullable Boolean Checked);

    /**
     * Returns the stored field directly, or null when no title has been set.
     */
    @Nullable
    public String getTitle() {
        return title;
    }
}
