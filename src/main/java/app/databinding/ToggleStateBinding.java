/*
 * Wraps a layout exposing one ToggleStateView; it declares no bindable variables, so the
 * constructor just keeps that view reference.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.views.layouts.ToggleStateView;

public abstract class ToggleStateBinding extends ViewDataBinding {

    public final ToggleStateView toggleState;

    protected ToggleStateBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ToggleStateView toggleState) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toggleState = toggleState;
    }

}
