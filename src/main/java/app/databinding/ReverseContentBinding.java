/*
 * Holds an icon, primary and secondary buttons, three ReverseContentAppearanceView panels and a
 * nested SelectableBinding header row, plus two bindable values, a title string and a highlighted
 * flag, each with an abstract setter and no getter.
 */
package app.databinding;

import androidx.databinding.Bindable;

public abstract class ReverseContentBinding extends androidx.databinding.ViewDataBinding {
  public final au.com.velnelor.express.views.layouts.ReverseContentAppearanceView firstContent;

  public final au.com.velnelor.express.views.layouts.ReverseContentAppearanceView secondContent;

  @Bindable
  protected String title;

  public final android.widget.Button secondaryButton;
  public final au.com.velnelor.express.views.layouts.ReverseContentAppearanceView thirdContent;
  /**
   * headerRow is a nested binding, so the header row's own views are fields of headerRow.
   */
  public final SelectableBinding headerRow;

  public final android.widget.ImageView iconView;
  @Bindable
  protected boolean highlighted;
  public final android.widget.Button primaryButton;

  /**
   * The positional order is headerRow, primary and secondary buttons, icon, then first, second and
   * third content. The two Button slots share a type, and so do the three content slots, so
   * swapped arguments still compile.
   */
  protected ReverseContentBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
    , SelectableBinding headerRow
    , android.widget.Button primaryButton
    , android.widget.Button secondaryButton
    , android.widget.ImageView iconView
    , au.com.velnelor.express.views.layouts.ReverseContentAppearanceView firstContent
    , au.com.velnelor.express.views.layouts.ReverseContentAppearanceView secondContent
    , au.com.velnelor.express.views.layouts.ReverseContentAppearanceView thirdContent
  ) {
    super(_bindingComponent, _root, _localFieldCount);

    this.headerRow = headerRow;

    this.primaryButton = primaryButton;

    this.secondaryButton = secondaryButton;

    this.iconView = iconView;

    this.firstContent = firstContent;

    this.secondContent = secondContent;

    this.thirdContent = thirdContent;

  }

  public abstract void setTitle(String title);

  public abstract void setHighlighted(boolean highlighted);

}
