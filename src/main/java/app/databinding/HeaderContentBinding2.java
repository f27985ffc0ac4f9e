/*
 * Holds an action button, a HeaderContentView and a caption TextView, with bindable title and
 * subtitle strings whose setters a subclass provides.
 */
package app.databinding;

import androidx.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.views.layouts.HeaderContentView;

public abstract class HeaderContentBinding2 extends ViewDataBinding {

    @NonNull
    public final Button actionButton;
    @NonNull
    public final HeaderContentView header;
    @NonNull
    public final TextView caption;
    @Bindable
    protected String title;
    @Bindable
    protected String subtitle;

    /**
     * The arguments are stored in the order actionButton, header, caption; all three have
     * different types, so a misordered call does not compile.
     */
    protected HeaderContentBinding2(Object _bindingComponent, View _root, int _localFieldCount, Button actionButton, HeaderContentView header, TextView caption) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.header = header;
        this.caption = caption;
    }

    public abstract void setTitle(String title);

    public abstract void setSubtitle(String subtitle);

    /**
     * Both getters return the stored string, which is null until a value has been stored.
     */
    public String getSubtitle() {
        return this.subtitle;
    }

    @Nullable
    public String getTitle() {
        return title;
    }
}
