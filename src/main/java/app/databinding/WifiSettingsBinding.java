/*
 * Binds a Wi-Fi settings form. An SSID, a password, a hint and two boxed flags are the bound
 * values. Each has an abstract setter for a subclass and a getter that returns the field as
 * stored. Eight views are fixed at construction, including custom SSID and password edit texts, a
 * SwitchCompat toggle and a CoordinatorLayout.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.moa.modem.WiFiSSIDEditText;
import au.com.velnelor.express.moa.modem.WifiPasswordEditText;
import au.com.velnelor.express.views.layouts.ImageContentView;

public abstract class WifiSettingsBinding extends ViewDataBinding {
  @Bindable
  protected String ssid;

  /**
   * broadcastEnabled and securityEnabled are boxed, so each can be true, false or null, and null
   * is their state before the setters run.
   */
  @Bindable
  protected Boolean broadcastEnabled;

  @Bindable
  protected Boolean securityEnabled;

  /**
   * Null until setPassword is called; getPassword returns this same String.
   */
  @Bindable
  protected String password;

  @Bindable
  protected String hint;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final ImageView wifiIcon;

  /**
   * ssidInput and passwordInput use custom edit text types, so their own methods are available
   * without a cast.
   */
  @NonNull
  public final WiFiSSIDEditText ssidInput;

  @NonNull
  public final WifiPasswordEditText passwordInput;

  /**
   * A CoordinatorLayout passed separately from _root; getRoot() returns _root, and this field
   * holds whatever the subclass supplies.
   */
  @NonNull
  public final CoordinatorLayout root;

  @NonNull
  public final ImageContentView infoPanel;

  /**
   * A SwitchCompat view; this class does not connect it to either boxed flag.
   */
  @NonNull
  public final SwitchCompat toggle;

  protected WifiSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button saveButton, Button cancelButton, ImageView wifiIcon, WiFiSSIDEditText ssidInput,
      WifiPasswordEditText passwordInput, CoordinatorLayout root, ImageContentView infoPanel,
      SwitchCompat toggle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.saveButton = saveButton;
    this.cancelButton = cancelButton;
    this.wifiIcon = wifiIcon;
    this.ssidInput = ssidInput;
    this.passwordInput = passwordInput;
    this.root = root;
    this.infoPanel = infoPanel;
    this.toggle = toggle;
  }

  public abstract void setSsid(@Nullable String ssid);

  public abstract void setBroadcastEnabled(@Nullable Boolean broadcastEnabled);

  public abstract void setSecurityEnabled(@Nullable Boolean securityEnabled);

  public abstract void setPassword(@Nullable String password);

  public abstract void setHint(@Nullable String hint);

  @Nullable
  public String getSsid() {
    return ssid;
  }

  /**
   * Can return null, so unboxing it directly throws when the flag was never set.
   */
  @Nullable
  public Boolean getBroadcastEnabled() {
    return broadcastEnabled;
  }

  @Nullable
  public Boolean getSecurityEnabled() {
    return securityEnabled;
  }

  @Nullable
  public String getPassword() {
    return password;
  }

  @Nullable
  public String getHint() {
    return hint;
  }
}
