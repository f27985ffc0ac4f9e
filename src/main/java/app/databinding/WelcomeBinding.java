/*
 * Abstract binding for a welcome screen: it exposes a slide pager with a tab indicator, title and
 * subtitle texts, username and password inputs, next and skip controls, an error text and the root
 * layout, plus a bindable slide type.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import au.com.velnelor.express.common.messaging.WelcomeSlideType;
import au.com.velnelor.express.views.widgets.edittexts.PasswordEditText;
import au.com.velnelor.express.views.widgets.edittexts.UsernameEditText;

import com.google.android.material.tabs.TabLayout;

public abstract class WelcomeBinding extends ViewDataBinding {
  public final Button nextButton;

  public final TextView titleView;

  public final TextView subtitleView;

  public final TextView skipText;

  public final TextView errorText;

  public final TabLayout pageIndicator;

  public final PasswordEditText passwordInput;

  public final RelativeLayout rootLayout;

  public final UsernameEditText usernameInput;

  public final ViewPager2 slidePager;

  @Bindable
  protected WelcomeSlideType mSlideType;

  /**
   * Constructor parameters follow their own order (button, title, subtitle, password, skip,
   * username, pager, error, indicator, root), not the field order; positional callers must keep
   * it, as many neighbouring parameters share the TextView type.
   */
  protected WelcomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button nextButton, TextView titleView, TextView subtitleView, PasswordEditText passwordInput,
      TextView skipText, UsernameEditText usernameInput, ViewPager2 slidePager,
      TextView errorText, TabLayout pageIndicator, RelativeLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nextButton = nextButton;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.passwordInput = passwordInput;
    this.errorText = errorText;
    this.usernameInput = usernameInput;
    this.slidePager = slidePager;
    this.skipText = skipText;
    this.pageIndicator = pageIndicator;
    this.rootLayout = rootLayout;
  }

  /**
   * The slide type is the only bindable input; the concrete binding decides which views react to
   * it.
   */
  public abstract void setSlideType(WelcomeSlideType slideType);
}
