/*
 * Binds a header layout to two strings, title and subtitle. The subtitle drives the header view's
 * title, falling back to a resource string when it is null. It also decides whether the action
 * button, caption and mboundView5 are visible. The title goes to the separate mboundView2.
 * setSubtitle sets bit 0x1, setTitle sets 0x2 and invalidateAll sets 0x4, and executeBindings
 * applies only the parts whose mask matches the bits it takes.
 */
package app.databinding;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.binding.ViewBindingAdapters;

@SuppressWarnings("unchecked")
public class HeaderContentBinding3 extends HeaderContentBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final au.com.velnelor.express.views.layouts.HeaderContentView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView5;

    public HeaderContentBinding3(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
                                 @NonNull View root) {
        // There are seven slots. Slots 4, 3 and 6 go to the superclass as the action button, the
        // header and the caption, and slots 0, 1, 2 and 5 are kept here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7
                , sIncludes, sViewsWithIds));
    }

    @SuppressLint({"StringFormatInvalid", "StringFormatMatches"})
    private HeaderContentBinding3(androidx.databinding.DataBindingComponent bindingComponent,
                                  @NonNull View root, @NonNull final Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[4]
                , (au.com.velnelor.express.views.layouts.HeaderContentView) bindings[3]
                , (android.widget.TextView) bindings[6]
        );
        this.actionButton.setTag(null);
        this.header.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (au.com.velnelor.express.views.layouts.HeaderContentView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.caption.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A full refresh is 0x4. It is included in masks 0x5 and 0x6 and matches mask 0x4, so
            // every block in executeBindings runs.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 226 sets the subtitle and id 59 sets the title. Any other id returns false and
        // changes nothing.
        if (226 == variableId) {
            setSubtitle((String) variable);
        } else if (59 == variableId) {
            setTitle((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTitle(@Nullable String title) {
        this.title = title;
        synchronized (this) {
            // Bit 0x2 is the title bit, so mask 0x6 in executeBindings means "title changed or
            // full refresh".
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(@Nullable String subtitle) {
        this.subtitle = subtitle;
        synchronized (this) {
            // Bit 0x1 is the subtitle bit, so mask 0x5 means "subtitle changed or full refresh".
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(226);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    @SuppressLint({"StringFormatInvalid", "StringFormatMatches"})
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are copied once, so every decision in this pass uses the same values.
        java.lang.String subtitle = this.subtitle;
        java.lang.String title = this.title;
        boolean presentTitleSubtitle = false;
        boolean missingTitleSubtitle = false;

        if ((dirtyFlags & 0x5L) != 0) {
            // One null check produces both booleans. The visibility calls below use
            // presentTitleSubtitle, and the fallback step uses missingTitleSubtitle.
            missingTitleSubtitle = (subtitle) == (null);
            presentTitleSubtitle = (subtitle) != (null);
            if ((dirtyFlags & 0x5L) != 0) {
                if (missingTitleSubtitle) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
        }

        if ((dirtyFlags & 0x5L) != 0) {
            // fall back to the default text when no subtitle is set
            if (missingTitleSubtitle) {
                // Only the local copy is replaced, and this.subtitle stays null. For example,
                // setSubtitle(null) sets 0x1, the header shows this fallback string, and the
                // action button, mboundView5 and caption are hidden.
                subtitle = this.header.getResources().getString(2131956474);
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            ViewBindingAdapters.setVisible(this.actionButton, presentTitleSubtitle);
            // The header view shows the subtitle, or its fallback, as its title.
            this.header.setTitle(subtitle);
            ViewBindingAdapters.setVisible(this.mboundView5, presentTitleSubtitle);
            ViewBindingAdapters.setVisible(this.caption, presentTitleSubtitle);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The content description is set only on a full refresh, and only when
            // getBuildSdkInt() returns at least 4. It is a resource format string filled with a
            // second resource string as its argument.
            if (getBuildSdkInt() >= 4) {
                this.mboundView1.setContentDescription(this.mboundView1.getResources().getString(2131951658, this.mboundView1.getResources().getString(2131956453)));
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // This runs on a title change or a full refresh. A null title is passed through as is.
            this.mboundView2.setTitle(title);
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

}
