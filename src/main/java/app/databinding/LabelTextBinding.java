/*
 * Abstract binding base with bindable title, subtitle, label and count values. Subclasses
 * implement the three setters, and setContent forwards its string to setTitle. The count field has
 * no setter or getter here, so only subclasses or code in this package can change it.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class LabelTextBinding extends ViewDataBinding {
  @Bindable
  protected CharSequence mTitle;

  @Bindable
  protected CharSequence mSubtitle;

  @Bindable
  protected String mLabel;

  @Bindable
  protected int mCount;

  protected LabelTextBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setTitle(CharSequence title);

  public abstract void setSubtitle(CharSequence subtitle);

  public abstract void setLabel(String label);

    /** The content is the body text, the title variable of the included label row. */
    public void setContent(String content) {
        setTitle(content);
    }
}
