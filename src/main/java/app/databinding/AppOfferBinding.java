/*
 * Abstract data-binding base for an offer tile with a fixed-ratio image, a title, a description
 * and an action button. A subclass implements setImageUrl and setOfferItem to store the image URL
 * and the AppOfferItem for its binding pass.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.views.widgets.FixedRatioImageView;
import au.com.velnelor.portal.express.mobileapi.model.personalised.marketing.AppOfferItem;

public abstract class AppOfferBinding extends ViewDataBinding {
    public final FixedRatioImageView offerImage;
    public final Button actionButton;
    public final TextView titleView;
    public final TextView descriptionView;
    /**
     * No getters are declared, so imageUrl and offerItem can be set through the setters but not
     * read back from this class by callers.
     */
    @Bindable
    protected String imageUrl;
    @Bindable
    protected AppOfferItem offerItem;

    protected AppOfferBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FixedRatioImageView offerImage
        , Button actionButton
        , TextView titleView
        , TextView descriptionView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.offerImage = offerImage;
        this.actionButton = actionButton;
        this.titleView = titleView;
        this.descriptionView = descriptionView;
    }
    public abstract void setImageUrl(String ImageUrl);
    public abstract void setOfferItem(AppOfferItem OfferItem);
}
