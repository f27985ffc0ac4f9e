/*
 * Base for a roam pass usage layout with a container and a summary text. It carries two bindable
 * values: usage details and a RoamingAdapter held as the roam pass state. Subclasses implement
 * both setters, and the getters return the protected fields, which start as null.
 */
package app.databinding;

import androidx.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.moa.roaming.RoamingAdapter;
import au.com.velnelor.portal.express.mobileapi.model.usage.RoamPassUsageDetails;

public abstract class RoamPassUsageBinding extends ViewDataBinding {
  public final LinearLayout container;

  public final TextView summaryText;

  @Bindable
  protected RoamPassUsageDetails mUsageDetails;

  @Bindable
  protected RoamingAdapter mRoamPassState;

  protected RoamPassUsageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, TextView summaryText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.summaryText = summaryText;
  }

  public abstract void setUsageDetails(RoamPassUsageDetails usageDetails);

  public abstract void setRoamPassState(RoamingAdapter roamPassState);

  @Nullable
  public RoamPassUsageDetails getUsageDetails() {
    return mUsageDetails;
  }

  @Nullable
  public RoamingAdapter getRoamPassState() {
    return mRoamPassState;
  }
}
