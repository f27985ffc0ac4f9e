/*
 * Base binding with no view references and one title string, which subclasses store through
 * setTitle; no getter is exposed.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class TitleBinding3 extends ViewDataBinding {
    @Bindable
    protected String title;

    protected TitleBinding3(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);

    }

    public abstract void setTitle(String title);
}
