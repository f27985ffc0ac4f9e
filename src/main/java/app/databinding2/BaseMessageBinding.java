/*
 * Abstract holder for a message layout. It keeps the LinearLayout container that a subclass passes
 * in, plus a bindable QueueAdapter that concrete subclasses store through setMessage and push into
 * that container.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.common.messaging.QueueAdapter;

public abstract class BaseMessageBinding extends ViewDataBinding {

    public final LinearLayout container;

    @Bindable
    protected QueueAdapter message ;

    protected BaseMessageBinding(Object bindingComponent, View root, int localFieldCount,
                                    LinearLayout container) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
    }

    public abstract void setMessage(QueueAdapter message);
}
