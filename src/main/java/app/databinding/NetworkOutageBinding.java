/*
 * Holds a network outage view's title, subtitle and icon views, plus a bindable message string and
 * a NetworkOutageData value. A concrete subclass implements both setters, and getOutage reads the
 * stored outage field back, null until assigned.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class NetworkOutageBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView titleView;
    @NonNull
    public final android.widget.TextView subtitleView;
    @NonNull
    public final android.widget.ImageView iconView;
  // variables
  @Bindable
  protected String message;
  @Bindable
  protected au.com.velnelor.express.moa.outage.model.NetworkOutageData outage;

    protected NetworkOutageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView titleView
        , android.widget.TextView subtitleView
        , android.widget.ImageView iconView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.iconView = iconView;
    }

  public abstract void setMessage(@Nullable String message);

  public abstract void setOutage(@Nullable au.com.velnelor.express.moa.outage.model.NetworkOutageData outage);

  /**
   * Only the outage has a getter here; the message field has none.
   */
  @Nullable
  public au.com.velnelor.express.moa.outage.model.NetworkOutageData getOutage() {
    return outage;
  }
}
