package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import au.com.velnelor.express.moa.entertainment.addons.AddOnHelper2;
import au.com.velnelor.express.moa.entertainment.datapacks.allinone.DataBoostChooserViewModel;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

/** Generated-style base of the binding of one layout: its views and variables; the subclass binds them. */
public abstract class DataBoostChooserBinding extends ViewDataBinding {
    @NonNull
    public final TextView label;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final ImageView chevron;

    @Bindable
    protected DataBoostChooserViewModel viewModel;

    protected DataBoostChooserBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView label, Button actionButton, ImageView chevron) {
        super(_bindingComponent, _root, _localFieldCount);
        this.label = label;
        this.actionButton = actionButton;
        this.chevron = chevron;
    }

    public abstract void setViewModel(@Nullable DataBoostChooserViewModel viewModel);
}
