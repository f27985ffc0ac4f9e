/*
 * Identifies a view by its chain of PathNode entries and a parallel list of child indexes,
 * converts both to and from JSON under "nodes" and "indexPath", and compares paths node by node.
 * Equality uses the nodes only; the index list feeds just the depth, the path string and the JSON.
 */
package abbi.io.abbisdk;

import android.annotation.SuppressLint;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class NodePath {
    private List<PathNode> nodes = new ArrayList<>();
    private List<Integer> indexPath = new ArrayList<>();
    private boolean compareIndexes;

    public NodePath(List<PathNode> l, List<Integer> indexPath) {
        this.nodes = l;
        this.indexPath = indexPath;
    }

    public NodePath(JSONObject obj) {
        try{
            JSONArray nodes = obj.optJSONArray("nodes");
            if (nodes != null) {
                for (int i = 0; i < nodes.length(); i++) {
                    // Entries that are not objects are skipped, so the list can be shorter than
                    // the array.
                    JSONObject pathNode = nodes.optJSONObject(i);
                    if (pathNode != null) {
                        this.nodes.add(new PathNode(pathNode));
                    }

                }
            }

            JSONArray idxPath = obj.optJSONArray("indexPath");
            if (idxPath != null) {
                for (int i = 0; i < idxPath.length(); i++) {
                    // optInt yields 0 for entries that are not numbers.
                    this.indexPath.add(idxPath.optInt(i));
                }
            }
        } catch (Exception e) {
            Logger.error(e.getMessage());
        }

    }
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try{
            // Empty lists are left out of the JSON; the JSON constructor reads a missing key back
            // as an empty list.
            if (!nodes.isEmpty()) {
                JSONArray array = new JSONArray();
                for (PathNode node : nodes) {
                    array.put(node.toJson());
                }
                json.put("nodes", array);
            }
            if (!indexPath.isEmpty()) {
                JSONArray array = new JSONArray();
                for (Integer idxPath : indexPath) {
                    array.put(idxPath);
                }
                json.put("indexPath", array);
            }

        } catch (Exception e) {
            Logger.error(e.getMessage());
        }

        return json;
    }
    public void setCompareIndexes(boolean compareIndexes) {
        this.compareIndexes = compareIndexes;
    }


    /**
     * Each index gets a leading slash: [0, 2, 5] becomes "/0/2/5", and an empty list gives an
     * empty string.
     */
    @SuppressLint("DefaultLocale")
    public String toPathString() {
        StringBuilder builder = new StringBuilder();
        for (Integer i:indexPath) {
            builder.append(String.format("/%d", i));
        }
        return builder.toString();
    }

    public int getDepth() {
        return this.indexPath.size();
    }
    public List<PathNode> getNodes() {
        return nodes;
    }
    public List<Integer> getIndexPath() {
        return indexPath;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof NodePath)) {
            return false;
        }
        NodePath other = (NodePath) o;
        List<PathNode> otherNodes = other.getNodes();
        if(otherNodes.size() != this.getNodes().size()) return false;
        for(int idx = 0;idx < otherNodes.size();idx++) {
            // A position matches when this path's compareIndexes flag is set and the node indexes
            // are equal, or when PathNode.equals holds (same index and class name); only this
            // object's flag is read.
            if((this.compareIndexes && this.nodes.get(idx).getIndex() == otherNodes.get(idx).getIndex()) || (otherNodes.get(idx).equals(this.nodes.get(idx)))) continue;
            return false;
        }
        return true;

    }

    @Override
    public int hashCode() {
        // Equal paths always have the same node count, so hashing by size agrees with equals.
        return this.nodes.size();
    }
}
