/*
 * Holds one walkthrough screen: a style object, an ordered widget list and its index. A screen is
 * built from rules JSON, whose widgets come from ComponentFactory in sorted key order; copied from
 * another screen; or assembled from given parts. toJson writes the widgets back keyed by their
 * list position.
 */
package abbi.io.abbisdk;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class WalkthroughScreen {

    private JSONObject style;
    private List<Widget> widgets;
    private int index;

    /**
     * Each widget is copied through Widget's copy constructor, but the style JSONObject is the
     * same reference as the source's, so editing it affects both screens.
     */
    public WalkthroughScreen(WalkthroughScreen screen) {
        this.style = screen.getStyle();
        this.index = screen.index;
        this.widgets = new ArrayList<>();
        if (screen.getWidgets() != null) {
            for (int i = 0; i < screen.getWidgets().size(); i++) {
                Widget widget = screen.getWidgets().get(i);
                this.widgets.add(new Widget(widget));

            }
        }
    }

    public WalkthroughScreen(JSONObject objectRules, long offerId, int index) {
        this.index = index;
        this.style = objectRules.optJSONObject("style");
        this.widgets = new ArrayList<>();
        JSONObject objectBlocks = objectRules.optJSONObject("widgets");
        // A missing or empty "widgets" object leaves the list empty rather than null.
        if (objectBlocks != null && objectBlocks.length() != 0)
        {
            ArrayList<String> widgetsKeys = new ArrayList<>();
            Iterator<String> iterator = objectBlocks.keys();

            while (iterator.hasNext()) {
                String key = iterator.next();
                if (key != null) {
                    widgetsKeys.add(key);
                }
            }

            // Keys are ordered with ViewUtils' comparator instead of JSON iteration order, which
            // org.json does not fix.
            Collections.sort(widgetsKeys, ViewUtils.numericStringComparator());

            for (String keyW : widgetsKeys)
            {
                // A widget that fails to parse or build is logged and skipped, so the widgets
                // after it move up one list position.
                try {
                    JSONObject widgetJsonObject = objectBlocks.getJSONObject(keyW);
                    widgets.add(ComponentFactory.create(widgetJsonObject, offerId));
                } catch (Exception e) {
                   Logger.log("Can't add widget object from JSON - " + e.getMessage());
                }
            }
        }
    }

    /**
     * The list is stored as given, so later changes to it by the caller show up in this screen; a
     * null list makes toJson omit "widgets".
     */
    public WalkthroughScreen(JSONObject style, List<Widget> widgets, int index) {
        this.style = style;
        this.widgets = widgets;
        this.index = index;
    }

    public JSONObject toJson() {
        JSONObject data = new JSONObject();
        try {
            data.put("style", style);
            if (widgets != null)
            {
                JSONObject widgetsObject = new JSONObject();
                for (int i = 0; i < widgets.size(); ++i)
                {
                    // Keys are renumbered from "0" by list position, so source keys "1" and "3"
                    // come back as "0" and "1".
                    widgetsObject.put(String.valueOf(i), widgets.get(i).toJson());
                }
                data.put("widgets", widgetsObject);
            }
        } catch (JSONException e) {
            Logger.log("JSONException: " + e.getMessage());
        }
        return data;
    }

    public JSONObject getStyle() {
        return style;
    }

    public List<Widget> getWidgets() {
        return widgets;
    }
}
