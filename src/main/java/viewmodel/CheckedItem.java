/*
 * Only dataTopUp and dataTopUpVisible can change after construction. Their setters call
 * notifyPropertyChanged with the matching BR id, so bound views refresh. The threshold and the
 * other two visibility flags are final and fixed when the item is built. A layout bound to this
 * item reads each value through its @Bindable getter.
 */
package viewmodel;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import app.databinding.BR;

/**
 * A data top-up choice of the auto-recharge screens: the chosen top-up, the balance threshold
 * that triggers it, and which of its parts show. The bindings redraw on each change.
 */
public class CheckedItem extends BaseObservable {

    private String dataTopUp;
    private final String threshold;
    private boolean dataTopUpVisible;
    private final boolean layoutVisible;
    private final boolean changeVisible;

    public CheckedItem(String dataTopUp, String threshold, boolean dataTopUpVisible, boolean layoutVisible,
                       boolean changeVisible) {
        this.dataTopUp = dataTopUp;
        this.threshold = threshold;
        this.dataTopUpVisible = dataTopUpVisible;
        this.layoutVisible = layoutVisible;
        this.changeVisible = changeVisible;
    }

    @Bindable
    public String getDataTopUp() {
        return dataTopUp;
    }

    /**
     * The field is set before the notification, so a bound view that reads it on the change sees
     * the new value.
     */
    public void setDataTopUp(String dataTopUp) {
        this.dataTopUp = dataTopUp;
        notifyPropertyChanged(BR.dataTopUp);
    }

    @Bindable
    public boolean isDataTopUpVisible() {
        return dataTopUpVisible;
    }

    public void setDataTopUpVisible(boolean dataTopUpVisible) {
        this.dataTopUpVisible = dataTopUpVisible;
        notifyPropertyChanged(BR.dataTopUpVisible);
    }

    @Bindable
    public String getThreshold() {
        return threshold;
    }

    @Bindable
    public boolean isLayoutVisible() {
        return layoutVisible;
    }

    @Bindable
    public boolean isChangeVisible() {
        return changeVisible;
    }
}
