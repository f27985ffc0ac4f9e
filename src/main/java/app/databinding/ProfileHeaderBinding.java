/*
 * Abstract binding base that stores three HeaderContentView instances, two text views and a nested
 * AlertLayoutBinding. It also declares seven bindable values: three booleans, a message, a profile
 * model and two click listeners. Subclasses implement every setter, and this class supplies
 * matching getters that return the stored fields.
 */
package app.databinding;

import androidx.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.views.layouts.HeaderContentView;
import au.com.velnelor.portal.express.mobileapi.model.profile.LoginProfileDetails;

public abstract class ProfileHeaderBinding extends ViewDataBinding {
  public final HeaderContentView header;

  /**
   * The footer is a nested binding object rather than a view, and it is the last constructor
   * argument.
   */
  public final AlertLayoutBinding footer;

  @Bindable
  protected boolean mShowPrice;

  public final TextView titleView;

  @Bindable
  protected View.OnClickListener mPrimaryClickListener;

  public final HeaderContentView secondHeader;

  public final HeaderContentView thirdHeader;

  public final TextView subtitleView;

  @Bindable
  protected boolean mShowDetails;

  @Bindable
  protected boolean mShowBadge;

  @Bindable
  protected String mMessage;

  @Bindable
  protected LoginProfileDetails mProfile;

  @Bindable
  protected View.OnClickListener mSecondaryClickListener;

  /**
   * The parameter order differs from the field order: header, title, second and third headers,
   * subtitle, then footer. A subclass must pass its views in exactly this order.
   */
  protected ProfileHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HeaderContentView header, TextView titleView, HeaderContentView secondHeader,
      HeaderContentView thirdHeader, TextView subtitleView, AlertLayoutBinding footer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.titleView = titleView;
    this.secondHeader = secondHeader;
    this.thirdHeader = thirdHeader;
    this.subtitleView = subtitleView;
    this.footer = footer;
  }

  public abstract void setShowPrice(boolean showPrice);

  public abstract void setPrimaryClickListener(View.OnClickListener primaryClickListener);

  public abstract void setShowDetails(boolean showDetails);

  public abstract void setShowBadge(boolean showBadge);

  public abstract void setMessage(String message);

  public abstract void setProfile(LoginProfileDetails profile);

  public abstract void setSecondaryClickListener(View.OnClickListener secondaryClickListener);

  /**
   * The boolean getters return false until a value is stored, because the fields default to false.
   */
  public boolean getShowPrice() {
    return mShowPrice;
  }

  /**
   * Nullable because the field stays null until set. The same holds for the message, profile and
   * secondary listener getters.
   */
  @Nullable
  public View.OnClickListener getPrimaryClickListener() {
    return mPrimaryClickListener;
  }

  public boolean getShowDetails() {
    return mShowDetails;
  }

  public boolean getShowBadge() {
    return mShowBadge;
  }

  @Nullable
  public String getMessage() {
    return mMessage;
  }

  @Nullable
  public LoginProfileDetails getProfile() {
    return mProfile;
  }

  @Nullable
  public View.OnClickListener getSecondaryClickListener() {
    return mSecondaryClickListener;
  }
}
