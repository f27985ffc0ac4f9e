/*
 * Declares the data-binding contract for an add-on layout: five view references fixed at
 * construction, plus six bindable values covering two model objects, a link-click listener, a
 * visibility flag, a text and a count. A concrete subclass supplies the setters and the binding
 * logic. The getters here read the protected fields directly, so they return a value only if that
 * subclass's setter stores it.
 */
package app.databinding;

import androidx.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.views.binding.TextAttributeAdapter;
import au.com.velnelor.express.views.layouts.LabelValueAppearanceView;
import au.com.velnelor.portal.express.mobileapi.model.entertainment.AddOn;
import au.com.velnelor.portal.express.mobileapi.model.entertainment.AddonInfo;

public abstract class AddOnBinding5 extends ViewDataBinding {
    public final FrameLayout frameLayout;

    public final ImageView iconView;

    public final Button primaryButton;

    public final Button secondaryButton;

    public final LabelValueAppearanceView labelValue;

    /**
     * These protected bindable fields are the state that the setters write and the getters read.
     * Each starts as null, false or zero until a setter runs.
     */
    @Bindable
    protected AddOn addOn;
    @Bindable
    protected AddonInfo addonInfo;
    @Bindable
    protected TextAttributeAdapter.OnLinkClickListener textAttribute;
    @Bindable
    protected boolean visible;
    @Bindable
    protected String text;
    @Bindable
    protected int count;

    /**
     * The first three arguments go straight to ViewDataBinding. The views must arrive in this
     * parameter order, which matches the field order.
     */
    protected AddOnBinding5(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout frameLayout, ImageView iconView, Button primaryButton, Button secondaryButton, LabelValueAppearanceView labelValue) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameLayout = frameLayout;
        this.iconView = iconView;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.labelValue = labelValue;
    }

    public abstract void setAddOn(AddOn addOn);

    public abstract void setAddonInfo(AddonInfo addonInfo);

    public abstract void setTextAttribute(TextAttributeAdapter.OnLinkClickListener textAttribute);

    public abstract void setVisible(boolean visible);

    public abstract void setText(String text);

    public abstract void setCount(int count);

    /**
     * Returns null until an add-on has been set, as the annotation warns.
     */
    @Nullable
    public AddOn getAddOn() {
        return addOn;
    }

    @Nullable
    public AddonInfo getAddonInfo() {
        return addonInfo;
    }

    @Nullable
    public TextAttributeAdapter.OnLinkClickListener getTextAttribute() {
        return textAttribute;
    }

    /**
     * Primitive getters such as this one and getCount return false or 0 before any setter call,
     * never null.
     */
    public boolean getVisible() {
        return visible;
    }

    @Nullable
    public String getText() {
        return text;
    }

    public int getCount() {
        return count;
    }
}
