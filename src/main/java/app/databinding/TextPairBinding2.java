/*
 * Abstract binding with no views of its own and two bindable strings, firstText and secondText,
 * which have no setters or getters declared here.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class TextPairBinding2 extends ViewDataBinding {

    protected TextPairBinding2(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @Bindable
    protected String firstText;

    @Bindable
    protected String secondText;

}
