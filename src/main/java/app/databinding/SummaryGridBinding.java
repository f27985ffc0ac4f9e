/*
 * Abstract base for a summary grid layout with one bindable header string. It exposes title,
 * subtitle, value, label and footer texts plus left and right containers. A subclass stores and
 * applies the header through setHeader, and getHeader returns that field, which is null until set.
 */
package app.databinding;

import androidx.annotation.Nullable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class SummaryGridBinding extends ViewDataBinding {

    public final AppCompatTextView titleText;

    public final AppCompatTextView subtitleText;

    public final FrameLayout leftContainer;

    public final AppCompatTextView valueText;

    public final AppCompatTextView labelText;

    public final FrameLayout rightContainer;

    public final TextView footerText;

    @Bindable
    protected String header;

    /**
     * The seven views arrive in a fixed order that interleaves containers and texts. Subclasses
     * must pass their mapped views in exactly this order.
     */
    protected SummaryGridBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatTextView titleText, AppCompatTextView subtitleText, FrameLayout leftContainer,
            AppCompatTextView valueText, AppCompatTextView labelText, FrameLayout rightContainer, TextView footerText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.leftContainer = leftContainer;
        this.valueText = valueText;
        this.labelText = labelText;
        this.rightContainer = rightContainer;
        this.footerText = footerText;
    }

    public abstract void setHeader(String header);

    @Nullable
    public String getHeader() {
        return header;
    }
}
