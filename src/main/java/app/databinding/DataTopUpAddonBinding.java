/*
 * Binding base for a data top-up add-on screen that holds an icon, two buttons, an image content
 * view, a label-value view, a message text and a root layout. Four bindable values are set through
 * abstract setters that a subclass implements: the add-on info, the top-up add-on, a title and a
 * game-path status. The getters read the protected fields as stored.
 */
package app.databinding;

import androidx.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.moa.entertainment.gamepath.GamePathStatus;
import au.com.velnelor.express.views.layouts.ImageContentView;
import au.com.velnelor.express.views.layouts.LabelValueAppearanceView;
import au.com.velnelor.portal.express.mobileapi.model.entertainment.AddonInfo;
import au.com.velnelor.portal.express.mobileapi.model.entertainment.DataTopUpAddon;

public abstract class DataTopUpAddonBinding extends ViewDataBinding {
    public final ImageView iconView;

    public final Button firstButton;

    public final Button secondButton;

    public final ImageContentView imageContent;

    public final LabelValueAppearanceView labelValue;

    /**
     * messageText and rootLayout are declared last, but the constructor takes rootLayout before
     * imageContent.
     */
    public final TextView messageText;
    public final LinearLayout rootLayout;

    @Bindable
    protected AddonInfo addonInfo;
    @Bindable
    protected DataTopUpAddon dataTopUpAddon;
    @Bindable
    protected String title;
    @Bindable
    protected GamePathStatus gamePathStatus;

    /**
     * Arguments must follow this parameter order rather than the field order: two buttons, then
     * the root layout, then the image content, the label-value view and the message text.
     */
    protected DataTopUpAddonBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView iconView, Button firstButton,Button secondButton, LinearLayout rootLayout, ImageContentView imageContent, LabelValueAppearanceView labelValue, TextView messageText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.rootLayout = rootLayout;
        this.imageContent = imageContent;
        this.labelValue = labelValue;
        this.messageText = messageText;
    }

    public abstract void setAddonInfo(AddonInfo addonInfo);
    /**
     * This getter and getGamePathStatus carry no annotation, but both return null until their
     * setters store a value.
     */
    public AddonInfo getAddonInfo() {
        return this.addonInfo;
    }

    public abstract void setDataTopUpAddon(DataTopUpAddon dataTopUpAddon);
    public abstract void setTitle(String title);

    public abstract void setGamePathStatus(GamePathStatus gamePathStatus);
    public GamePathStatus getGamePathStatus() {
        return this.gamePathStatus;
    }

    /**
     * Returns null before setDataTopUpAddon has stored anything.
     */
    @Nullable
    public DataTopUpAddon getDataTopUpAddon() {
        return dataTopUpAddon;
    }

    @Nullable
    public String getTitle() {
        return title;
    }
}
