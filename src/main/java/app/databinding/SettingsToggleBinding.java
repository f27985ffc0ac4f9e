/*
 * Abstract binding for a settings row that exposes two header-content views, an icon and two
 * toggle switches, plus several bindable flags, a text and a settings type. Every setter is
 * abstract, and only the settings type has a getter. A second group of plain fields follows the
 * getter; each is paired with an abstract setter and carries no Bindable mark.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.moa.settings.SettingsType;
import au.com.velnelor.express.views.layouts.HeaderContentView;
import au.com.velnelor.express.views.widgets.ToggleSwitch;

public abstract class SettingsToggleBinding extends ViewDataBinding {
    public final HeaderContentView headerView;
    public final ImageView iconView;
    public final HeaderContentView subHeaderView;
    public final ToggleSwitch firstToggle;
    public final ToggleSwitch secondToggle;
    /**
     * The bindable flags default to false, and the text and type default to null, until a subclass
     * setter assigns them.
     */
    @Bindable
    protected boolean mEnabled;
    @Bindable
    protected boolean mVisible;
    @Bindable
    protected boolean mLoading;
    @Bindable
    protected String mText;
    @Bindable
    protected SettingsType mSettingsType;
    @Bindable
    protected boolean mChecked;
    @Bindable
    protected boolean mExpanded;

    protected SettingsToggleBinding(Object _bindingComponent, View _root, int _localFieldCount,
            HeaderContentView headerView, ImageView iconView, HeaderContentView subHeaderView,
            ToggleSwitch firstToggle, ToggleSwitch secondToggle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerView = headerView;
        this.iconView = iconView;
        this.subHeaderView = subHeaderView;
        this.firstToggle = firstToggle;
        this.secondToggle = secondToggle;
    }

    public abstract void setText(String text);

    public abstract void setEnabled(boolean enabled);

    public abstract void setChecked(boolean checked);

    public abstract void setVisible(boolean visible);

    public abstract void setExpanded(boolean expanded);

    public abstract void setSettingsType(SettingsType settingsType);

    /**
     * Returns the bindable mSettingsType, not the separate type field that setType is paired with.
     */
    public SettingsType getSettingsType() {
        return mSettingsType;
    }

    /**
     * Unlike the m-prefixed fields above, these fields have no Bindable annotation and no getter.
     */
    protected String subHeaderText;

    public abstract void setSubHeaderText(String subHeaderText);

    protected boolean statement;

    public abstract void setStatement(boolean statement);

    protected boolean value;

    public abstract void setValue(boolean value);

    protected boolean draft;

    public abstract void setDraft(boolean draft);

    protected boolean idVariableToggleVisibility;

    public abstract void setToggleVisibility1(boolean toggleVisibility1);

    protected au.com.velnelor.express.moa.settings.SettingsType type;

    public abstract void setType(au.com.velnelor.express.moa.settings.SettingsType type);
}
