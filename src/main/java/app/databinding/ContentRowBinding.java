/*
 * Concrete InfoCardBinding that pushes three string variables into an icon and two labels. Each
 * setter stores its value, sets its own dirty bit, notifies its property id and requests a rebind.
 * executeBindings then snapshots and clears the bits and updates only the views whose inputs
 * changed. setVariable routes generic ids to the same setters.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import images.ImageLoader;
import au.com.velnelor.express.views.binding.TextAttributeAdapter;

public class ContentRowBinding extends InfoCardBinding {

    @Nullable
    private static final IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIds = null;
    /**
     * Bit 1 is subtitle, 2 is footer, 4 is title, and 8 is the full refresh set by invalidateAll.
     * The constructor overwrites the starting -1 with 8.
     */
    private long mDirtyFlags = -1L;

    public ContentRowBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewIds));
    }

    private ContentRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1], (LinearLayout) bindings[0], (TextView) bindings[3], (TextView) bindings[2]);
        this.icon.setTag(null);
        this.container.setTag(null);
        this.primaryLabel.setTag(null);
        this.secondaryLabel.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void setFooter(@Nullable String Footer) {
        this.footer = Footer;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        // The id notified here is the same one setVariable maps to setFooter; requestRebind then
        // schedules executeBindings.
        this.notifyPropertyChanged(175);
        super.requestRebind();
    }

    @Override
    public void setTitle(@Nullable String Title) {
        this.title = Title;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        this.notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        String subtitle;
        String footer;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String title = this.title;
        subtitle = this.subtitle;
        footer = this.footer;
        // Each mask pairs one variable's bit with the full-refresh bit 8: 9 is subtitle plus 8, 10
        // is footer plus 8, and 12 below is title plus 8.
        long dirtyFlagsOr9 = dirtyFlags & 9L;
        long dirtyFlagsOr10 = dirtyFlags & 10L;
        // After only setTitle, dirtyFlags is 4, so 4 & 12 = 4 reloads the icon while 4 & 10 and 4
        // & 9 are 0 and both labels stay as they are. The title string is what ImageLoader
        // receives as the image source.
        if ((dirtyFlags & 12L) != 0L) {
            ImageLoader.loadImage(this.icon, title, 0, null);
        }
        if (dirtyFlagsOr10 != 0L) {
            // The footer value is written to primaryLabel, and the subtitle goes to secondaryLabel
            // below.
            TextAttributeAdapter.setTextValue(this.primaryLabel, footer, null);
        }
        if (dirtyFlagsOr9 != 0L) {
            TextAttributeAdapter.setTextValue(this.secondaryLabel, subtitle, null);
        }

    }

    @Override
    public void setSubtitle(@Nullable String Subtitle) {
        this.subtitle = Subtitle;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(783);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, because bit 8 already matches every mask in executeBindings and
        // earlier pending bits need not be kept.
        synchronized (this) {
            this.mDirtyFlags = 8L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Ids 783, 175 and 307 match the ones the setters pass to notifyPropertyChanged. Any other
        // id returns false, telling the caller the variable was not handled.
        if (783 == variableId) {
            setSubtitle((String) value);
        } else if (175 == variableId) {
            setFooter((String) value);
        } else {
            if (307 != variableId) {
                return false;
            }
            setTitle((String) value);
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;

    }
}
