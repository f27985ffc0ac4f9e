package app.databinding;

import androidx.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Status panel binding with nine bindable flags and one status text. Only idle, error and complete
 * have getters here; the others can only be written through their abstract setters.
 */
public abstract class ProgressStateBinding extends ViewDataBinding {
  public final LinearLayout container;

  public final ImageView iconView;

  public final TextView messageView;

  public final ImageView secondaryIcon;

  public final TextView subtitleView;

  public final ProgressBar progressBar;

  public final TextView detailView;

  public final ImageView actionIcon;

  public final RelativeLayout contentLayout;

  /**
   * The included title/value layout is exposed as its own binding rather than a raw view, so its
   * variables are set through that binding.
   */
  public final TitleValueBinding titleValue;

  /**
   * All boolean flags start false until their setters run. Nothing here keeps them exclusive, so
   * loading, error and complete can all be true at once.
   */
  @Bindable
  protected boolean mVisible;

  @Bindable
  protected String mStatusText;

  @Bindable
  protected boolean mIdle;

  @Bindable
  protected boolean mShowRetry;

  @Bindable
  protected boolean mShowIcon;

  @Bindable
  protected boolean mShowDetails;

  @Bindable
  protected boolean mLoading;

  @Bindable
  protected boolean mError;

  @Bindable
  protected boolean mComplete;

  protected ProgressStateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, ImageView iconView, TextView messageView, ImageView secondaryIcon,
      TextView subtitleView, ProgressBar progressBar, TextView detailView, ImageView actionIcon,
      RelativeLayout contentLayout, TitleValueBinding titleValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.iconView = iconView;
    this.messageView = messageView;
    this.secondaryIcon = secondaryIcon;
    this.subtitleView = subtitleView;
    this.progressBar = progressBar;
    this.detailView = detailView;
    this.actionIcon = actionIcon;
    this.contentLayout = contentLayout;
    this.titleValue = titleValue;
  }

  public abstract void setVisible(boolean visible);

  public abstract void setStatusText(String statusText);

  public abstract void setIdle(boolean idle);

  public boolean getIdle() {
    return mIdle;
  }

  public abstract void setShowRetry(boolean showRetry);

  public abstract void setShowIcon(boolean showIcon);

  public abstract void setShowDetails(boolean showDetails);

  public abstract void setLoading(boolean loading);

  public abstract void setError(boolean error);

  public boolean getError() {
    return mError;
  }

  public abstract void setComplete(boolean complete);

  public boolean getComplete() {
    return mComplete;
  }

    protected boolean expanded;

    public abstract void setExpanded(boolean expanded);

    protected boolean active;

    public abstract void setActive(boolean active);

    protected boolean collapsed;

    public abstract void setCollapsed(boolean collapsed);

    protected boolean selected;

    public abstract void setSelected(boolean selected);

    protected boolean marked;

    public abstract void setMarked(boolean marked);

    protected boolean badgeShown;

    public abstract void setBadgeShown(boolean badgeShown);

  @Nullable
  public String getStatusText() {
    return mStatusText;
  }

  public boolean isLoading() {
    return mLoading;
  }

  public boolean getSelected() {
    return selected;
  }

  public boolean getMarked() {
    return marked;
  }
}
