/*
 * Abstract binding with no view fields and three bindable fields; a subclass implements the
 * setters for visible and text style, and the getters return the stored values.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import au.com.velnelor.express.views.binding.TextAttributeAdapter;

public abstract class TextStyleBinding extends androidx.databinding.ViewDataBinding {
    @Bindable
    protected TextAttributeAdapter.OnLinkClickListener mTextStyle;
    @Bindable
    protected boolean mVisible;
    /**
     * No setter or getter is declared for mEnabled here, so it stays false unless a subclass
     * writes it.
     */
    @Bindable
    protected boolean mEnabled;

    protected TextStyleBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setVisible(boolean Visible);
    public abstract void setTextStyle(@Nullable TextAttributeAdapter.OnLinkClickListener TextStyle);

    public boolean getVisible() {
        return mVisible;
    }

    @Nullable
    public TextAttributeAdapter.OnLinkClickListener getTextStyle() {
        return mTextStyle;
    }
}
