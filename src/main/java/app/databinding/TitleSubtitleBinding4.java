package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Title, subtitle and checked state are bindable, but none has a getter here. Callers must keep
 * their own copy if they need to read them back.
 */
public abstract class TitleSubtitleBinding4 extends ViewDataBinding {
  public final LinearLayout container;

  @Bindable
  protected String mTitle;

  @Bindable
  protected String mSubtitle;

  @Bindable
  protected boolean mChecked;

  protected TitleSubtitleBinding4(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }

  public abstract void setSubtitle(String subtitle);

  public abstract void setChecked(boolean checked);

  public abstract void setTitle(String title);
}
