/*
 * Pairs a view with its campaign data and a selection flag; isValid is true only when the data has
 * an element description whose hasWebElemDesc() is true, and false when there is no description or
 * any exception occurs.
 */
package abbi.io.abbisdk;

import android.view.View;

/**
 * Holds a view together with its widget data.
 */
public class WidgetHolder implements PromotionMarker {
  private View view;
  private CampaignData widget;
  private boolean selected;

  public WidgetHolder(View view, CampaignData widget) {
    this.view = view;
    this.widget = widget;
  }

  public View getView() {
    return view;
  }

  void setSelected(boolean selected) {
    this.selected = selected;
  }

  public CampaignData getWidget() {
    return widget;
  }

  public boolean isValid() {
    try {
      ElementDescription desc = widget.getData();
      if (desc != null) {
        return desc.hasWebElemDesc();
      }
    } catch (Exception ignored) {}

    return false;
  }

  public boolean isSelected() {
    return selected;
  }
}
