/*
 * Abstract binding for a plan detail layout that exposes a root LinearLayout, title, subtitle,
 * price, date, usage, status, footer and note texts, icon, badge and arrow images, an info icon,
 * an action button, a button layout and one nested binding. It adds two bindable variables, a
 * link-click style listener and an enabled flag. A concrete subclass implements both setters, and
 * isEnabled reads the stored flag, which starts false.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.views.binding.TextAttributeAdapter;
import au.com.velnelor.express.views.layouts.ButtonLayout;

public abstract class PlanDetailBinding extends ViewDataBinding {

    // views
    public final FixedRatioImageBinding3 toggleGroup;
    public final ButtonLayout buttonLayout;
    public final Button actionButton;
    public final ImageView arrowImage;
    public final ImageView badgeImage;
    public final ImageView iconImage;
    public final AppCompatImageView infoIcon;
    public final TextView dateText;
    public final TextView footerText;
    public final TextView noteText;
    public final TextView priceText;
    public final TextView statusText;
    public final TextView subtitleText;
    public final TextView titleText;
    public final TextView usageText;
    public final LinearLayout rootLayout;

    // variables
    @Bindable
    protected TextAttributeAdapter.OnLinkClickListener style;
    @Bindable
    protected boolean enabled;

    /**
     * The parameters follow a different order from the field declarations, and the assignments
     * below match them by name, so a subclass must pass the views in this parameter order;
     * swapping two views of the same type, such as two TextViews, compiles but binds the wrong
     * view.
     */
    protected PlanDetailBinding(Object component, View root, int localFieldCount
        , LinearLayout rootLayout, TextView titleText, TextView subtitleText, TextView priceText
        , TextView dateText, TextView usageText, TextView statusText, Button actionButton
        , ImageView iconImage, ImageView badgeImage, ImageView arrowImage
        , FixedRatioImageBinding3 toggleGroup
        , ButtonLayout buttonLayout
        , AppCompatImageView infoIcon
        , TextView footerText, TextView noteText) {
        super(component, root, localFieldCount);
          this.rootLayout = rootLayout;
          this.titleText = titleText;
          this.subtitleText = subtitleText;
          this.priceText = priceText;
          this.dateText = dateText;
          this.usageText = usageText;
          this.statusText = statusText;
          this.actionButton = actionButton;
          this.iconImage = iconImage;
          this.badgeImage = badgeImage;
          this.arrowImage = arrowImage;
          this.toggleGroup = toggleGroup;
          this.buttonLayout = buttonLayout;
          this.infoIcon = infoIcon;
          this.footerText = footerText;
          this.noteText = noteText;
    }

    public abstract void setStyle(TextAttributeAdapter.OnLinkClickListener Style);

    public abstract void setEnabled(boolean Enabled);

    /**
     * No null case here: a primitive boolean reads false until setEnabled stores a value.
     */
    public boolean isEnabled() {
        return enabled;    }


}
