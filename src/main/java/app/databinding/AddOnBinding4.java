/*
 * Abstract base for an add-on row binding. It holds the icon, two buttons and title text from the
 * layout, plus bindable fields for a click listener, an add-on, its info, a subtitle and a
 * selected flag. Subclasses implement the setters. The getters read the protected fields directly,
 * so they return null or false until something assigns them.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.portal.express.mobileapi.model.entertainment.AddOn;
import au.com.velnelor.portal.express.mobileapi.model.entertainment.AddonInfo;

public abstract class AddOnBinding4 extends ViewDataBinding {
	@NonNull
	public final ImageView iconView;

	@NonNull
	public final Button primaryButton;

	@NonNull
	public final Button secondaryButton;

	@NonNull
	public final TextView titleText;

	@Bindable
	protected View.OnClickListener mClickListener;

	@Bindable
	protected AddOn mAddOn;

	@Bindable
	protected AddonInfo mAddonInfo;

	@Bindable
	protected String mSubtitle;

	@Bindable
	protected boolean mSelected;

	/**
	 * _localFieldCount is passed straight to ViewDataBinding, which uses it to size its table of
	 * observed fields.
	 */
	protected AddOnBinding4(Object _bindingComponent, View _root, int _localFieldCount,
													ImageView iconView, Button primaryButton, Button secondaryButton,
													TextView titleText) {
		super(_bindingComponent, _root, _localFieldCount);
		this.iconView = iconView;
		this.primaryButton = primaryButton;
		this.secondaryButton = secondaryButton;
		this.titleText = titleText;
	}

	public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

	public abstract void setAddOn(@Nullable AddOn addOn);

	public abstract void setAddonInfo(@Nullable AddonInfo addonInfo);

	public abstract void setSubtitle(@Nullable String subtitle);

	public abstract void setSelected(boolean selected);

    @Nullable
    public AddOn getAddOn() {
        return mAddOn;
    }

    @Nullable
    public AddonInfo getAddonInfo() {
        return mAddonInfo;
    }

    @Nullable
    public String getSubtitle() {
        return mSubtitle;
    }

    public boolean getSelected() {
        return mSelected;
    }

    @Nullable
    public View.OnClickListener getClickListener() {
        return mClickListener;
    }
}
