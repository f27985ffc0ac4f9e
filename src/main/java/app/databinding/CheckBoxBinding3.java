/*
 * Declares a check-box row with two labels and two nullable Boolean flags. The flags are @Bindable
 * fields set through abstract setters and read back by getters. Besides the three views passed in
 * by subclasses, dataItemCost is looked up by id from the root during construction.
 */
package app.databinding;

import androidx.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class CheckBoxBinding3 extends ViewDataBinding {
    public final AppCompatCheckBox checkBox;

    public final TextView labelOne;

    public final TextView labelTwo;

    @Bindable
    protected Boolean mFlagOne;

    @Bindable
    protected Boolean mFlagTwo;

    @androidx.annotation.NonNull
    public final android.widget.TextView dataItemCost;

    /**
     * The lookup runs after super, against the _root passed in. findViewById returns null when no
     * view under _root has that id.
     */
    protected CheckBoxBinding3(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatCheckBox checkBox, TextView labelOne, TextView labelTwo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        // Found by id in the inflated layout.
        this.dataItemCost = _root.findViewById(R.id.dataItemCost);
    }

    public abstract void setFlagOne(Boolean flagOne);

    public abstract void setFlagTwo(Boolean flagTwo);

    @Nullable
    public Boolean getFlagOne() {
        return mFlagOne;
    }

    @Nullable
    public Boolean getFlagTwo() {
        return mFlagTwo;
    }
}
