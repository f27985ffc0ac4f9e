/*
 * Declares a usage summary binding with a label, a buttons container and two footer texts, plus
 * bindable title, summary, footer text, two action listeners and four visibility flags. Subclasses
 * implement every setter; the getters here only read the stored fields.
 */
package app.databinding;

import androidx.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import swipe.ActionListener;

public abstract class UsageSummaryBinding2 extends ViewDataBinding {
  public final TextView label;

  public final LinearLayout buttonsContainer;

  public final TextView footer;

  public final TextView footerText;

  @Bindable
  protected ActionListener mPrimaryUsage;

  @Bindable
  protected ActionListener mSecondaryUsage;

  @Bindable
  protected String mTitle;

  /**
   * The four boolean flags default to false until a subclass stores a value, while the string and
   * listener fields start null.
   */
  @Bindable
  protected boolean mShowAlert;

  @Bindable
  protected boolean mShowDisclaimer;

  @Bindable
  protected boolean mShowButtons;

  @Bindable
  protected boolean mShowTotal;

  @Bindable
  protected String mSummary;

  @Bindable
  protected String mFooter;

  /**
   * label, footer and footerText are all TextView, so their argument order must match the slot order
   * used by the subclass.
   */
  protected UsageSummaryBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      TextView label, LinearLayout buttonsContainer, TextView footer, TextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.label = label;
    this.buttonsContainer = buttonsContainer;
    this.footer = footer;
    this.footerText = footerText;
  }

  public abstract void setTitle(String title);

  public abstract void setPrimaryUsage(ActionListener primaryUsage);

  public abstract void setSecondaryUsage(ActionListener secondaryUsage);

  public abstract void setShowAlert(boolean showAlert);

  public abstract void setShowDisclaimer(boolean showDisclaimer);

  public abstract void setShowButtons(boolean showButtons);

  public abstract void setShowTotal(boolean showTotal);

  public abstract void setSummary(String summary);

  public abstract void setFooter(String footer);

  public boolean getShowDisclaimer() {
    return mShowDisclaimer;
  }

  public String getSummary() {
    return mSummary;
  }

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  @Nullable
  public ActionListener getPrimaryUsage() {
    return mPrimaryUsage;
  }

  @Nullable
  public ActionListener getSecondaryUsage() {
    return mSecondaryUsage;
  }

  public boolean getShowAlert() {
    return mShowAlert;
  }

  public boolean getShowButtons() {
    return mShowButtons;
  }

  public boolean getShowTotal() {
    return mShowTotal;
  }

  @Nullable
  public String getFooter() {
    return mFooter;
  }
}
