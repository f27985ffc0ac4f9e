/*
 * Abstract base holding the views and bindable values of a result panel. Subclasses pass seven
 * views to the constructor and implement the three setters, which store into the protected fields
 * and schedule a rebind. getResult exposes the stored result to callers.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.general.model.Result;
import au.com.velnelor.express.views.binding.TextAttributeAdapter;

public abstract class ResultMessageBinding extends ViewDataBinding {

    @Bindable
    protected Result result;
    @Bindable
    protected boolean compact;
    @Bindable
    protected TextAttributeAdapter.OnLinkClickListener textStyle;

    public final Button primaryButton;
    public final TextView secondaryButton;
    public final ImageView icon;
    public final TextView contentText;
    public final LinearLayout headerContainer;
    public final LinearLayout actionContainer;
    public final TextView retryButton;

    protected ResultMessageBinding(Object bindingComponent, View root, int localFieldCount, Button primaryButton,
                                   TextView secondaryButton, ImageView icon, TextView contentText, LinearLayout headerContainer,
                                   LinearLayout actionContainer, TextView retryButton) {
        super(bindingComponent, root, localFieldCount);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.icon = icon;
        this.contentText = contentText;
        this.headerContainer = headerContainer;
        this.actionContainer = actionContainer;
        this.retryButton = retryButton;
    }

    public abstract void setCompact(boolean compact);

    /**
     * Returns the last value given to setResult, or null before the first call.
     */
    public Result getResult() {
        return result;
    }
    public abstract void setTextStyle(TextAttributeAdapter.OnLinkClickListener style);

    public abstract void setResult(Result result);
}
