/*
 * Exposes a loading layout's FrameLayout container and ProgressBar, with no bindable variables.
 * Subclasses pass the progress bar before the container.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

public abstract class LoadingBinding2 extends ViewDataBinding {
    public final FrameLayout container;

    public final ProgressBar progressBar;

    protected LoadingBinding2(Object _bindingComponent, View _root, int _localFieldCount,
        ProgressBar progressBar, FrameLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.progressBar = progressBar;
    }
}
