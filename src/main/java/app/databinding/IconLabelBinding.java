/*
 * Abstract binding that holds an icon ImageView and a label TextView, both set once by the
 * constructor, plus bindable heading, subheading and active values. Subclasses implement the three
 * setters. The getters return whatever the fields last held, so heading and subheading may be null
 * and active reads false until it is set.
 */
package app.databinding;

import androidx.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract binding with three bindable variables.
 */
public abstract class IconLabelBinding extends ViewDataBinding {
  public final ImageView iconView;

  public final TextView labelView;

  @Bindable
  protected String heading;

  @Bindable
  protected String subheading;

  @Bindable
  protected boolean active;

  protected IconLabelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconView, TextView labelView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.labelView = labelView;
  }

  public abstract void setHeading(String heading);

  public abstract void setActive(boolean active);

  public abstract void setSubheading(String subheading);

  @Nullable
  public String getHeading() {
    return heading;
  }

  public boolean getActive() {
    return active;
  }

  @Nullable
  public String getSubheading() {
    return subheading;
  }
}
