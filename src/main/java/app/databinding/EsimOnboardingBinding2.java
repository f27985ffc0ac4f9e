/*
 * Binds an onboarding screen to two booleans and an EsimProfileAdapter, and pushes derived
 * strings, visibility and a list adapter into its views. Each setter stores its value, ORs one bit
 * into mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits under
 * the lock and updates only the views whose inputs changed. invalidateAll sets bit 0x8, which is
 * part of the 0xb, 0x9 and 0xc masks, so the first pass after construction refreshes every bound
 * view. setVariable routes generic variable ids (16, 389, 404) to the same setters.
 */
package app.databinding;

import app.binding.ViewBindingAdapters;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import au.com.velnelor.express.moa.onboarding.esim.EsimProfileAdapter;
import au.com.velnelor.express.views.layouts.InfoContentView;

import com.google.android.material.tabs.TabLayout;

public class EsimOnboardingBinding2 extends EsimOnboardingBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // No layouts are included; these two view ids let mapBindings place views in slots 7 and 8
        // (cast below to TabLayout and Button) by id rather than by binding tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fragment_container, 7);
        sViewsWithIds.put(R.id.action_button, 8);
    }

    // views
    @Nullable
    private final TextView mboundView5;
    /**
     * Starts with every bit set, but the constructor's invalidateAll overwrites it with 0x8 before
     * any binding pass runs.
     */
    private long mDirtyFlags = -1L;

    public EsimOnboardingBinding2(@NonNull DataBindingComponent bindingCompBinding, @NonNull View root) {
        // mapBindings fills a 9-slot array. Slot 5 is kept here as mboundView5, and the other
        // slots go to the base constructor in the order it expects.
        this(bindingCompBinding, root, ViewDataBinding.mapBindings(bindingCompBinding, root, 9, sIncludes, sViewsWithIds));
    }

    private EsimOnboardingBinding2(DataBindingComponent bindingCompBinding, View root, Object[] bindings) {
        super(bindingCompBinding, root, 0, (TextView) bindings[2], (Button) bindings[8], (TextView) bindings[6], (TextView) bindings[1], (InfoContentView) bindings[4], (RecyclerView) bindings[3], (LinearLayout) bindings[0], (TabLayout) bindings[7]
        );
        // Clears the tags that mapBindings used to locate each view.
        this.titleLabel.setTag(null);
        this.subtitleLabel.setTag(null);
        this.noteLabel.setTag(null);
        this.infoPanel.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.stepList.setTag(null);
        this.footer.setTag(null);
        setRootTag(root);
        // Called last, after every view field is assigned, because the rebind it schedules touches
        // all of them.
        invalidateAll();
    }

    @Override
    public void setEsimState(EsimProfileAdapter EsimState) {
        this.mEsimState = EsimState;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void setShowProgress(boolean ShowProgressVerifying) {
        this.mShowProgress = ShowProgressVerifying;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(389);
        super.requestRebind();
    }

    @Override
    public void setShowEmpty(boolean ShowProgressInstructions) {
        this.mShowEmpty = ShowProgressInstructions;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(404);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Reading and zeroing the flags in one locked step means a setter that runs during this
        // pass leaves its bit for the next pass instead of losing it.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        boolean showProgress = this.mShowEmpty;
        boolean showEmpty = this.mShowProgress;
        EsimProfileAdapter esimState = this.mEsimState;
        String infoPanelCaption = null;
        String infoPanelSubtitle = null;
        boolean showProgressBooleanInverse = false;
        String titleText = null;
        String noteText = null;
        String noteContentDescription = null;
        if ((dirtyFlags & 0xbL) != 0) {
            if ((dirtyFlags & 0x9L) != 0) {
                if (showProgress) {
                    dirtyFlags |= 0x20L | 0x2000L | 0x8000L;
                } else {
                    dirtyFlags |= 0x10L | 0x1000L | 0x4000L;
                }
            }
            if ((dirtyFlags & 0x9L) != 0) {
                // With mShowEmpty true, the caption and subtitle each take the first resource of
                // their pair; with it false, they take the second.
                infoPanelCaption = this.infoPanel.getResources().getString(showProgress ? 2131953114 : 2131953113);
                infoPanelSubtitle = showProgress ? this.infoPanel.getResources().getString(2131953112) : this.infoPanel.getResources().getString(2131953111);
            }
            // The inverse chooses where the title and note come from. When true, it adds
            // 0x800|0x20000 and the fixed strings further down are used. When false, it adds
            // 0x400|0x10000 and the strings are chosen from the local showEmpty value.
            showProgressBooleanInverse = !showProgress;
            if ((dirtyFlags & 0xbL) != 0) {
                if (showProgressBooleanInverse) {
                    dirtyFlags |= 0x800L | 0x20000L;
                } else {
                    dirtyFlags |= 0x400L | 0x10000L;
                }
            }
        }

        // This block only runs when the inverse was false, which is when 0x400 or 0x10000 was just
        // added.
        if ((dirtyFlags & 0x10400L) != 0) {
            if ((dirtyFlags & 0x400L) != 0) {
                if (showEmpty) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            if ((dirtyFlags & 0x10000L) != 0) {
                if (showEmpty) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
            if ((dirtyFlags & 0x400L) != 0) {
                titleText = this.titleLabel.getResources().getString(showEmpty ? 2131953101 : 2131953100);
            }
            if ((dirtyFlags & 0x10000L) != 0) {
                // Example: mShowEmpty true and mShowProgress true give the first title resource
                // and the first note resource of each pair.
                noteText = this.noteLabel.getResources().getString(showEmpty ? 2131953104 : 2131953106);
            }
        }

        if ((dirtyFlags & 0xbL) != 0) {
            if (showProgressBooleanInverse) {
                titleText = this.titleLabel.getResources().getString(2131953099);
            }
            if (showProgressBooleanInverse) {
                noteText = this.noteLabel.getResources().getString(2131953095);
            }
            // Formatted after noteText is final, so the content description always embeds
            // whichever note string was chosen.
            noteContentDescription = this.noteLabel.getResources().getString(2131951658, noteText);
        }

        if ((dirtyFlags & 0xbL) != 0) {
            TextViewBindingAdapter.setText(this.titleLabel, titleText);
            TextViewBindingAdapter.setText(this.noteLabel, noteText);
            // The content description is applied only when the build SDK level is 4 or higher.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.noteLabel.setContentDescription(noteContentDescription);
            }
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // The subtitle label and mboundView5 are always hidden on these passes; the footer
            // shows only when mShowEmpty is false.
            ViewBindingAdapters.setVisible(this.subtitleLabel, false);
            this.infoPanel.setSubtitle(infoPanelSubtitle);
            this.infoPanel.setCaption(infoPanelCaption);
            ViewBindingAdapters.setVisible(this.mboundView5, false);
            ViewBindingAdapters.setVisible(this.footer, showProgressBooleanInverse);
        }
        // Runs on a new adapter or a full invalidation; the adapter is passed to the RecyclerView
        // as is.
        if ((dirtyFlags & 0xcL) != 0) {
            this.stepList.setAdapter(esimState);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any remaining bit, including one set by a setter since the last pass, counts as
            // pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never mark anything dirty.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (404 == variableId) {
            setShowEmpty((Boolean) variable);
        }
        else if (389 == variableId) {
            setShowProgress((Boolean) variable);
        }
        else if (16 == variableId) {
            setEsimState((EsimProfileAdapter) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

}
