/*
 * Holds typed handles to the views of a details layout built on a ConstraintLayout with four
 * guidelines, several TextViews, a divider and one button, plus eleven bindable values for it. A
 * concrete subclass passes the inflated views to the protected constructor, which stores them in
 * final fields, and implements every setter. Each getter simply reads the matching protected
 * field, so it returns what a setter left there, or null or false before any value arrives.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class AccountDetailsBinding extends ViewDataBinding {
  /**
   * The view fields are final and set once in the constructor, so they keep pointing at the same
   * views for the binding's whole life.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final TextView valueView;

  @NonNull
  public final TextView unitView;

  @NonNull
  public final Guideline startGuide;

  @NonNull
  public final Guideline endGuide;

  @NonNull
  public final Guideline topGuide;

  @NonNull
  public final Guideline bottomGuide;

  @NonNull
  public final TextView labelView;

  @NonNull
  public final TextView detailView;

  @NonNull
  public final TextView footerView;

  @NonNull
  public final TextView noteView;

  /**
   * Bindable values start as null for the strings and false for the three flags; only the subclass
   * setters change them.
   */
  @Bindable
  protected String mTitle;

  @Bindable
  protected String mUnit;

  @Bindable
  protected String mSubtitle;

  @Bindable
  protected String mAmount;

  @Bindable
  protected String mActionLabel;

  @Bindable
  protected String mFooter;

  @Bindable
  protected String mNote;

  @Bindable
  protected boolean mVisible;

  @Bindable
  protected boolean mExpanded;

  @Bindable
  protected boolean mEnabled;

  @Bindable
  protected String mHelperText;

  /**
   * _localFieldCount is handed to ViewDataBinding as the number of observable fields it tracks;
   * the fifteen views are then assigned in parameter order.
   */
  protected AccountDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, TextView titleView, ConstraintLayout rootLayout, TextView subtitleView,
      Button actionButton, TextView valueView, TextView unitView, Guideline startGuide,
      Guideline endGuide, Guideline topGuide, Guideline bottomGuide, TextView labelView,
      TextView detailView, TextView footerView, TextView noteView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.titleView = titleView;
    this.rootLayout = rootLayout;
    this.subtitleView = subtitleView;
    this.actionButton = actionButton;
    this.valueView = valueView;
    this.unitView = unitView;
    this.startGuide = startGuide;
    this.endGuide = endGuide;
    this.topGuide = topGuide;
    this.bottomGuide = bottomGuide;
    this.labelView = labelView;
    this.detailView = detailView;
    this.footerView = footerView;
    this.noteView = noteView;
  }

  /**
   * Setters are abstract, so how a value is stored and which views refresh is left to the
   * subclass.
   */
  public abstract void setTitle(@Nullable String title);

  public abstract void setUnit(@Nullable String unit);

  public abstract void setSubtitle(@Nullable String subtitle);

  public abstract void setAmount(@Nullable String amount);

  public abstract void setActionLabel(@Nullable String actionLabel);

  public abstract void setFooter(@Nullable String footer);

  public abstract void setNote(@Nullable String note);

  public abstract void setVisible(boolean visible);

  public abstract void setExpanded(boolean expanded);

  public abstract void setEnabled(boolean enabled);

  public abstract void setHelperText(@Nullable String helperText);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  @Nullable
  public String getSubtitle() {
    return mSubtitle;
  }

  @Nullable
  public String getFooter() {
    return mFooter;
  }

  public boolean isExpanded() {
    return mExpanded;
  }

  @Nullable
  public String getUnit() {
    return mUnit;
  }

  public boolean isEnabled() {
    return mEnabled;
  }

  @Nullable
  public String getAmount() {
    return mAmount;
  }

  @Nullable
  public String getActionLabel() {
    return mActionLabel;
  }

  @Nullable
  public String getNote() {
    return mNote;
  }

  /**
   * Unlike isExpanded and isEnabled, this boolean accessor uses the get prefix, so callers must
   * use the name getVisible.
   */
  public boolean getVisible() {
    return mVisible;
  }

  @Nullable
  public String getHelperText() {
    return mHelperText;
  }
}
