/*
 * Abstract binding for one step screen of a guide, driven by a Modem5gGuideStep. It holds an
 * action button, title and subtitle text views and several nested bindings for included layouts
 * such as the header, body, footer, list, note and step indicator. A concrete subclass implements
 * setStep to push a step into these parts, while getStep returns whatever step was last stored,
 * which may be null. clickHandler is a bindable field with no accessor in this class.
 */
package app.databinding;

import androidx.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.moa.setupguide.guide.modems.five_g.Modem5gGuideStep;

public abstract class FiveGGuideBinding extends ViewDataBinding {

    // views
    public final FlagBinding4 image;
    public final Button actionButton;
    public final ImageBinding header;
    public final SelectedBinding body;
    public final SelectableIconBinding footer;
    public final ImageToggleBinding list;
    public final EnabledFlagBinding note;
    public final StepIndicatorBinding progressView;
    public final TextView subtitleText;
    public final TextView titleText;

    // variables
    @Bindable
    protected Modem5gGuideStep step;
    @Bindable
    protected View.OnClickListener clickHandler;

    /**
     * The parameter order differs from the field declaration order; the assignments below match by
     * name, so a subclass must pass arguments in exactly this parameter order.
     */
    protected FiveGGuideBinding(Object component, View root, int localFieldCount
        , Button actionButton, ImageBinding header
        , SelectedBinding body, SelectableIconBinding footer
        , FlagBinding4 image, ImageToggleBinding list
        , EnabledFlagBinding note
        , TextView titleText, TextView subtitleText, StepIndicatorBinding progressView) {
        super(component, root, localFieldCount);
          this.actionButton = actionButton;
          this.header = header;
          this.body = body;
          this.footer = footer;
          this.image = image;
          this.list = list;
          this.note = note;
          this.titleText = titleText;
          this.subtitleText = subtitleText;
          this.progressView = progressView;
    }

    public abstract void setStep(Modem5gGuideStep Step);

    @Nullable
    public Modem5gGuideStep getStep() {
        return step;
    }
}
