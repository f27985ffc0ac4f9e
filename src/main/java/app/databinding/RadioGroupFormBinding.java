/*
 * Holds a title text view, a header content view and a single-choice radio group. It also holds
 * bindable hint, title and subtitle strings plus three boolean flags, whose setters are abstract
 * for a concrete subclass to implement. Callers set values through those setters and use the view
 * fields directly.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.views.layouts.HeaderContentView;
import au.com.velnelor.express.views.widgets.SingleChoiceRadioGroup;

public abstract class RadioGroupFormBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleView;
    @NonNull
    public final HeaderContentView headerView;
    @NonNull
    public final SingleChoiceRadioGroup choiceGroup;
    @Bindable
    protected String hint;
    @Bindable
    protected String title;
    @Bindable
    protected String subtitle;
    @Bindable
    protected boolean selectable;
    @Bindable
    protected boolean expanded;
    @Bindable
    protected boolean checked;

    /**
     * The base ViewDataBinding is set up first, and then the three views are stored. The bindable
     * values keep their Java defaults (null strings, false flags) until a setter stores something.
     */
    protected RadioGroupFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView titleView, HeaderContentView headerView, SingleChoiceRadioGroup choiceGroup) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.headerView = headerView;
        this.choiceGroup = choiceGroup;
    }

    /**
     * The text setTitle shows (the chosen interval). Of the bindable fields, only this has a getter here.
     */
    public String getSubtitle() {
        return this.title;
    }

    protected String mSubtitleText;

    public abstract void setTitle(@Nullable String title);

    public abstract void setExpanded(boolean expanded);

    public abstract void setChecked(boolean checked);

    public abstract void setSubtitleText(@Nullable String subtitle);

    public abstract void setSelectable(boolean selectable);

    public abstract void setHint(@Nullable String hint);
}
