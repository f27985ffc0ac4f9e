/*
 * Collects the views of a form field: a cancel button, title, icon, subtitle, two kinds of edit
 * text, and helper and error text views. It also keeps one bindable link-click listener. The
 * constructor forwards its first three arguments to ViewDataBinding and assigns the eight views in
 * parameter order. setTextAttribute is abstract, and getTextAttribute returns the stored listener,
 * which is null until assigned.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.moa.tmo.view.TmoEditText;
import au.com.velnelor.express.views.binding.TextAttributeAdapter;
import au.com.velnelor.express.views.widgets.edittexts.FixedTrackEditText;

public abstract class FormFieldBinding2 extends ViewDataBinding {
  @NonNull
  public final Button cancelButton;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final FixedTrackEditText editText;

  @NonNull
  public final TmoEditText tmoEditText;

  @NonNull
  public final TextView helperView;

  @NonNull
  public final TextView errorView;

  @Bindable
  protected TextAttributeAdapter.OnLinkClickListener mTextAttribute;

  /**
   * Both edit texts must be supplied non-null. Arguments of the same type, such as the TextViews,
   * are told apart only by position, so passing them out of order still compiles but binds the
   * wrong views.
   */
  protected FormFieldBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      Button cancelButton, TextView titleView, ImageView iconView, TextView subtitleView,
      FixedTrackEditText editText, TmoEditText tmoEditText, TextView helperView, TextView errorView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.titleView = titleView;
    this.iconView = iconView;
    this.subtitleView = subtitleView;
    this.editText = editText;
    this.tmoEditText = tmoEditText;
    this.helperView = helperView;
    this.errorView = errorView;
  }

  public abstract void setTextAttribute(@Nullable TextAttributeAdapter.OnLinkClickListener textAttribute);

  @Nullable
  public TextAttributeAdapter.OnLinkClickListener getTextAttribute() {
    return mTextAttribute;
  }
}
