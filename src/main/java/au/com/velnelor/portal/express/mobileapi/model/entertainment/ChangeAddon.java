/*
 * Collects add-on IDs to add and to remove, wrapping each ID in a new AddOn that carries only that
 * ID; each list is created on first use.
 */
package au.com.velnelor.portal.express.mobileapi.model.entertainment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ChangeAddon implements Serializable {
    private static final long serialVersionUID = -347123573422682028L;

    public ChangeAddon() {

    }

    private List<AddOn> add;
    public List<AddOn> remove;

    /**
     * Creates the add list on the first call, so getAdd returns null until add or setAdd runs; a
     * repeated ID becomes a second entry.
     */
    public void add(String string) {
        if (add == null) {
            add = new ArrayList<AddOn>();
        }
        AddOn addon = new AddOn();
        addon.setAddOnId(string);
        add.add(addon);
    }

    public List<AddOn> getAdd() {
        return add;
    }

    public List<AddOn> getRemove() {
        return remove;
    }

    /**
     * Works like add, but on the remove list.
     */
    public void remove(String string) {
        if (remove == null) {
            remove = new ArrayList<AddOn>();
        }
        AddOn addon = new AddOn();
        addon.setAddOnId(string);
        remove.add(addon);
    }

    /**
     * Replaces the whole list, dropping earlier entries; a later add call appends to the given
     * list unless it is null.
     */
    public void setAdd(List<AddOn> addListVal) {
        add = addListVal;
    }

    @Override
    public String toString() {
        return "ChangeAddon{" +
                "add=" + add +
                ", remove=" + remove +
                '}';
    }
}
