/*
 * Base binding with no view references that holds one ICTroubleshootStep. Subclasses store it
 * through setStep, and getStep returns it, annotated as possibly null.
 */
package app.databinding;

import androidx.annotation.Nullable;
import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.moa.setupguide.troubleshooting.ICTroubleshootStep;

public abstract class StepBinding extends ViewDataBinding {
    @Bindable
    protected ICTroubleshootStep step;

    protected StepBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);

    }

    public abstract void setStep(ICTroubleshootStep step);

    @Nullable
    public ICTroubleshootStep getStep() {
        return step;
    }
}
