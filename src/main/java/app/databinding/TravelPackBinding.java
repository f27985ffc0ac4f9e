/*
 * Exposes a travel pack view: primary and secondary buttons, a checkbox, three icon image views
 * and six labels. It holds a bindable TravelPack and a link click listener, and the concrete
 * binding implements both setters, so it decides how the pack and listener reach these views. No
 * getters are declared here.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class TravelPackBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.Button primaryButton;
    @NonNull
    public final android.widget.Button secondaryButton;
    @NonNull
    public final androidx.appcompat.widget.AppCompatCheckBox checkBox;
    @NonNull
    public final android.widget.ImageView iconOne;
    @NonNull
    public final android.widget.ImageView iconTwo;
    @NonNull
    public final android.widget.ImageView iconThree;
    @NonNull
    public final android.widget.TextView labelOne;
    @NonNull
    public final android.widget.TextView labelTwo;
    @NonNull
    public final android.widget.TextView labelThree;
    @NonNull
    public final android.widget.TextView labelFour;
    @NonNull
    public final android.widget.TextView labelFive;
    @NonNull
    public final android.widget.TextView labelSix;
  // variables
  @Bindable
  protected au.com.velnelor.express.moa.roaming.travelpack.TravelPack travelPack;
  /**
   * The listener type is nested in TextAttributeAdapter, the adapter whose setTextValue fills
   * texts in RecyclerBinding4.
   */
  @Bindable
  protected au.com.velnelor.express.views.binding.TextAttributeAdapter.OnLinkClickListener textAttributes;

    /**
     * Views are assigned in constructor order, so a subclass must supply them in exactly this
     * sequence; labelOne to labelSix and iconOne to iconThree differ only by position.
     */
    protected TravelPackBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button primaryButton
        , android.widget.Button secondaryButton
        , androidx.appcompat.widget.AppCompatCheckBox checkBox
        , android.widget.ImageView iconOne
        , android.widget.ImageView iconTwo
        , android.widget.ImageView iconThree
        , android.widget.TextView labelOne
        , android.widget.TextView labelTwo
        , android.widget.TextView labelThree
        , android.widget.TextView labelFour
        , android.widget.TextView labelFive
        , android.widget.TextView labelSix
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.checkBox = checkBox;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.labelFive = labelFive;
        this.labelSix = labelSix;
    }

  public abstract void setTravelPack(@Nullable au.com.velnelor.express.moa.roaming.travelpack.TravelPack travelPack);

  /**
   * Accepts null, as the annotation states.
   */
  public abstract void setTextAttributes(@Nullable au.com.velnelor.express.views.binding.TextAttributeAdapter.OnLinkClickListener textAttributes);

}
