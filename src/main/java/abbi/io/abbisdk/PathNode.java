/*
 * One step of a view path: an id, a class name and an index, stored to and read from JSON under
 * fixed keys and compared by index and class name only.
 */
package abbi.io.abbisdk;

import org.json.JSONException;
import org.json.JSONObject;

public class PathNode {
    private int id;
    private int index;
    private String className;

    private static String ID_KEY = "id";
    private static String CLASS_NAME_KEY = "classsName";
    private static String INDEX_KEY = "index";

    public PathNode(int id, String className, int index) {
        this.id = id;
        this.className = className;
        this.index = index;
    }

    public PathNode(JSONObject obj) {
        try {
            // A missing id or index defaults to -1; a missing class name reads as an empty string.
            this.id = obj.optInt(ID_KEY, -1);
            this.className = obj.optString(CLASS_NAME_KEY);
            this.index = obj.optInt(INDEX_KEY, -1);
        } catch (Exception e) {
            Logger.error(e.getMessage());
        }
    }
    public JSONObject toJson() {
        JSONObject obj = new JSONObject();

        try {
            obj.put(ID_KEY, this.id);
            // A null class name is left out of the JSON.
            if(this.className != null) obj.put(CLASS_NAME_KEY, this.className);
            obj.put(INDEX_KEY, this.index);
        } catch (JSONException e) {
            Logger.error(e.getMessage());
        }
        return obj;
    }

    public int getIndex() {
        return index;
    }

    public String getClassName() {
        return className;
    }

    public int getId() {
        return id;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof PathNode)) {
            return false;
        }
        try{
            PathNode other = (PathNode) o;
            // The id is ignored, and a null class name on this side never matches, not even
            // against another null.
            return other.getIndex() == this.getIndex() && (this.getClassName() != null && this.getClassName().equals(other.getClassName()));
        } catch (Exception e) {
            Logger.error(e.getMessage());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Uses the same two fields as equals; e.g. index 2 gives 62 plus the class name's hash.
        return 31 * index + (className != null ? className.hashCode() : 0);
    }
}
