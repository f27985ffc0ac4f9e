/*
 * Holds two text labels and a bindable caption string whose abstract setter a subclass implements.
 * No getter is exposed, so the caption starts null and only subclasses can read it.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class TextPairBinding6 extends ViewDataBinding {
    public final TextView firstLabel;

    public final TextView secondLabel;

    @Bindable
    protected String mCaption;

    protected TextPairBinding6(Object _bindingComponent, View _root, int _localFieldCount,
        TextView firstLabel, TextView secondLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
    }

    public abstract void setCaption(String caption);
}
