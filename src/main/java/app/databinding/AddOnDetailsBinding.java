/*
 * Abstract base for an add-on details binding. It keeps public final references to the layout's
 * views and protected @Bindable fields, which a concrete subclass fills through the abstract
 * setters and binds in its own logic. The constructor only passes the binding component, root and
 * local field count to ViewDataBinding and stores each view, so every view reference stays fixed
 * for the binding's life. setWarning writes straight to the note view outside the dirty-flag path,
 * and a few getters return the current add-on, add-on info, position and text style.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class AddOnDetailsBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.Button actionButton;
    @NonNull
    public final android.widget.TextView bodyView;
    @NonNull
    public final au.com.velnelor.express.views.layouts.ButtonLayout buttonLayout;
    @NonNull
    public final android.widget.TextView captionView;
    @NonNull
    public final android.widget.LinearLayout contentLayout;
    @NonNull
    public final android.widget.FrameLayout container;
    @NonNull
    public final au.com.velnelor.express.views.layouts.LabelValueAppearanceView detailsView;
    @NonNull
    public final au.com.velnelor.express.views.layouts.InfoBoxView infoBox;
    @NonNull
    public final android.widget.ImageView iconView;
    @NonNull
    public final android.widget.LinearLayout footerLayout;
    @NonNull
    public final android.widget.TextView footerView;
    @NonNull
    public final android.widget.TextView noteView;
    @NonNull
    public final au.com.velnelor.express.views.layouts.LabelValueAppearanceView priceView;
    @NonNull
    public final android.widget.TextView subtitleView;
    @NonNull
    public final au.com.velnelor.express.views.layouts.LabelValueAppearanceView validityView;
    /**
     * The bindable fields stay null (or false or 0 for the primitives) until a subclass setter
     * stores a value; the getters below return them exactly as stored.
     */
    @Bindable
    protected au.com.velnelor.portal.express.mobileapi.model.entertainment.AddOn mAddOn;
    @Bindable
    protected au.com.velnelor.portal.express.mobileapi.model.entertainment.AddonInfo mAddonInfo;
    @Bindable
    protected au.com.velnelor.express.moa.entertainment.addons.AppleMusicStatus mAppleMusicStatus;
    @Bindable
    protected java.lang.String mFooterText;
    @Bindable
    protected java.lang.String mHeading;
    @Bindable
    protected boolean mLoading;
    @Bindable
    protected java.lang.String mPrice;
    @Bindable
    protected int mPosition;
    @Bindable
    protected boolean mSelected;
    @Bindable
    protected au.com.velnelor.express.views.binding.TextAttributeAdapter.OnLinkClickListener mTextStyle;
    @Bindable
    protected au.com.velnelor.portal.express.mobileapi.model.entertainment.UpgradeInfo mUpgradeInfo;
    @Bindable
    protected java.lang.String mValidity;
    @NonNull
    public final android.widget.TextView titleView;

    /**
     * Views are matched by position, and this parameter order differs from the field order, so a
     * subclass must pass them in exactly this sequence; swapping two views of the same type would
     * still compile but wire the wrong view.
     */
    protected AddOnDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView titleView
        , android.widget.TextView subtitleView
        , au.com.velnelor.express.views.layouts.LabelValueAppearanceView detailsView
        , android.widget.TextView bodyView
        , au.com.velnelor.express.views.layouts.LabelValueAppearanceView priceView
        , au.com.velnelor.express.views.layouts.LabelValueAppearanceView validityView
        , au.com.velnelor.express.views.layouts.InfoBoxView infoBox
        , android.widget.FrameLayout container
        , android.widget.ImageView iconView
        , android.widget.Button actionButton
        , au.com.velnelor.express.views.layouts.ButtonLayout buttonLayout
        , android.widget.TextView captionView
        , android.widget.TextView footerView
        , android.widget.LinearLayout contentLayout
        , android.widget.TextView noteView
        , android.widget.LinearLayout footerLayout
    ) {
        // _localFieldCount tells ViewDataBinding how many observable local fields the subclass
        // tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.bodyView = bodyView;
        this.buttonLayout = buttonLayout;
        this.captionView = captionView;
        this.contentLayout = contentLayout;
        this.container = container;
        this.detailsView = detailsView;
        this.infoBox = infoBox;
        this.iconView = iconView;
        this.footerLayout = footerLayout;
        this.footerView = footerView;
        this.noteView = noteView;
        this.priceView = priceView;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
        this.validityView = validityView;
    }
    public abstract void setAddOn(@Nullable au.com.velnelor.portal.express.mobileapi.model.entertainment.AddOn AddOn);
    public abstract void setAddonInfo(@Nullable au.com.velnelor.portal.express.mobileapi.model.entertainment.AddonInfo addonInfo);
    public abstract void setAppleMusicStatus(@Nullable au.com.velnelor.express.moa.entertainment.addons.AppleMusicStatus appleMusicStatus);
    public abstract void setFooterText(@Nullable java.lang.String footerText);
    public abstract void setHeading(@Nullable java.lang.String heading);
    public abstract void setLoading(boolean loading);
    public abstract void setPrice(@Nullable java.lang.String price);
    public abstract void setPosition(int position);
    public abstract void setSelected(boolean selected);
    public abstract void setTextStyle(@Nullable au.com.velnelor.express.views.binding.TextAttributeAdapter.OnLinkClickListener textStyle);
    public abstract void setUpgradeInfo(@Nullable au.com.velnelor.portal.express.mobileapi.model.entertainment.UpgradeInfo upgradeInfo);
    public abstract void setValidity(@Nullable java.lang.String validity);

    protected String mPriceText;

    public abstract void setPriceText(String priceText);

    /**
     * Extra status text of the add-on, shown in the note view; null hides the note.
     */
    public void setWarning(@Nullable String warning) {
        noteView.setText(warning);
        // GONE means a null warning takes no layout space, while an empty string still leaves the
        // note visible with no text.
        noteView.setVisibility(warning == null ? View.GONE : View.VISIBLE);
    }

    /**
     * Returns the stored field directly, which is null until setAddOn is called.
     */
    @Nullable
    public au.com.velnelor.portal.express.mobileapi.model.entertainment.AddOn getAddOn() {
        return mAddOn;
    }

    @Nullable
    public au.com.velnelor.portal.express.mobileapi.model.entertainment.AddonInfo getAddonInfo() {
        return mAddonInfo;
    }

    /**
     * Returns 0 until setPosition has been called.
     */
    public int getPosition() {
        return mPosition;
    }

    @Nullable
    public au.com.velnelor.express.views.binding.TextAttributeAdapter.OnLinkClickListener getTextStyle() {
        return mTextStyle;
    }
}
