/*
 * Abstract base for a launch-pad screen with an icon and a RecyclerView, holding one bindable
 * LaunchPadAdapter. setAdapter is left to subclasses, and getAdapter returns the protected field
 * as it is, so it is null until an adapter is stored. How the adapter reaches the RecyclerView is
 * up to the subclass.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

abstract public class LaunchPadBinding extends ViewDataBinding  {
    // views
    @NonNull
    public final android.widget.ImageView iconView;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    // variables
    @Bindable
    protected au.com.velnelor.express.moa.adapters.LaunchPadAdapter mAdapter;

    protected LaunchPadBinding(@Nullable Object _bindingComponent, @NonNull View _root, int localFieldCount
        , @NonNull android.widget.ImageView iconView
        , @NonNull androidx.recyclerview.widget.RecyclerView recyclerView) {
        super(_bindingComponent, _root, localFieldCount);
        this.iconView = iconView;
        this.recyclerView = recyclerView;
    }
    public abstract void setAdapter(@Nullable au.com.velnelor.express.moa.adapters.LaunchPadAdapter Adapter);

    @Nullable
    public au.com.velnelor.express.moa.adapters.LaunchPadAdapter getAdapter() {
        return mAdapter;
    }
}
