/*
 * Abstract binding with bindable title and subtitle strings. Concrete subclasses implement both
 * setters, and the getters return the stored fields, which stay null until assigned.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class TitleSubtitleBinding5 extends ViewDataBinding {
    @Bindable
    protected String mSubtitle;
    @Bindable
    protected String mTitle;

    protected TitleSubtitleBinding5(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setSubtitle(String subtitle);

    public abstract void setTitle(String title);

    public String getSubtitle() {
        return mSubtitle;
    }

    public String getTitle() {
        return mTitle;
    }
}
