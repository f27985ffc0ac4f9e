/*
 * Holds a verification screen for data binding: a scan view and a confirmation view from the
 * verification library, cancel and confirm buttons, a barrier, and text views for heading, hint,
 * error, step, timer, resend, description and footer. Five bindable variables set the button
 * label, title and subtitle, and the two flags choose between showing the scan and the
 * confirmation. A subclass implements every setter, and two getters read values back.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.sylatix.dis.mids.base.verification.views.MIDSVerificationConfirmationView;
import com.sylatix.dis.mids.base.verification.views.MIDSVerificationScanView;

public abstract class VerificationBinding extends ViewDataBinding {
  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final MIDSVerificationConfirmationView confirmationView;

  @NonNull
  public final Barrier contentBarrier;

  @NonNull
  public final MIDSVerificationScanView scanView;

  @NonNull
  public final TextView headingText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final TextView stepText;

  @NonNull
  public final TextView timerText;

  @NonNull
  public final TextView resendText;

  @NonNull
  public final TextView footerText;

  @Bindable
  protected String buttonLabel;

  /**
   * showConfirmation and showScan are independent booleans, so nothing here stops both being true
   * or both false at once.
   */
  @Bindable
  protected boolean showConfirmation;

  @Bindable
  protected boolean showScan;

  @Bindable
  protected String subtitle;

  @Bindable
  protected String title;

  /**
   * Thirteen views arrive in a fixed order that matches the fields, and eight of them are
   * TextViews, so a misordered argument compiles and binds the wrong text view.
   */
  protected VerificationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button cancelButton, Button confirmButton, TextView descriptionText,
      MIDSVerificationConfirmationView confirmationView, Barrier contentBarrier,
      MIDSVerificationScanView scanView, TextView headingText, TextView hintText, TextView errorText,
      TextView stepText, TextView timerText, TextView resendText, TextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.descriptionText = descriptionText;
    this.confirmationView = confirmationView;
    this.contentBarrier = contentBarrier;
    this.scanView = scanView;
    this.headingText = headingText;
    this.hintText = hintText;
    this.errorText = errorText;
    this.stepText = stepText;
    this.timerText = timerText;
    this.resendText = resendText;
    this.footerText = footerText;
  }

  public abstract void setButtonLabel(@Nullable String buttonLabel);

  public abstract void setShowConfirmation(boolean showConfirmation);

  public abstract void setShowScan(boolean showScan);

  public abstract void setSubtitle(@Nullable String subtitle);

  public abstract void setTitle(@Nullable String title);

  /**
   * Reads false until setShowConfirmation is called.
   */
  public boolean getShowConfirmation() {
    return this.showConfirmation;
  }

  /**
   * Returns null before setTitle runs or after it has been given null.
   */
  @Nullable
  public String getTitle() {
    return title;
  }
}
