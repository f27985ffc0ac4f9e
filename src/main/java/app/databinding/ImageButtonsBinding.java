/*
 * Holds a hero image, two buttons and a divider view, plus bindable title and subtitle strings.
 * Their abstract setters let a subclass place the text, and both strings start null.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.views.layouts.ImageContentView;

public abstract class ImageButtonsBinding extends ViewDataBinding {
    public final Button leftButton;

    public final Button rightButton;

    /**
     * Declared as a plain View, so no widget-specific methods are available through this
     * reference.
     */
    public final View divider;

    @Bindable
    protected String mSubtitle;

    @Bindable
    protected String mTitle;

    public final ImageContentView heroImage;

    /**
     * The constructor takes the views in a different order from their field declarations; keep
     * call sites in step with it.
     */
    protected ImageButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button leftButton, Button rightButton, View divider, ImageContentView heroImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftButton = leftButton;
        this.rightButton = rightButton;
        this.divider = divider;
        this.heroImage = heroImage;
    }

    public abstract void setSubtitle(String subtitle);

    public abstract void setTitle(String title);
}
