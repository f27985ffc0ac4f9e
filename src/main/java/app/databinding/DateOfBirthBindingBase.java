/*
 * Holds nine views of a date-of-birth entry layout, among them a DateOfBirthEditText, a Group and
 * the dobError TextView. A subclass finds these views and passes them in; there are no variables.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import au.com.velnelor.express.views.widgets.edittexts.DateOfBirthEditText;

/** Generated-style base of the binding of one layout: its views and variables; the subclass binds them. */
public abstract class DateOfBirthBindingBase extends ViewDataBinding {
    @NonNull
    public final TextView textView;

    @NonNull
    public final Button button;

    @NonNull
    public final TextView textView2;

    @NonNull
    public final DateOfBirthEditText dateOfBirthEditText;

    @NonNull
    public final TextView textView3;

    /**
     * This is a ConstraintLayout Group, which applies visibility to all the views it references
     * together.
     */
    @NonNull
    public final Group group;

    @NonNull
    public final TextView textView4;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView dobError;

    /**
     * ViewDataBinding is set up before the fields are assigned. The subclass must pass the views
     * in exactly this order, because most of them share the TextView type and a swapped argument
     * would still compile.
     */
    protected DateOfBirthBindingBase(Object _bindingComponent, View _root, int _localFieldCount, TextView textView, Button button, TextView textView2, DateOfBirthEditText dateOfBirthEditText, TextView textView3, Group group, TextView textView4, ImageView imageView, TextView dobError) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
        this.button = button;
        this.textView2 = textView2;
        this.dateOfBirthEditText = dateOfBirthEditText;
        this.textView3 = textView3;
        this.group = group;
        this.textView4 = textView4;
        this.imageView = imageView;
        this.dobError = dobError;
    }
}
