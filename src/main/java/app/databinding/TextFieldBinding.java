/*
 * Declares a labelled text field inside a container, with four bindable inputs: a title, a
 * subtitle, an enabled flag and a link-click listener from TextAttributeAdapter. Each input has an
 * abstract setter that subclasses implement.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.views.binding.TextAttributeAdapter;

public abstract class TextFieldBinding extends ViewDataBinding {
  public final LinearLayout container;

  public final TextView label;

  @Bindable
  protected String mTitle;

  /**
   * A primitive, so it starts as false rather than null until setEnabled runs.
   */
  @Bindable
  protected boolean mEnabled;

  @Bindable
  protected String mSubtitle;

  @Bindable
  protected TextAttributeAdapter.OnLinkClickListener mTextStyle;

  protected TextFieldBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, TextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.label = label;
  }

  public abstract void setTitle(String title);

  public abstract void setEnabled(boolean enabled);

  public abstract void setSubtitle(String subtitle);

  /**
   * Takes the same listener type as the mTextStyle field it feeds.
   */
  public abstract void setTextStyle(TextAttributeAdapter.OnLinkClickListener textStyle);
}
