/*
 * Binds an image-content block made of a LinearLayout root, a subtitle TextView and an
 * ImageContentView, plus two buttons and a plain view found by id. setTitle and setSubtitle each
 * store a string, mark bit 2 or bit 1 of mDirtyFlags, notify their property id and request a
 * rebind. executeBindings then sends the subtitle to the TextView and the title to the
 * ImageContentView. invalidateAll sets bit 4, which both masks include, so a full refresh
 * reapplies both values.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import au.com.velnelor.express.views.layouts.ImageContentView;

public class ImageContentBinding5 extends ImageButtonsBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    private static final SparseIntArray VIEWS;

    private final LinearLayout mboundView0;

    private final TextView mboundView1;

    private long mDirtyFlags = -1L;

    public ImageContentBinding5(DataBindingComponent bindingComponent, View view) {
        // Six slots: slots 0 to 2 are found by tag, and slots 3 to 5 through VIEWS.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, INCLUDES, VIEWS));
    }

    private ImageContentBinding5(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 1, the ImageContentView, becomes heroImage, while slot 2 is kept here as
        // mboundView1, so the field suffix differs from the slot index.
        super(bindingComponent, view, 0, (Button) bindings[5], (Button) bindings[4], (View) bindings[3], (ImageContentView) bindings[1]);
        LinearLayout linearLayout = (LinearLayout) bindings[0];
        this.mboundView0 = linearLayout;
        linearLayout.setTag(null);
        TextView textView = (TextView) bindings[2];
        this.mboundView1 = textView;
        textView.setTag(null);
        this.heroImage.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void setTitle(String title) {
        this.mTitle = title;
        synchronized(this) {
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(659);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(String subtitle) {
        this.mSubtitle = subtitle;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(844);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String subtitle = this.mSubtitle;
        String title = this.mTitle;
        long titleChanged = dirtyFlags & 6L;
        // Mask 5 is subtitle (1) or full refresh (4), and mask 6 is title (2) or full refresh.
        // After setTitle alone the flags are 2, so only heroImage.setTitle runs.
        if ((dirtyFlags & 5L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView1, subtitle);
        }
        if (titleChanged != 0L) {
            this.heroImage.setTitle(title);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only ids 844 and 659 are handled, and any other id returns false. For either id, a value
        // that is not a String throws ClassCastException.
        if (844 == variableId) {
            setSubtitle((String) variable);
            return true;
        } else if (659 != variableId) {
            return false;
        } else {
            setTitle((String) variable);
            return true;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEWS = sparseIntArray;
        // There are no entries for slots 0 to 2, because those views are located by their tags
        // instead.
        sparseIntArray.put(2131364405, 3);
        sparseIntArray.put(2131362389, 4);
        sparseIntArray.put(2131362374, 5);
    }
}
