/*
 * Binding base for a nickname-edit layout with title, subtitle and description texts, an icon, a
 * confirm button and a nickname edit field. It also holds a bindable nickname and linked service.
 * Neither value has a setter or getter here, so both are reachable only through the protected
 * fields.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.moa.serviceswitcher.NicknameEditText;
import au.com.velnelor.portal.express.mobileapi.model.profile.LinkedService;

public abstract class NicknameEditBinding extends ViewDataBinding {
    public final TextView descriptionView;

    public final TextView titleView;

    public final Button confirmButton;

    public final NicknameEditText nicknameEditText;

    public final TextView subtitleView;

    public final ImageView iconView;

    @Bindable
    protected String nickname;
    @Bindable
    protected LinkedService linkedService;

    /**
     * The constructor takes titleView last, after iconView, although that field is declared
     * second; subclasses must follow this parameter order.
     */
    protected NicknameEditBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView descriptionView, Button confirmButton, NicknameEditText nicknameEditText, TextView subtitleView, ImageView iconView, TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.descriptionView = descriptionView;
        this.confirmButton = confirmButton;
        this.nicknameEditText = nicknameEditText;
        this.subtitleView = subtitleView;
        this.iconView = iconView;
        this.titleView = titleView;
    }
}
