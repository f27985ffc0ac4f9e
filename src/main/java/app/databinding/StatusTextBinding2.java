/*
 * Abstract base for a binding with four text views, a title, a subtitle, a value and a unit, and
 * three bindable values: subtitle, enabled and processing. Subtitle and enabled are set through
 * abstract setters.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings("unchecked")
public abstract class StatusTextBinding2 extends ViewDataBinding {
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView valueText;
    @NonNull
    public final TextView unitText;
    @Bindable
    protected String subtitle;
    @Bindable
    protected boolean enabled;

    protected StatusTextBinding2(Object _bindingComponent, View _root, int _localFieldCount,
                                 TextView titleText, TextView subtitleText, TextView valueText, TextView unitText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.unitText = unitText;
    }
    public abstract void setSubtitle(@Nullable String subtitle);

    public abstract void setEnabled(boolean enabled);

    @Bindable
    protected boolean processing;

    /**
     * Only stores the value. It sets no dirty bit and calls neither notifyPropertyChanged nor
     * requestRebind, so a view that reads processing changes only on a later rebind.
     */
    public void setProcessing(boolean processing) {
        this.processing = processing;
    }
}
