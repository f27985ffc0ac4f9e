/*
 * Builds the widget object for one JSON component: "type" selects a group, input or plain widget,
 * and for groups "groupType" selects the specific group class. Every chosen constructor receives
 * the same JSON object and message id.
 */
package abbi.io.abbisdk;

import org.json.JSONObject;

public class ComponentFactory {
    public static Widget create(JSONObject component, long messageId) {
        Widget result = null;
        // optString returns an empty string rather than null for a missing key, so a component
        // without "type" becomes a plain Widget.
        String type = component.optString("type");
        if (type != null) {
            if (type.equals("group")) {

                String groupType = component.optString("groupType");
                if (groupType != null) {
                    switch (groupType) {
                        case "onboarding-list-item":
                            result = new DoneStyledWidget(component, messageId);
                            break;
                        case "carousel":
                            result = new CarouselNode(component, messageId);
                            break;
                        case "survey-item":
                            result = new BaseSurveyElement(component, messageId);
                            break;
                        default:
                            result = new WidgetGroup(component, messageId);
                    }
                }
            } else if (type.equals("input")) {
                result = new SurveyInputElement(component, messageId);
            } else result = new Widget(component, messageId);


        }
        return result;
    }
}
