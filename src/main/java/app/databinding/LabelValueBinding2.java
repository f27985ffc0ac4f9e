/*
 * Abstract base for a row built from two LabelValueAppearanceView rows, a leading and a trailing
 * icon, a note text and an action button. It has four bindable inputs: an enabled state, a label
 * string, and flags for showing the subtitle and the icon. It exposes no getters, so the inputs
 * are reached only through the abstract setters that subclasses implement.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

abstract public class LabelValueBinding2 extends ViewDataBinding  {
    // views
    @NonNull
    public final android.widget.Button actionButton;
    @NonNull
    public final android.widget.ImageView leadingIcon;
    @NonNull
    public final android.widget.TextView noteText;
    @NonNull
    public final au.com.velnelor.express.views.layouts.LabelValueAppearanceView firstRow;
    @NonNull
    public final au.com.velnelor.express.views.layouts.LabelValueAppearanceView secondRow;
    @NonNull
    public final android.widget.ImageView trailingIcon;
    // variables
    @Bindable
    protected boolean mEnabledState;
    @Bindable
    protected java.lang.String mLabelText;
    @Bindable
    protected boolean mShowSubtitle;
    @Bindable
    protected boolean mShowIcon;

    /**
     * Subclasses must pass the six views in this order: button, leading icon, trailing icon, first
     * row, second row, note.
     */
    protected LabelValueBinding2(@Nullable Object _bindingComponent, @NonNull View _root, int localFieldCount
        , @NonNull android.widget.Button actionButton
        , @NonNull android.widget.ImageView leadingIcon
        , @NonNull android.widget.ImageView trailingIcon
        , @NonNull au.com.velnelor.express.views.layouts.LabelValueAppearanceView firstRow
        , @NonNull au.com.velnelor.express.views.layouts.LabelValueAppearanceView secondRow
        , @NonNull android.widget.TextView noteText) {
        super(_bindingComponent, _root, localFieldCount);
        this.actionButton = actionButton;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.firstRow = firstRow;
        this.secondRow = secondRow;
        this.noteText = noteText;
    }
    public abstract void setShowIcon(boolean ShowIcon);

    public abstract void setShowSubtitle(boolean ShowSubtitle);

    public abstract void setLabelText(@Nullable java.lang.String LabelText);

    public abstract void setEnabledState(boolean EnabledState);
}
