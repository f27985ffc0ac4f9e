/*
 * Base for a list item that shows progress and status. It holds ten views, one of them a nested
 * TitleValueBinding, and a set of state flags that subclasses set through abstract setters. Nine
 * of the flags are @Bindable fields with the m prefix. Six more, from switching through
 * pendingBroadband, are plain protected fields without the annotation. Getters read the fields
 * directly and exist for every flag except mVisible and mShowRetry.
 */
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

public abstract class ProgressStateBinding extends ViewDataBinding {
  public final LinearLayout itemLayout;

  public final ImageView iconView;

  public final TextView nameText;

  public final ImageView secondaryIcon;

  public final TextView statusView;

  public final ProgressBar progressBar;

  public final TextView detailView;

  public final ImageView actionIcon;

  public final RelativeLayout contentLayout;

  /**
   * Holds the included layout's binding, so its views are reached through that object.
   */
  public final TitleValueBinding titleValue;

  /**
   * Defaults to false, and no getter is declared for this flag or for mShowRetry.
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
  protected boolean mIconVisible;

  @Bindable
  protected boolean mDetailVisible;

  @Bindable
  protected boolean mLoading;

  @Bindable
  protected boolean mError;

  @Bindable
  protected boolean mComplete;

  /**
   * The parameter order matches the field order, so each view goes into the field of the same
   * name.
   */
  protected ProgressStateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout itemLayout, ImageView iconView, TextView nameText, ImageView secondaryIcon,
      TextView statusView, ProgressBar progressBar, TextView detailView, ImageView actionIcon,
      RelativeLayout contentLayout, TitleValueBinding titleValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemLayout = itemLayout;
    this.iconView = iconView;
    this.nameText = nameText;
    this.secondaryIcon = secondaryIcon;
    this.statusView = statusView;
    this.progressBar = progressBar;
    this.detailView = detailView;
    this.actionIcon = actionIcon;
    this.contentLayout = contentLayout;
    this.titleValue = titleValue;
  }

  public abstract void setVisible(boolean visible);

  public abstract void setStatusText(String statusText);

  public abstract void setIdle(boolean idle);

  /**
   * getIdle and getMarked use the get prefix, while the other boolean getters use is.
   */
  public boolean getIdle() {
    return mIdle;
  }

  public abstract void setShowRetry(boolean showRetry);

  public abstract void setIconVisible(boolean iconVisible);

  public boolean isIconVisible() {
    return mIconVisible;
  }

  public abstract void setDetailVisible(boolean detailVisible);

  public boolean isDetailVisible() {
    return mDetailVisible;
  }

  public abstract void setLoading(boolean loading);

  public abstract void setError(boolean error);

  public boolean isError() {
    return mError;
  }

  public abstract void setComplete(boolean complete);

  public boolean isComplete() {
    return mComplete;
  }

    protected boolean switching;

    public abstract void setSwitching(boolean switching);

    protected boolean nicknameMode;

    public abstract void setNicknameMode(boolean nicknameMode);

    protected boolean suspended;

    public abstract void setSuspended(boolean suspended);

    protected boolean marked;

    public abstract void setMarked(boolean marked);

    protected boolean elite;

    public abstract void setElite(boolean elite);

    protected boolean pendingBroadband;

    public abstract void setPendingBroadband(boolean pendingBroadband);

  @Nullable
  public String getStatusText() {
    return mStatusText;
  }

  public boolean isLoading() {
    return mLoading;
  }

  public boolean isSuspended() {
    return suspended;
  }

  public boolean isSwitching() {
    return switching;
  }

  public boolean isNicknameMode() {
    return nicknameMode;
  }

  public boolean isElite() {
    return elite;
  }

  public boolean isPendingBroadband() {
    return pendingBroadband;
  }

  public boolean getMarked() {
    return marked;
  }
}
