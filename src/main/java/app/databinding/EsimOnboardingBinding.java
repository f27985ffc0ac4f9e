/*
 * Gives typed access to an onboarding screen's title, subtitle and note labels, next button, info
 * panel, step list, footer and tabs. It also holds three bindable values: an adapter and two
 * booleans for progress and empty states. The setters are abstract, so a subclass decides how the
 * adapter reaches the list and which views the flags toggle.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import au.com.velnelor.express.moa.onboarding.esim.EsimProfileAdapter;
import au.com.velnelor.express.views.layouts.InfoContentView;

import com.google.android.material.tabs.TabLayout;

public abstract class EsimOnboardingBinding extends ViewDataBinding {
    public final TextView titleLabel;

    public final Button nextButton;

    public final TextView subtitleLabel;

    public final TextView noteLabel;

    public final InfoContentView infoPanel;

    public final RecyclerView stepList;

    public final LinearLayout footer;

    public final TabLayout tabs;

    @Bindable
    protected boolean mShowEmpty;

    /**
     * Holds an adapter instance, not a plain flag, and stays null until setEsimState is called.
     */
    @Bindable
    protected EsimProfileAdapter mEsimState;

    @Bindable
    protected boolean mShowProgress;

    /**
     * The parameter order differs from the field declaration order, so callers must pass the eight
     * views in exactly this sequence.
     */
    protected EsimOnboardingBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView titleLabel, Button nextButton, TextView subtitleLabel, TextView noteLabel,
        InfoContentView infoPanel, RecyclerView stepList, LinearLayout footer, TabLayout tabs) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleLabel = titleLabel;
        this.nextButton = nextButton;
        this.subtitleLabel = subtitleLabel;
        this.noteLabel = noteLabel;
        this.infoPanel = infoPanel;
        this.stepList = stepList;
        this.footer = footer;
        this.tabs = tabs;
    }

    public abstract void setEsimState(EsimProfileAdapter esimState);

    public abstract void setShowProgress(boolean showProgress);

    public abstract void setShowEmpty(boolean showEmpty);
}
