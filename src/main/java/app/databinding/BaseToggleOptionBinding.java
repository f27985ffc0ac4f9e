/*
 * Declares the sixteen views and the two boolean variables of a toggle option layout for a
 * subclass to bind. The subclass finds the views in the inflated root and passes them to the
 * constructor. The constructor keeps them in public final fields, so screens can reach the
 * buttons, check box, labels and detail sections without a lookup. The expanded and switchChecked
 * flags are set through the abstract setters, whose subclass code decides which views they change.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import app.R;
import au.com.velnelor.express.views.binding.TextAttributeAdapter;
import au.com.velnelor.express.views.layouts.ButtonLayout;
import androidx.databinding.Bindable;

/** Generated-style base of the binding of one layout: its views and variables; the subclass binds them. */
public abstract class BaseToggleOptionBinding extends ViewDataBinding {
    @NonNull
    public final ButtonLayout statusTitle;

    @NonNull
    public final Button primaryButton;

    @NonNull
    public final Button secondaryButton;

    /**
     * The AppCompatCheckBox type gives callers access to the check box's own checked state apart
     * from the switchChecked variable.
     */
    @NonNull
    public final AppCompatCheckBox toggleCheckBox;

    @NonNull
    public final LinearLayout titleLabel;

    /**
     * The three border views are plain Views with no content; they only draw dividers in the
     * layout.
     */
    @NonNull
    public final View bottomBorder0;

    @NonNull
    public final View bottomBorder1;

    @NonNull
    public final View bottomBorder2;

    /**
     * A Barrier is a ConstraintLayout helper placed at the edge of a group of views. It positions
     * other views and shows nothing itself.
     */
    @NonNull
    public final Barrier subMenuButtons0;

    @NonNull
    public final Barrier primaryButtonBarrier;

    @NonNull
    public final TextView subtitleDescription;

    @NonNull
    public final TextView statusLabel;

    @NonNull
    public final TextView secondaryButtonBarrier;

    @NonNull
    public final TextView subtitle;

    /**
     * licenceDetails and passportDetails are containers, so a screen can fill or hide each section
     * as a unit.
     */
    @NonNull
    public final LinearLayout licenceDetails;

    @NonNull
    public final LinearLayout passportDetails;

    /**
     * expanded and switchChecked start false, as Java defaults, until a setter is called.
     */
    @Bindable
    protected boolean expanded;

    @Bindable
    protected boolean switchChecked;

    /**
     * Stores every argument without checking it. Because of this, the order here must match the
     * order in which the subclass passes the mapped views, or a field would hold the wrong view.
     */
    protected BaseToggleOptionBinding(Object _bindingComponent, View _root, int _localFieldCount, ButtonLayout statusTitle, Button primaryButton, Button secondaryButton, AppCompatCheckBox toggleCheckBox, LinearLayout titleLabel, View bottomBorder0, View bottomBorder1, View bottomBorder2, Barrier subMenuButtons0, Barrier primaryButtonBarrier, TextView subtitleDescription, TextView statusLabel, TextView secondaryButtonBarrier, TextView subtitle, LinearLayout licenceDetails, LinearLayout passportDetails) {
        super(_bindingComponent, _root, _localFieldCount);
        this.statusTitle = statusTitle;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.toggleCheckBox = toggleCheckBox;
        this.titleLabel = titleLabel;
        this.bottomBorder0 = bottomBorder0;
        this.bottomBorder1 = bottomBorder1;
        this.bottomBorder2 = bottomBorder2;
        this.subMenuButtons0 = subMenuButtons0;
        this.primaryButtonBarrier = primaryButtonBarrier;
        this.subtitleDescription = subtitleDescription;
        this.statusLabel = statusLabel;
        this.secondaryButtonBarrier = secondaryButtonBarrier;
        this.subtitle = subtitle;
        this.licenceDetails = licenceDetails;
        this.passportDetails = passportDetails;
    }

    /**
     * Left abstract so the subclass can record the flag, mark its dirty bit and request a rebind.
     */
    public abstract void setExpanded(boolean Expanded);

    public abstract void setSwitchChecked(boolean SwitchChecked);
}
