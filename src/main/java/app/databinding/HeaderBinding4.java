/*
 * Holds a header layout for data binding, with three HeaderContentView sections, two labels and a
 * footer text, plus bindable text, a loading flag and a click listener. The abstract setters take
 * title, subtitle, description, footer, loading and the listener, and the getters read the four
 * strings back.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.views.layouts.HeaderContentView;

public abstract class HeaderBinding4 extends ViewDataBinding {
  @NonNull
  public final HeaderContentView headerOne;

  @NonNull
  public final TextView labelOne;

  @NonNull
  public final HeaderContentView headerTwo;

  @NonNull
  public final TextView labelTwo;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final HeaderContentView headerThree;

  /**
   * Stored for the subclass to attach; this class itself registers it on no view.
   */
  @Bindable
  protected View.OnClickListener clickListener;

  @Bindable
  protected String description;

  @Bindable
  protected String footer;

  @Bindable
  protected boolean loading;

  @Bindable
  protected String subtitle;

  @Bindable
  protected String title;

  /**
   * Headers and labels alternate in this parameter order, with headerThree last after footerText;
   * callers must match that order, because all the views share just two types.
   */
  protected HeaderBinding4(Object _bindingComponent, View _root, int _localFieldCount,
      HeaderContentView headerOne, TextView labelOne, HeaderContentView headerTwo,
      TextView labelTwo, TextView footerText, HeaderContentView headerThree) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerOne = headerOne;
    this.labelOne = labelOne;
    this.headerTwo = headerTwo;
    this.labelTwo = labelTwo;
    this.footerText = footerText;
    this.headerThree = headerThree;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  public abstract void setDescription(@Nullable String description);

  public abstract void setFooter(@Nullable String footer);

  public abstract void setLoading(boolean loading);

  public abstract void setSubtitle(@Nullable String subtitle);

  public abstract void setTitle(@Nullable String title);

  public String getTitle() {
    return this.title;
  }

  public String getSubtitle() {
    return this.subtitle;
  }

  public String getDescription() {
    return this.description;
  }

  /**
   * Returns null until setFooter has been given a value, or after it has been given null.
   */
  @Nullable
  public String getFooter() {
    return footer;
  }
}
