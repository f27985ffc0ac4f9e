/*
 * Binding for an onboarding screen with two buttons, a check box, an image, a barrier and four
 * text views. Eight bindable values feed it: the onboarding type, title and subtitle resource ids,
 * an icon drawable, three colour ints and a checked flag. The constructor stores the nine views
 * once. Each value has an abstract setter and no getter is declared, so state only flows in
 * through those setters.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.moa.mids.OnboardingType;

public abstract class OnboardingBinding4 extends ViewDataBinding {
    public final Button primaryButton;
    public final Button secondaryButton;
    public final AppCompatCheckBox checkBox;
    public final ImageView imageView;
    public final Barrier barrier;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView captionText;
    public final TextView footerText;
    @Bindable
    protected OnboardingType onboardingType;
    /**
     * A resource id that stays 0 until set, like subtitleRes; 0 is not a valid Android resource
     * id.
     */
    @Bindable
    protected int titleRes;
    @Bindable
    protected int subtitleRes;
    @Bindable
    protected Drawable icon;
    /**
     * Like secondaryColor and textColor, this int defaults to 0, which read as a packed ARGB
     * colour is fully transparent.
     */
    @Bindable
    protected int primaryColor;
    @Bindable
    protected int secondaryColor;
    @Bindable
    protected int textColor;
    @Bindable
    protected boolean checked;

    protected OnboardingBinding4(Object _bindingComponent, View _root, int _localFieldCount,
            Button primaryButton, Button secondaryButton, AppCompatCheckBox checkBox,
            ImageView imageView, Barrier barrier, TextView titleText, TextView subtitleText,
            TextView captionText, TextView footerText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.checkBox = checkBox;
        this.imageView = imageView;
        this.barrier = barrier;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.captionText = captionText;
        this.footerText = footerText;
    }

    public abstract void setOnboardingType(OnboardingType onboardingType);

    public abstract void setTitleRes(int titleRes);

    public abstract void setSubtitleRes(int subtitleRes);

    public abstract void setIcon(Drawable icon);

    public abstract void setPrimaryColor(int primaryColor);

    public abstract void setSecondaryColor(int secondaryColor);

    public abstract void setTextColor(int textColor);

    public abstract void setChecked(boolean checked);
}
