/*
 * Renders one troubleshooting step. primaryText gets the value from the step's getStepId,
 * secondaryText gets its description, and the content container gets a spoken description built
 * from both. setStep marks bit 0x1 and invalidateAll marks 0x2. Every update sits under mask 0x3,
 * so any change rewrites all three views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import au.com.velnelor.express.moa.setupguide.troubleshooting.ICTroubleshootStep;

public class TroubleshootStepBindingImpl extends StepBinding  {

    @Nullable
    private static final IncludedLayouts INCLUDES = null;
    @Nullable
    private static final SparseIntArray SPARSE_INTS = null;

    // views
    @NonNull
    private final LinearLayout container;
    @NonNull
    private final LinearLayout contentContainer;
    @NonNull
    private final TextView primaryText;
    @NonNull
    private final TextView secondaryText;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public TroubleshootStepBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four tagged views: the outer container, the content container, and the primary and
        // secondary texts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, INCLUDES, SPARSE_INTS));
    }
    private TroubleshootStepBindingImpl(DataBindingComponent bindingComponent, View root
            , Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.contentContainer = (LinearLayout) bindings[1];
        this.contentContainer.setTag(null);
        this.primaryText = (TextView) bindings[2];
        this.primaryText.setTag(null);
        this.secondaryText = (TextView) bindings[3];
        this.secondaryText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 812 is the id setStep reports. A value of another type fails at the cast.
        if (812 == variableId) {
            setStep((ICTroubleshootStep) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStep(@Nullable ICTroubleshootStep Step) {
        this.step = Step;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(812);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ICTroubleshootStep step = this.step;
        java.lang.String contentDescription = null;
        java.lang.String stepTitle = null;
        java.lang.String stepDescription = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null step leaves both strings null, and they are still passed to the format
                // calls and the text setters.
                if (step != null) {
                    // read step.description
                    stepDescription = step.getDescription();
                    // read step.title
                    stepTitle = step.getStepId();
                }
            // The description is built in two steps. First the id and description are formatted
            // into one string, then that string is wrapped by a second resource string, and the
            // wrapped result replaces contentDescription.
            contentDescription = contentContainer.getResources().getString(2131954235, stepTitle, stepDescription);
            java.lang.String headingDescription = contentContainer.getResources().getString(2131951656, contentDescription);

            contentDescription = headingDescription;
        }

        if ((dirtyFlags & 0x3L) != 0) {

                // The content description is applied only when getBuildSdkInt() reports 4 or
                // higher.
                if (getBuildSdkInt() >= 4) {
                    this.contentContainer.setContentDescription(contentDescription);
                }
                // The primary text is whatever getStepId returned, the same value used as the
                // first format argument above.
                TextViewBindingAdapter.setText(this.primaryText, stepTitle);
                TextViewBindingAdapter.setText(this.secondaryText, stepDescription);
        }
    }

}
