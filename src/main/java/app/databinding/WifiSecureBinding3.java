/*
 * Binding base holding one RecyclerView, a bindable MaliciousEventsAdapter state and a boxed
 * count. Both values are set through abstract setters, and neither has a getter.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import au.com.velnelor.express.moa.entertainment.wifisecure.MaliciousEventsAdapter;

public abstract class WifiSecureBinding3 extends ViewDataBinding {
    public final RecyclerView recyclerView;

    @Bindable
    protected MaliciousEventsAdapter secureState;
    /**
     * Because the count is an Integer, it is null until setCount runs, and unboxing it without a
     * check throws NullPointerException.
     */
    @Bindable
    protected Integer count;

    protected WifiSecureBinding3(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    public abstract void setSecureState(MaliciousEventsAdapter secureState);

    public abstract void setCount(Integer count);
}
