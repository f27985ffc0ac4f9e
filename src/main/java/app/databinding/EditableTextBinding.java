/*
 * Abstract binding base that holds a submit button and a message text view, plus bindable hint,
 * text and link-click listener values. Subclasses implement all three setters. Only the text has a
 * getter here, and it returns the stored string or null.
 */
package app.databinding;

import androidx.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.views.binding.TextAttributeAdapter;

public abstract class EditableTextBinding extends ViewDataBinding {
  public final Button submitButton;

  @Bindable
  protected String mHint;

  public final TextView messageView;

  @Bindable
  protected TextAttributeAdapter.OnLinkClickListener mAttribute;

  @Bindable
  protected String mText;

  protected EditableTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button submitButton, TextView messageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = submitButton;
    this.messageView = messageView;
  }

  public abstract void setHint(String hint);

  public abstract void setText(String text);

  /**
   * The attribute variable holds a link-click listener, so the setter takes a listener rather than
   * a text value.
   */
  public abstract void setAttribute(TextAttributeAdapter.OnLinkClickListener attribute);

  @Nullable
  public String getText() {
    return mText;
  }
}
