/*
 * Declares the views of a plan summary layout with two bindable strings, amount and description,
 * for a subclass to bind through setAmount and setDescription. The constructor copies twenty-three
 * views straight into final fields in parameter order, so a subclass must pass them in exactly
 * that order.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import au.com.velnelor.express.views.binding.TextAttributeAdapter;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

/** Generated-style base of the binding of one layout: its views and variables; the subclass binds them. */
public abstract class AbstractPlanSummaryBinding extends ViewDataBinding {
    /**
     * Public and final, so any holder of the binding can reach the buttons directly; this class
     * declares no listener variable for them.
     */
    @NonNull
    public final android.widget.Button acceptButton;

    @NonNull
    public final android.widget.Button declineButton;

    @NonNull
    public final android.widget.TextView descriptionView;

    @NonNull
    public final android.widget.ImageView imageView;

    /**
     * textView through textView13 carry only numbers in their names; which one shows what is
     * decided by the layout, not by this class.
     */
    @NonNull
    public final android.widget.TextView textView;

    @NonNull
    public final android.widget.TextView textView2;

    @NonNull
    public final android.widget.TextView textView3;

    @NonNull
    public final android.widget.TextView textView4;

    @NonNull
    public final android.widget.TextView textView5;

    @NonNull
    public final android.widget.TextView textView6;

    @NonNull
    public final android.widget.TextView textView7;

    @NonNull
    public final android.widget.LinearLayout rootLayout;

    @NonNull
    public final android.widget.TextView textView8;

    @NonNull
    public final android.widget.TextView textView9;

    @NonNull
    public final android.widget.TextView textView10;

    @NonNull
    public final android.widget.TextView textView11;

    @NonNull
    public final android.widget.TextView textView12;

    @NonNull
    public final android.widget.TextView textView13;

    @NonNull
    public final android.view.View view;

    @NonNull
    public final android.widget.TextView title;

    @Bindable
    protected String mAmount;

    @Bindable
    protected String mDescription;

    /**
     * Twenty-three views of mixed types are copied in parameter order; most are TextViews, so a
     * swapped pair compiles and binds the wrong views without any error.
     */
    protected AbstractPlanSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.Button acceptButton, android.widget.Button declineButton, android.widget.TextView descriptionView, android.widget.ImageView imageView, android.widget.TextView textView, android.widget.TextView textView2, android.widget.TextView textView3, android.widget.TextView textView4, android.widget.TextView textView5, android.widget.TextView textView6, android.widget.TextView textView7, android.widget.LinearLayout rootLayout, android.widget.TextView textView8, android.widget.TextView textView9, android.widget.TextView textView10, android.widget.TextView textView11, android.widget.TextView textView12, android.widget.TextView textView13, android.view.View view, android.widget.TextView title, android.widget.Button changeServiceButton, android.widget.TextView heading, android.widget.LinearLayout extensionDetails) {
        super(_bindingComponent, _root, _localFieldCount);
        this.acceptButton = acceptButton;
        this.declineButton = declineButton;
        this.descriptionView = descriptionView;
        this.imageView = imageView;
        this.textView = textView;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.textView6 = textView6;
        this.textView7 = textView7;
        this.rootLayout = rootLayout;
        this.textView8 = textView8;
        this.textView9 = textView9;
        this.textView10 = textView10;
        this.textView11 = textView11;
        this.textView12 = textView12;
        this.textView13 = textView13;
        this.view = view;
        this.title = title;
        // The last three parameters fill fields declared after the constructor; Java allows final
        // fields anywhere in the class body as long as the constructor assigns each exactly once.
        this.changeServiceButton = changeServiceButton;
        this.heading = heading;
        this.extensionDetails = extensionDetails;
    }

    public final android.widget.Button changeServiceButton;

    public final android.widget.TextView heading;

    public final android.widget.LinearLayout extensionDetails;

    /**
     * Abstract, so each subclass decides how a new amount reaches the views; null is allowed.
     */
    public abstract void setAmount(@Nullable String Amount);

    public abstract void setDescription(@Nullable String Description);
}
