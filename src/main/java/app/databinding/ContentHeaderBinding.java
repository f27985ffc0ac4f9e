/*
 * Exposes a header screen's views: a title, an action button and a HeaderContentView, plus three
 * nested bindings (buttonRow, detailPanel, statusBadge) whose own views are reached through those
 * fields. No variables are declared, so all content is set through these references.
 */
package app.databinding;

public abstract class ContentHeaderBinding extends androidx.databinding.ViewDataBinding {
  public final android.widget.Button actionButton;

  public final TextCheckBoxBinding statusBadge;

  public final au.com.velnelor.express.views.layouts.HeaderContentView headerView;

  public final RadioGroupFormBinding detailPanel;

  public final HeaderContentBinding8 buttonRow;
  public final android.widget.TextView titleText;

  /**
   * Arguments are positional and ordered differently from the fields: titleText, buttonRow,
   * detailPanel, headerView, actionButton, statusBadge.
   */
  protected ContentHeaderBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
    , android.widget.TextView titleText
    , HeaderContentBinding8 buttonRow
    , RadioGroupFormBinding detailPanel
    , au.com.velnelor.express.views.layouts.HeaderContentView headerView
    , android.widget.Button actionButton
    , TextCheckBoxBinding statusBadge
  ) {
    super(_bindingComponent, _root, _localFieldCount);

    this.titleText = titleText;

    this.buttonRow = buttonRow;

    this.detailPanel = detailPanel;

    this.headerView = headerView;

    this.actionButton = actionButton;

    this.statusBadge = statusBadge;

  }
}
