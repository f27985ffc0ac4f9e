package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The digital ID's shared-with-a-provider confirmation: its done button. No bindable variables.
 */
public abstract class VerifiedTprpBinding extends ViewDataBinding {

    @NonNull
    public final Button doneButton;

    protected VerifiedTprpBinding(Object _bindingComponent, View _root, int _localFieldCount, Button doneButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.doneButton = doneButton;
    }
}
