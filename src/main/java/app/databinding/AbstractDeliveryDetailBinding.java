/*
 * Declares the views of a delivery detail layout and one bindable DeliveryModel, leaving the
 * binding work to a subclass that implements setDelivery. The constructor only stores the views it
 * is handed, so which view lands in which field depends entirely on the order in which the
 * subclass passes them. Several fields are ConstraintLayout helpers rather than visible content.
 */
package app.databinding;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import au.com.velnelor.express.moa.tmo.models.DeliveryModel;
import au.com.velnelor.express.moa.tmo.models.ShipmentStatus;
import au.com.velnelor.express.views.binding.TextAttributeAdapter;
import resources.DrawableResolver;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

/** Generated-style base of the binding of one layout: its views and variables; the subclass binds them. */
public abstract class AbstractDeliveryDetailBinding extends ViewDataBinding {
    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView titleView;

    /**
     * A Group draws nothing itself; setting its visibility shows or hides every view it
     * references, so descriptionView, detailView, detailsView and footerView each toggle a block
     * of the layout at once.
     */
    @NonNull
    public final Group descriptionView;

    @NonNull
    public final TextView labelView;

    /**
     * Guidelines are invisible lines that other views are positioned against; they are held here
     * but carry no data.
     */
    @NonNull
    public final Guideline guideline;

    @NonNull
    public final Guideline guideline2;

    @NonNull
    public final Guideline guideline3;

    @NonNull
    public final ImageView secondaryIcon;

    @NonNull
    public final TextView statusView;

    @NonNull
    public final Group detailView;

    @NonNull
    public final TextView linkView;

    @NonNull
    public final View actionGroup;

    @NonNull
    public final Group detailsView;

    /**
     * A Barrier sits at the farthest edge of the views it references, so views placed against it
     * move when those views change size.
     */
    @NonNull
    public final Barrier barrier;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final ImageView imageView2;

    @NonNull
    public final TextView valueView;

    @NonNull
    public final TextView textView;

    @NonNull
    public final View dividerView;

    @NonNull
    public final Group footerView;

    @NonNull
    public final TextView footerDivider;

    @Bindable
    protected DeliveryModel delivery;

    /**
     * Twenty-two views arrive in parameter order and are copied one to one; several share a type
     * (three Guidelines, four Groups, many TextViews), so a swapped argument compiles and binds
     * the wrong view without any error.
     */
    protected AbstractDeliveryDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView icon, TextView titleView, Group descriptionView, TextView labelView, Guideline guideline, Guideline guideline2, Guideline guideline3, ImageView secondaryIcon, TextView statusView, Group detailView, TextView linkView, View actionGroup, Group detailsView, Barrier barrier, ImageView imageView, TextView subtitleView, ImageView imageView2, TextView valueView, TextView textView, View dividerView, Group footerView, TextView footerDivider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.titleView = titleView;
        this.descriptionView = descriptionView;
        this.labelView = labelView;
        this.guideline = guideline;
        this.guideline2 = guideline2;
        this.guideline3 = guideline3;
        this.secondaryIcon = secondaryIcon;
        this.statusView = statusView;
        this.detailView = detailView;
        this.linkView = linkView;
        this.actionGroup = actionGroup;
        this.detailsView = detailsView;
        this.barrier = barrier;
        this.imageView = imageView;
        this.subtitleView = subtitleView;
        this.imageView2 = imageView2;
        this.valueView = valueView;
        this.textView = textView;
        this.dividerView = dividerView;
        this.footerView = footerView;
        this.footerDivider = footerDivider;
    }

    /**
     * Accepts null, so an implementation must cope with no delivery being set.
     */
    public abstract void setDelivery(@Nullable DeliveryModel delivery);
}
