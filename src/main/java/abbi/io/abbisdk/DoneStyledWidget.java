/*
 * Extends a widget group by reading an optional "doneStyle" object from the same JSON into element
 * properties; the field stays null when that key is absent or when parsing throws.
 */
package abbi.io.abbisdk;

import org.json.JSONObject;

/**
 * Widget group with an optional style for its done state.
 */
public class DoneStyledWidget extends WidgetGroup {
  private ElementProperties doneStyle;

  public DoneStyledWidget(JSONObject widgetTitle, long promotionId) {
    super(widgetTitle, promotionId);

    try {
      JSONObject doneStyle = widgetTitle.optJSONObject("doneStyle");
      if (doneStyle != null) {
        this.doneStyle = StyleParser.parseStyle(doneStyle);
      }
    } catch (Exception e) {
      Logger.log(e.getMessage());
    }
  }

  public ElementProperties getDoneStyle() {
    return doneStyle;
  }
}
