/*
 * Holds a script's name, id and data read from a JSON object, and turns a JSON array of such
 * objects into a list.
 */
package abbi.io.abbisdk;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ScriptEntry {
    private String name, id, data;

    public ScriptEntry() {

    }

    /**
     * optString returns an empty string for a missing key, so after this constructor the fields
     * are empty rather than null.
     */
    public ScriptEntry(JSONObject obj) {
        try {
            this.name = obj.optString("name");
            this.data = obj.optString("data");
            this.id = obj.optString("id");
        } catch (Exception _e) {
            Logger.log(_e.getMessage());
        }
    }

    public static List<ScriptEntry> parseList(JSONArray array) {
        // A null array gives null. The list is assigned only after every element has parsed, so
        // one bad entry, such as a non-object, makes the whole call return null rather than a
        // partial list.
        List<ScriptEntry> result = null;
        if (array == null) {
            return null;
        }
        try {
            List<ScriptEntry> entries = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                JSONObject obj = array.getJSONObject(i);
                ScriptEntry entry = new ScriptEntry(obj);
                entries.add(entry);
            }
            result = entries;
        } catch (Exception _e) {
            Logger.log(_e.getMessage());
        }
        return result;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
