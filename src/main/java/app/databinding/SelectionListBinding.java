/*
 * Abstract binding for a list of choices with two buttons and a message view; it holds a bindable
 * subtitle and a bindable TopUpOptionsAdapter.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import adapters.TopUpOptionsAdapter;

public abstract class SelectionListBinding extends ViewDataBinding {

    /**
     * mSubtitle has no getter here, only the abstract setter.
     */
    @Bindable
    protected String mSubtitle;
    @Bindable
    protected TopUpOptionsAdapter mSelection;
    public final Button primaryButton;
    public final Button secondaryButton;
    public final TextView messageView;
    public final ListView itemsList;

    /**
     * The views are final and fixed at construction.
     */
    protected SelectionListBinding(Object _bindingComponent, View _root, int _localFieldCount, Button primaryButton, Button secondaryButton, TextView messageView, ListView itemsList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.messageView = messageView;
        this.itemsList = itemsList;
    }

    public abstract void setSubtitle(String Subtitle);

    public abstract void setSelection(TopUpOptionsAdapter Selection);

    /**
     * Returns null until a concrete setSelection stores an adapter.
     */
    public TopUpOptionsAdapter getSelection() {
        return mSelection;
    }
}
