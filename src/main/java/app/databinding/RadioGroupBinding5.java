/*
 * Declares a two-option radio group: a LinearLayout holding a RadioContentGroup with two
 * RadioContentView options, plus a caption TextView. It has no bindable variables, so callers work
 * with the views directly.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.views.layouts.RadioContentGroup;
import au.com.velnelor.express.views.layouts.RadioContentView;

public abstract class RadioGroupBinding5 extends ViewDataBinding {
    public final TextView captionView;

    public final LinearLayout groupLayout;

    public final RadioContentView optionOne;

    public final RadioContentView optionTwo;

    public final RadioContentGroup radioGroup;

    /**
     * Subclasses pass the views as layout, group, first option, second option, caption. The
     * caption comes last even though it is assigned first.
     */
    protected RadioGroupBinding5(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout groupLayout, RadioContentGroup radioGroup, RadioContentView optionOne,
        RadioContentView optionTwo, TextView captionView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.captionView = captionView;
        this.groupLayout = groupLayout;
        this.radioGroup = radioGroup;
        this.optionOne = optionOne;
        this.optionTwo = optionTwo;
    }
}
