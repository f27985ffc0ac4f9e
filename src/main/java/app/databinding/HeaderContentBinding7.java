/*
 * Abstract data-binding base for a header-and-content layout with confirm and cancel buttons, a
 * checkbox and a message view. The subclass implements setLabel and setTextAdapter to store a
 * label string and a link click listener.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.views.binding.TextAttributeAdapter;
import au.com.velnelor.express.views.layouts.HeaderContentView;

public abstract class HeaderContentBinding7 extends ViewDataBinding {
    public final Button confirmButton;
    public final Button cancelButton;
    public final HeaderContentView headerView;
    public final CheckBox checkBox;
    public final TextView messageView;
    /**
     * No getter is declared for either bindable field, so callers can set them through the
     * abstract setters but cannot read them back from this class.
     */
    @Bindable
    protected String label;
    /**
     * textAdapter holds a TextAttributeAdapter.OnLinkClickListener that the subclass applies in its binding
     * pass.
     */
    @Bindable
    protected TextAttributeAdapter.OnLinkClickListener textAdapter;

    protected HeaderContentBinding7(Object _bindingComponent, View _root, int _localFieldCount
        , Button confirmButton
        , Button cancelButton
        , HeaderContentView headerView
        , CheckBox checkBox
        , TextView messageView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
        this.headerView = headerView;
        this.checkBox = checkBox;
        this.messageView = messageView;
    }
    public abstract void setLabel(String Label);
    public abstract void setTextAdapter(TextAttributeAdapter.OnLinkClickListener TextAdapter);
}
