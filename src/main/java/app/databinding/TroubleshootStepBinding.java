/*
 * Holds a troubleshooting step screen: nine header content views, a retry button, six nested
 * bindings of different types and a footer label, plus one bindable step model. A subclass
 * implements setTroubleshootStep and decides which views the step fills. getTroubleshootStep
 * returns the last stored step, or null before any set.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.moa.setupguide.troubleshooting.ICTroubleshootStep;
import au.com.velnelor.express.views.layouts.HeaderContentView;

public abstract class TroubleshootStepBinding extends ViewDataBinding {
    public final HeaderContentView headerOne;

    public final Button retryButton;

    public final HeaderContentView headerTwo;

    public final HeaderContentView headerThree;

    public final HeaderContentView headerFour;

    public final HeaderContentView headerFive;

    public final HeaderContentView headerSix;

    public final HeaderContentView headerSeven;

    public final HeaderContentView headerEight;

    public final HeaderContentView headerNine;

    /**
     * The six panels are binding objects, not views, and each carries its own fields; reach their
     * views through them.
     */
    public final CheckableTextBinding2 panelA;

    public final ToggleBinding5 panelB;

    public final TextAttributeBinding panelC;

    public final ButtonBinding3 panelD;

    public final CheckedBinding panelE;

    public final EnabledBinding panelF;

    public final TextView footerLabel;

    @Bindable
    protected ICTroubleshootStep mTroubleshootStep;

    /**
     * Seventeen views and bindings arrive in this fixed order, with the retry button right after
     * the first header, so callers must match it exactly.
     */
    protected TroubleshootStepBinding(Object _bindingComponent, View _root, int _localFieldCount,
        HeaderContentView headerOne, Button retryButton, HeaderContentView headerTwo,
        HeaderContentView headerThree, HeaderContentView headerFour, HeaderContentView headerFive,
        HeaderContentView headerSix, HeaderContentView headerSeven,
        HeaderContentView headerEight, HeaderContentView headerNine, CheckableTextBinding2 panelA,
        ToggleBinding5 panelB, TextAttributeBinding panelC, ButtonBinding3 panelD,
        CheckedBinding panelE, EnabledBinding panelF, TextView footerLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerOne = headerOne;
        this.retryButton = retryButton;
        this.headerTwo = headerTwo;
        this.headerThree = headerThree;
        this.headerFour = headerFour;
        this.headerFive = headerFive;
        this.headerSix = headerSix;
        this.headerSeven = headerSeven;
        this.headerEight = headerEight;
        this.headerNine = headerNine;
        this.panelA = panelA;
        this.panelB = panelB;
        this.panelC = panelC;
        this.panelD = panelD;
        this.panelE = panelE;
        this.panelF = panelF;
        this.footerLabel = footerLabel;
    }

    /**
     * Unlike similar getters, this one has no nullable annotation, yet it still returns null
     * before any step is stored.
     */
    public ICTroubleshootStep getTroubleshootStep() {
        return mTroubleshootStep;
    }

    public abstract void setTroubleshootStep(ICTroubleshootStep troubleshootStep);
}
