/*
 * Abstract binding with bindable text and icon; subclasses implement the setters, and the getters
 * return the stored fields, which are null until set.
 */
package app.databinding;

import androidx.annotation.Nullable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class IconTextBinding extends ViewDataBinding {

    @Bindable
    protected String mText;
    @Bindable
    protected Drawable mIcon;

    protected IconTextBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * A concrete setter must write mText for getText to see the value.
     */
    public abstract void setText(String Text);

    public abstract void setIcon(Drawable Icon);

    @Nullable
    public String getText() {
        return mText;
    }

    @Nullable
    public Drawable getIcon() {
        return mIcon;
    }
}
