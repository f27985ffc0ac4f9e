/*
 * Abstract base for a header-and-button layout holding five bindable strings: title, subtitle,
 * button text, message and detail. A subclass implements each setter to store and apply its value.
 * The getters read the same protected fields, so each one returns null until its setter has run.
 */
package app.databinding;

import androidx.annotation.Nullable;
import android.view.View;
import android.widget.Button;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.views.layouts.HeaderContentView;

public abstract class HeaderButtonBinding extends ViewDataBinding {

    public final Button confirmButton;

    public final HeaderContentView headerView;

    @Bindable
    protected String title;

    @Bindable
    protected String subtitle;

    @Bindable
    protected String buttonText;

    @Bindable
    protected String message;

    @Bindable
    protected String detail;

    protected HeaderButtonBinding(Object _bindingComponent, View _root, int _localFieldCount, Button confirmButton,
            HeaderContentView headerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmButton = confirmButton;
        this.headerView = headerView;
    }

    public abstract void setTitle(String title);

    public abstract void setSubtitle(String subtitle);

    public abstract void setButtonText(String buttonText);

    public abstract void setDetail(String detail);

    public abstract void setMessage(String message);

    /**
     * This is nullable because the field stays null until setTitle runs, and the getters below
     * follow the same rule.
     */
    @Nullable
    public String getTitle() {
        return title;
    }

    @Nullable
    public String getSubtitle() {
        return subtitle;
    }

    @Nullable
    public String getButtonText() {
        return buttonText;
    }

    @Nullable
    public String getDetail() {
        return detail;
    }

    @Nullable
    public String getMessage() {
        return message;
    }
}
