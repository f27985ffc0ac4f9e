/*
 * Holds the views of one setup-steps layout as public final fields, along with the title and
 * subtitle variables that a subclass binds. The constructor only stores the references it is
 * given. The subclass must find every view first and hand them all in. The title and subtitle
 * setters are abstract, so the subclass decides how new values reach the views. Because the fields
 * are fixed once the object is built, callers read them directly, and the @NonNull marks say none
 * of them is null.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import au.com.velnelor.express.views.binding.TextAttributeAdapter;
import au.com.velnelor.express.views.layouts.InfoContentView;
import au.com.velnelor.express.views.layouts.StepContentView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

/** Generated-style base of the binding of one layout: its views and variables; the subclass binds them. */
public abstract class SetupStepsBindingBase extends ViewDataBinding {
    @NonNull
    public final StepContentView step1;

    @NonNull
    public final StepContentView stepContentView;

    @NonNull
    public final StepContentView stepContentView2;

    @NonNull
    public final TextView textView;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final TextView textView2;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final InfoContentView infoContentView;

    @NonNull
    public final TextView textView3;

    @NonNull
    public final TextView textView4;

    @NonNull
    public final TextView textView5;

    @NonNull
    public final TextView textView6;

    @NonNull
    public final TextView textView7;

    @NonNull
    public final TextView textView8;

    @NonNull
    public final View view;

    @NonNull
    public final View view2;

    @NonNull
    public final View view3;

    @NonNull
    public final View view4;

    @NonNull
    public final TextView textView9;

    /**
     * Written by the subclass's setTitle; it is protected so that subclass can read it when it
     * binds the views.
     */
    @Bindable
    protected String mTitle;

    /**
     * Same role as mTitle, for the subtitle; it stays null until a subtitle is set.
     */
    @Bindable
    protected String mSubtitle;

    /**
     * The argument order must match the order in which the subclass pulls views out of its binding
     * array. Many parameters share the TextView or View type, so a swapped pair would still
     * compile but would store the wrong view in a field.
     */
    protected SetupStepsBindingBase(Object _bindingComponent, View _root, int _localFieldCount, StepContentView step1, StepContentView stepContentView, StepContentView stepContentView2, TextView textView, TextView subtitleView, TextView textView2, ImageView imageView, InfoContentView infoContentView, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7, TextView textView8, View view, View view2, View view3, View view4, TextView textView9) {
        // Hands the local field count to the data binding base, which uses it to track observed
        // fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.step1 = step1;
        this.stepContentView = stepContentView;
        this.stepContentView2 = stepContentView2;
        this.textView = textView;
        this.subtitleView = subtitleView;
        this.textView2 = textView2;
        this.imageView = imageView;
        this.infoContentView = infoContentView;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.textView6 = textView6;
        this.textView7 = textView7;
        this.textView8 = textView8;
        this.view = view;
        this.view2 = view2;
        this.view3 = view3;
        this.view4 = view4;
        this.textView9 = textView9;
    }

    /**
     * Abstract, so each subclass decides how a new title reaches the views; the annotation allows
     * null.
     */
    public abstract void setTitle(@Nullable String Title);

    public abstract void setSubtitle(@Nullable String Subtitle);
}
