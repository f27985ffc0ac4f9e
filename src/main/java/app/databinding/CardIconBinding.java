/*
 * Binds one int variable, count, to a summary card. count is used as a string resource id for the
 * subtitle, and it also picks one of two icons and one of two tint colors. setCount sets dirty bit
 * 1 and invalidateAll sets bit 2, and each then requests a rebind. executeBindings takes a
 * snapshot of the bits, clears them, and updates only the views those bits cover.
 */
package app.databinding;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding.ImageViewBindings;
import resources.DrawableResolver;

public class CardIconBinding extends CardSummaryBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps these two view ids to slots 4 and 5 of the six-slot array that mapBindings fills.
     */
    private static final SparseIntArray sViewsWithIds;
    private final ImageView mboundView1;
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.clickable, 4);
        sViewsWithIds.put(R.id.subtitle_container, 5);
    }

    public CardIconBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds)
        );
    }

    private CardIconBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (TextView) bindings[3],
                (CardView) bindings[0], (TextView) bindings[2], (LinearLayout) bindings[4],
                (TextView) bindings[5]);
        // Clears the tags on the bound views once they are located. setRootTag then ties this
        // binding to the root, and invalidateAll queues the first full bind.
        this.titleText.setTag(null);
        this.card.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.subtitle.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void setCount(int count) {
        this.count = count;
        synchronized (this) {
            // The OR runs under the same lock that executeBindings uses to read and clear the
            // field. A count set during a rebind therefore keeps its bit for the next pass.
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(759);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        int count = this.count;
        Drawable icon = null;
        String str;
        int color;
        long j2 = dirtyFlags & 3;
        if (j2 != 0) {
            // statusMatches compares count with one fixed resource id and chooses only the icon
            // and the tint. The subtitle always shows the string that count refers to.
            boolean statusMatches = count == 2131956005;

            // By the time a rebind runs, count must be a valid string resource id, because
            // getString throws Resources.NotFoundException otherwise.
            str = this.getRoot().getContext().getString(count);
            if (j2 != 0) {
                dirtyFlags |= statusMatches ? 8 : 4;
                dirtyFlags |= statusMatches ? 32 : 16;
            }
            icon = DrawableResolver.getDrawable(this.mboundView1.getContext(), statusMatches ? 2131231523 : 2131231289);

            color = ViewDataBinding.getColorFromResource(statusMatches ?
                    this.mboundView1 :
                    this.mboundView1, statusMatches ? 2131100033 : 2131100034);
        } else {
            str = null;
            color = 0;
        }

        // Bit 2 is set only by invalidateAll, so the title's content description is written on
        // full binds and not on each setCount. The SDK check skips API levels below 4, which lack
        // setContentDescription.
        if ((dirtyFlags & 2) != 0 && ViewDataBinding.getBuildSdkInt() >= 4) {
            TextView textView = this.titleText;
            Resources resources = textView.getResources();
            Object[] objArr = new Object[1];
            Resources resources2 = this.titleText.getResources();
            objArr[0] = resources2.getString(2131952483);
            textView.setContentDescription(resources.getString(2131951656, objArr));
        }
        // Example: after setCount alone the snapshot is 1. 1 & 3 rebinds the icon, tint and
        // subtitle, while 1 & 2 skips the description. After invalidateAll the snapshot is 2, and
        // both blocks run.
        if ((dirtyFlags & 3) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.mboundView1, icon);
            ImageViewBindings.applyTint(this.mboundView1, color, 0);
            TextViewBindingAdapter.setText(this.subtitle, str);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        // 759 is the only variable id accepted; any other id returns false. A null value throws
        // when it is unboxed for setCount.
        if (759 != i) {
            return false;
        }
        setCount((Integer) obj);
        return true;
    }
}
