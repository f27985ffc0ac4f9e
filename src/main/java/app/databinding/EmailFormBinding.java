/*
 * Abstract data-binding holder for an email form. The form has a title, a message, two email
 * inputs inside a linear layout, error and hint texts and a submit button. It declares four
 * bindable variables: a menu adapter, an item click listener and two enabled flags. Only the two
 * flags get abstract setters here, so the adapter and item can only be set through other code
 * paths. All views are passed in once and exposed as final public fields.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.moa.adapters.MenuAdapter;
import au.com.velnelor.express.views.widgets.edittexts.EmailEditText;

import app.binding.ViewGroupBindings;

public abstract class EmailFormBinding extends ViewDataBinding {

    // variables
    @Bindable
    protected MenuAdapter adapter;
    /**
     * Together with secondaryEnabled below, this is a primitive boolean, so it reads false until
     * its setter is called.
     */
    @Bindable
    protected boolean primaryEnabled;
    @Bindable
    protected ViewGroupBindings.ItemClickListener item;
    @Bindable
    protected boolean secondaryEnabled;
    // views
    public final EmailEditText primaryEmail;
    public final EmailEditText secondaryEmail;
    public final Button submitButton;
    public final TextView errorView;
    public final LinearLayout formLayout;
    public final TextView hintView;
    public final TextView messageView;
    public final TextView titleView;

    /**
     * The views must be passed in this exact order: title, submit button, message, form layout,
     * the two email inputs, then error and hint. This order is not the order of the field
     * declarations.
     */
    protected EmailFormBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , android.widget.TextView titleView
        , android.widget.Button submitButton
        , android.widget.TextView messageView
        , android.widget.LinearLayout formLayout
        , EmailEditText primaryEmail
        , EmailEditText secondaryEmail
        , android.widget.TextView errorView
        , android.widget.TextView hintView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.submitButton = submitButton;
        this.messageView = messageView;
        this.formLayout = formLayout;
        this.primaryEmail = primaryEmail;
        this.secondaryEmail = secondaryEmail;
        this.errorView = errorView;
        this.hintView = hintView;
    }
    /**
     * Left abstract: the implementing class decides how storing the flag marks the binding dirty
     * and updates the views.
     */
    public abstract void setSecondaryEnabled(boolean secondaryEnabled);
    public abstract void setPrimaryEnabled(boolean primaryEnabled);

}
