package app.databinding;

import android.text.TextUtils;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import au.com.velnelor.express.common.auth.account.AutoAccountAuth;
import au.com.velnelor.express.general.util.CMS;
import au.com.velnelor.express.moa.entertainment.gamepath.GamePathStatus;
import au.com.velnelor.express.general.util.CmsKey;
import au.com.velnelor.express.moa.util.Service;
import au.com.velnelor.express.views.binding.TextAttributeAdapter;
import au.com.velnelor.portal.express.mobileapi.model.common.PricingInfo;
import au.com.velnelor.portal.express.mobileapi.model.entertainment.AddOn;
import au.com.velnelor.portal.express.mobileapi.model.entertainment.AddonStatusEnum;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/** Generated-style base of the binding of one layout: its views and variables; the subclass binds them. */
public abstract class GamePathConfirmBaseBinding extends ViewDataBinding {
    @NonNull
    public final au.com.velnelor.express.views.layouts.HeaderContentAppearanceView headerView;

    @NonNull
    public final android.widget.Button primaryButton;

    @NonNull
    public final android.widget.Button secondaryButton;

    @Bindable
    protected au.com.velnelor.portal.express.mobileapi.model.entertainment.DataTopUpAddon addon;

    @Bindable
    protected au.com.velnelor.express.moa.entertainment.gamepath.GamePathStatus status;

    @Bindable
    protected java.lang.String actionLabel;

    protected GamePathConfirmBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, au.com.velnelor.express.views.layouts.HeaderContentAppearanceView headerView, android.widget.Button primaryButton, android.widget.Button secondaryButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerView = headerView;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
    }

    public abstract void setAddon(@Nullable au.com.velnelor.portal.express.mobileapi.model.entertainment.DataTopUpAddon addon);

    public abstract void setStatus(@Nullable au.com.velnelor.express.moa.entertainment.gamepath.GamePathStatus status);

    public abstract void setActionLabel(@Nullable java.lang.String actionLabel);
}
