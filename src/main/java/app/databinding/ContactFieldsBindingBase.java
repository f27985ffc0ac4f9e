/*
 * Declares the view references and three text variables for a layout with ten views, and leaves
 * the setters to a subclass. The subclass finds the views, passes them through the constructor,
 * and later stores firstText, secondText and thirdText through the abstract setters.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import au.com.velnelor.express.views.binding.TextAttributeAdapter;
import androidx.databinding.Bindable;

/** Generated-style base of the binding of one layout: its views and variables; the subclass binds them. */
public abstract class ContactFieldsBindingBase extends ViewDataBinding {
    @NonNull
    public final TextView textView;

    @NonNull
    public final TextView thirdTextView;

    @NonNull
    public final TextView firstTextView;

    @NonNull
    public final View view;

    @NonNull
    public final TextView textView2;

    @NonNull
    public final TextView secondTextView;

    @NonNull
    public final Button button;

    @NonNull
    public final Button button2;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final View view2;

    /**
     * These are bindable text variables. They are protected and have no getters in this class, so
     * only this class and its subclasses read them, and each is null until something assigns it.
     */
    @Bindable
    protected String firstText;

    @Bindable
    protected String thirdText;

    @Bindable
    protected String secondText;

    /**
     * The binding component, root and local field count go to ViewDataBinding first, as Java
     * requires, and then each view is stored in parameter order. The fields are final, so a view
     * cannot be swapped after construction.
     */
    protected ContactFieldsBindingBase(Object _bindingComponent, View _root, int _localFieldCount, TextView textView, TextView thirdTextView, TextView firstTextView, View view, TextView textView2, TextView secondTextView, Button button, Button button2, ImageView imageView, View view2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
        this.thirdTextView = thirdTextView;
        this.firstTextView = firstTextView;
        this.view = view;
        this.textView2 = textView2;
        this.secondTextView = secondTextView;
        this.button = button;
        this.button2 = button2;
        this.imageView = imageView;
        this.view2 = view2;
    }

    /**
     * Each setter is abstract, so the subclass decides whether a new value marks a dirty bit and
     * requests a rebind.
     */
    public abstract void setFirstText(@Nullable String firstText);

    public abstract void setThirdText(@Nullable String thirdText);

    public abstract void setSecondText(@Nullable String secondText);
}
