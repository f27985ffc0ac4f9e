/*
 * Holds a status row's text view and image view, with bindable status text, an integer status code
 * and a remaining-days count. The text and code setters are left to the concrete binding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemStatusBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView textView;
    @NonNull
    public final android.widget.ImageView imageView;
  @Bindable
  protected String statusText;
  @Bindable
  protected int statusCode;

    protected ItemStatusBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView textView
        , android.widget.ImageView imageView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
        this.imageView = imageView;
    }

  public abstract void setStatusText(@Nullable String statusText);

  public abstract void setStatusCode(int statusCode);

    @Bindable
    protected int remainingDays;

    /**
     * Stores the count in the bindable field; this method itself raises no property change and
     * requests no rebind.
     */
    public void setRemainingDays(int remainingDays) {
        this.remainingDays = remainingDays;
    }
}
