/*
 * Declares the views and variables of a plan inclusion layout. The title and description views are
 * fixed at construction. The plan inclusion, the selected flag and the subtitle are stored only by
 * a subclass through the abstract setters. The getters return whatever was last stored.
 */
package app.databinding;

import android.text.TextUtils;
import android.view.View;
import au.com.velnelor.express.views.binding.TextAttributeAdapter;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/** Generated-style base of the binding of one layout: its views and variables; the subclass binds them. */
public abstract class PlanInclusionBinding5 extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView title;

    @NonNull
    public final android.widget.TextView description;

    @Bindable
    protected au.com.velnelor.express.moa.activation.model.PlanInclusion mPlanInclusion;

    @Bindable
    protected boolean mSelected;

    @Bindable
    protected java.lang.String mSubtitle;

    /**
     * The subclass passes the views it found by mapping; both fields are final, so the views
     * cannot change after construction.
     */
    protected PlanInclusionBinding5(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView title, android.widget.TextView description) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
        this.description = description;
    }

    public abstract void setPlanInclusion(@Nullable au.com.velnelor.express.moa.activation.model.PlanInclusion PlanInclusion);

    public abstract void setSelected(boolean Selected);

    public abstract void setSubtitle(@Nullable java.lang.String Subtitle);

    @Nullable
    public au.com.velnelor.express.moa.activation.model.PlanInclusion getPlanInclusion() {
        // Null until a subclass's setPlanInclusion has stored a value.
        return mPlanInclusion;
    }

    @Nullable
    public java.lang.String getSubtitle() {
        // Null until setSubtitle has stored a value.
        return mSubtitle;
    }

    public boolean isSelected() {
        // False until setSelected(true), since a boolean field starts false.
        return mSelected;
    }
}
