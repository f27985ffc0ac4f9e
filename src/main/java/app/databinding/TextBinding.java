/*
 * Holds one TextView with bindable text, bold and textStyle values; text and bold are set through
 * abstract setters that a subclass provides.
 */
package app.databinding;

import androidx.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.views.binding.TextAttributeAdapter;

public abstract class TextBinding extends ViewDataBinding {
    @NonNull
    public final TextView textView;
    @Bindable
    protected String text;
    /**
     * bold starts false and textStyle starts null; neither has a getter in this class.
     */
    @Bindable
    protected boolean bold;
    @Bindable
    protected TextAttributeAdapter.OnLinkClickListener textStyle;

    protected TextBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
    }

    public abstract void setText(String text);

    public abstract void setBold(boolean bold);

    /**
     * Returns null until a text value has been stored.
     */
    @Nullable
    public String getText() {
        return text;
    }

    @Bindable
    protected boolean unlimitedData;

    public void setUnlimitedData(boolean unlimitedData) {
        this.unlimitedData = unlimitedData;
    }
}
