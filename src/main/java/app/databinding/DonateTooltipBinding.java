/*
 * Abstract data-binding base for a donate tooltip layout. It holds a confirm button, a cancel
 * button and a message text view, plus bindable strings and a link-click listener stored in
 * textStyle. The setters are abstract and left to an implementing subclass. The getters, which can
 * all return null, return the protected fields directly.
 */
package app.databinding;

import androidx.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.moa.donate.DonateToolTipInfoAdapter;
import au.com.velnelor.express.views.binding.TextAttributeAdapter;

public abstract class DonateTooltipBinding extends ViewDataBinding {

    /**
     * tooltipInfo and subtitle have no setters here; only subtitle can be read back, through
     * getSubtitle.
     */
    @Bindable
    protected DonateToolTipInfoAdapter tooltipInfo;

    @Bindable
    protected String title;

    @Bindable
    protected String message;

    @Bindable
    protected String subtitle;

    @Bindable
    protected String cancelText;

    @Bindable
    protected TextAttributeAdapter.OnLinkClickListener textStyle;

    public final Button confirmButton;
    public final Button cancelButton;
    public final TextView messageText;

    /**
     * The first Button becomes confirmButton and the second becomes cancelButton, so the argument
     * order decides which is which.
     */
    protected DonateTooltipBinding(Object bindingComponent, View root, int localFieldCount, Button button, Button button2, TextView textView) {
        super(bindingComponent, root, localFieldCount);
        this.confirmButton = button;
        this.cancelButton = button2;
        this.messageText = textView;
    }

    public abstract void setTitle(String model);

    public abstract void setMessage(String model);

    /**
     * setButtonText has no matching field in this class, so where its value is kept is up to the
     * implementation.
     */
    public abstract void setButtonText(String value);

    public abstract void setTextStyle(TextAttributeAdapter.OnLinkClickListener value);

    public String getSubtitle() {
        return subtitle;
    }

    public abstract void setCancelText(String value);

    @Nullable
    public String getTitle() {
        return title;
    }

    @Nullable
    public String getMessage() {
        return message;
    }

    @Nullable
    public TextAttributeAdapter.OnLinkClickListener getTextStyle() {
        return textStyle;
    }

    @Nullable
    public String getCancelText() {
        return cancelText;
    }
}
