/*
 * Binding base for a layout of seven AppCompat text views, a button and a container, driven by six
 * bindable strings named by position. A concrete subclass implements the setters and decides which
 * string lands in which view; nothing here links a positional string to a particular view. The
 * getters read the protected fields and return null for any string not yet set.
 */
package app.databinding;

import androidx.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class AppCompatTextBinding extends ViewDataBinding {
    public final Button actionButton;

    public final AppCompatTextView titleText;

    public final AppCompatTextView subtitleText;

    public final AppCompatTextView detailText;

    public final AppCompatTextView captionText;

    public final AppCompatTextView footerText;

    public final AppCompatTextView priceText;

    public final LinearLayout containerLayout;

    public final AppCompatTextView valueText;

    /**
     * The six strings are independent fields, so setting one leaves the others as they were.
     */
    @Bindable
    protected String firstText;
    @Bindable
    protected String secondText;
    @Bindable
    protected String thirdText;
    @Bindable
    protected String fourthText;
    @Bindable
    protected String fifthText;
    @Bindable
    protected String sixthText;

    /**
     * Nine view references arrive in a fixed order that subclasses must match: the button first,
     * then six text views, then the container, and the value text last.
     */
    protected AppCompatTextBinding(Object _bindingComponent, View _root, int _localFieldCount, Button actionButton, AppCompatTextView titleText, AppCompatTextView subtitleText, AppCompatTextView detailText, AppCompatTextView captionText, AppCompatTextView footerText, AppCompatTextView priceText, LinearLayout containerLayout, AppCompatTextView valueText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
        this.captionText = captionText;
        this.footerText = footerText;
        this.priceText = priceText;
        this.containerLayout = containerLayout;
        this.valueText = valueText;
    }

    /**
     * The positional names say nothing about which view shows the value, so check the implementing
     * subclass before wiring a new string.
     */
    public abstract void setFirstText(String firstText);

    public abstract void setSecondText(String secondText);

    public abstract void setThirdText(String thirdText);

    public abstract void setFourthText(String fourthText);

    public abstract void setFifthText(String fifthText);

    public abstract void setSixthText(String sixthText);

    /**
     * Each getter returns its field exactly as stored, including an empty string.
     */
    @Nullable
    public String getFirstText() {
        return firstText;
    }

    @Nullable
    public String getSecondText() {
        return secondText;
    }

    @Nullable
    public String getThirdText() {
        return thirdText;
    }

    @Nullable
    public String getFourthText() {
        return fourthText;
    }

    @Nullable
    public String getFifthText() {
        return fifthText;
    }

    @Nullable
    public String getSixthText() {
        return sixthText;
    }
}
