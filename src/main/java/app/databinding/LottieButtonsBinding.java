/*
 * Abstract data-binding base for a layout with three buttons and a Lottie animation view. Four
 * bindable strings (primary, secondary, tertiary and footer text) are stored by the subclass
 * setters and read back by the getters.
 */
package app.databinding;

import androidx.annotation.Nullable;
import android.view.View;
import android.widget.Button;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class LottieButtonsBinding extends ViewDataBinding {
    public final Button firstButton;
    public final Button secondButton;
    public final Button thirdButton;
    public final LottieAnimationView animation;
    /**
     * Which button shows which text is decided in the subclass binding pass; nothing here pairs a
     * text with a button.
     */
    @Bindable
    protected String secondaryText;
    @Bindable
    protected String primaryText;
    @Bindable
    protected String tertiaryText;
    @Bindable
    protected String footerText;

    protected LottieButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button firstButton
        , Button secondButton
        , Button thirdButton
        , LottieAnimationView animation
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.animation = animation;
    }
    /**
     * Like the three getters below, this returns the stored string, which is null until a setter
     * has stored one.
     */
    public String getSecondaryText() { return secondaryText; }
    public abstract void setSecondaryText(String SecondaryText);
    public abstract void setPrimaryText(String PrimaryText);
    public abstract void setTertiaryText(String TertiaryText);
    public abstract void setFooterText(String FooterText);

    @Nullable
    public String getPrimaryText() {
        return primaryText;
    }

    @Nullable
    public String getTertiaryText() {
        return tertiaryText;
    }

    @Nullable
    public String getFooterText() {
        return footerText;
    }
}
