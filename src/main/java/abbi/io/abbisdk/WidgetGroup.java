/*
 * Represents a widget that owns an ordered list of child widgets parsed from its JSON "widgets"
 * object. Keys are sorted with ViewUtils' numeric string comparator, and each child is built
 * through ComponentFactory. toJson writes the children back keyed by list position next to the
 * base widget fields and the group type.
 */
package abbi.io.abbisdk;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

public class WidgetGroup extends Widget {

    private String groupType;
    private List<Widget> widgets;

    public WidgetGroup(JSONObject jsonData, long screenId) {
        super(jsonData, screenId);

        this.groupType = jsonData.optString("groupType");
        JSONObject widgetsMap = jsonData.optJSONObject("widgets");

        // With a missing or empty "widgets" object, widgets stays null, so getWidgets returns null
        // and toJson omits the key.
        if(widgetsMap == null || widgetsMap.length() == 0) { return; }

        widgets = new ArrayList<>();
        ArrayList<String> keys = new ArrayList<>();
        Iterator<String> iterator = widgetsMap.keys();

        while(iterator.hasNext()) {
            String key = iterator.next();
            if(key == null) { continue; }
            keys.add(key);
        }

        Collections.sort(keys, ViewUtils.numericStringComparator());

        for(String key : keys) {
            try {
                JSONObject element = widgetsMap.getJSONObject(key);
                Widget widget = ComponentFactory.create(element, screenId);
                widgets.add(widget);
            } catch(Exception e) {
                Logger.error("Can't add widget object from JSON - "+e.getMessage());
            }
        }

    }

    @Override
    public JSONObject toJson() {

        JSONObject json = super.toJson();

        try {

            if (this.widgets != null) {

                JSONObject widgetJsonList = new JSONObject();

                for( int i=0; i< widgets.size() ; i++ ) {
                    // Keys are renumbered from list position, so children first stored under "3"
                    // and "5" are written back as "0" and "1".
                    widgetJsonList.put(String.valueOf(i), widgets.get(i).toJson() );
                }
                json.put("widgets", widgetJsonList);
            }

            // groupType is always written; when it was missing from the input, optString has
            // already made it an empty string.
            json.put("groupType", this.groupType);

        } catch (Exception e) {
            Logger.error(e.getMessage());
        }

        return json;
    }

    public String getGroupType() {
        return groupType;
    }

    public List<Widget> getWidgets() {
        return widgets;
    }

}
