/*
 * Declares one SIM entry: an icon and three AppCompatTextView labels, with the SimInfo model and
 * its index as @Bindable fields. Subclasses implement both setters. getSimInfo may return null,
 * and getSimIndex returns 0 until an index is stored, because mSimIndex is a plain int.
 */
package app.databinding;

import androidx.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.portal.express.mobileapi.model.profile.SimInfo;

public abstract class SimInfoBinding extends ViewDataBinding {
    public final AppCompatTextView labelOne;

    public final AppCompatTextView labelThree;

    public final AppCompatTextView labelTwo;

    public final ImageView iconView;

    @Bindable
    protected SimInfo mSimInfo;

    @Bindable
    protected int mSimIndex;

    /**
     * Labels arrive as one, two, three, while the fields are listed one, three, two. Assignment is
     * by name, so the parameter order is what subclasses must follow.
     */
    protected SimInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatTextView labelOne, AppCompatTextView labelTwo, AppCompatTextView labelThree,
        ImageView iconView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.labelOne = labelOne;
        this.labelThree = labelThree;
        this.labelTwo = labelTwo;
        this.iconView = iconView;
    }

    public abstract void setSimInfo(SimInfo simInfo);

    public abstract void setSimIndex(int simIndex);

    @Nullable
    public SimInfo getSimInfo() {
        return mSimInfo;
    }

    public int getSimIndex() {
        return mSimIndex;
    }
}
