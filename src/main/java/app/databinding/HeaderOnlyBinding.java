/*
 * Abstract data-binding holder that only exposes one nested title binding as its header view.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class HeaderOnlyBinding extends ViewDataBinding {

    // views
    public final TitleBinding2 headerView;

    protected HeaderOnlyBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , TitleBinding2 headerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerView = headerView;
    }
}
