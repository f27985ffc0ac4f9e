/*
 * Pairs an animation view and a message text with three bindable values: a message, a loading flag
 * and a LoadingState. The setters are abstract and left to a concrete subclass, and the getters
 * read back only message and loading.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.moa.mids.LoadingState;

import com.airbnb.lottie.LottieAnimationView;

public abstract class LoadingBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final TextView messageText;

  @Bindable
  protected String message;

  /**
   * Has no setter or getter here, so it changes only through code with access to this protected
   * field.
   */
  @Bindable
  protected LoadingState loadingState;

  @Bindable
  protected boolean loading;

  protected LoadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView animationView, TextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animationView = animationView;
    this.messageText = messageText;
  }

  public abstract void setMessage(@Nullable String message);

  public abstract void setLoading(boolean loading);

  @Nullable
  public String getMessage() {
    return message;
  }

  public boolean getLoading() {
    return loading;
  }
}
