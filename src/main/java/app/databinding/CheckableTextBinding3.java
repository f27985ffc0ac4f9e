/*
 * Binds two text labels and a checkbox to three bindable values. Subclasses implement the setters,
 * and the getters here return whatever those setters last stored in the protected fields.
 */
package app.databinding;

import androidx.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class CheckableTextBinding3 extends ViewDataBinding {
    public final TextView primaryLabel;

    public final TextView secondaryLabel;

    @Bindable
    protected String mSecondaryText;

    @Bindable
    protected String mPrimaryText;

    public final AppCompatCheckBox checkBox;

    /**
     * A boxed Boolean, so it can be null, meaning no checked state has been supplied yet; callers
     * of getChecked must handle null before unboxing.
     */
    @Bindable
    protected Boolean mChecked;

    protected CheckableTextBinding3(Object _bindingComponent, View _root, int _localFieldCount,
        TextView primaryLabel, TextView secondaryLabel, AppCompatCheckBox checkBox) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryLabel = primaryLabel;
        this.secondaryLabel = secondaryLabel;
        this.checkBox = checkBox;
    }

    public abstract void setSecondaryText(String text);

    public abstract void setPrimaryText(String text);

    public abstract void setChecked(Boolean checked);

    /**
     * Returns null until a setter has stored a value, as the annotation warns.
     */
    @Nullable
    public String getSecondaryText() {
        return mSecondaryText;
    }

    @Nullable
    public String getPrimaryText() {
        return mPrimaryText;
    }

    @Nullable
    public Boolean getChecked() {
        return mChecked;
    }
}
