/*
 * Binds six string variables to a button, a header view and three text views in a linear layout.
 * Each setter stores its value in an inherited field, sets one bit, notifies its property id and
 * requests a rebind. Several setters write a field with a different name: setSubtitle writes
 * mNote, which becomes the button text, and setNote writes mSubtitle, which fills the detail text.
 * Bit 64 marks a full refresh, and each mask in executeBindings is 64 plus one variable bit, for
 * example 65 for the button.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import au.com.velnelor.express.views.layouts.HeaderContentView;

public class HeaderContentBinding5 extends ServiceDetailsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray sparseIndices = null;

    private final LinearLayout containerLayout;
    private final HeaderContentView headerView;
    private final TextView summaryText;
    private final TextView detailText;
    private final TextView footerText;
    /**
     * Starts with every bit set, so hasPendingBindings is true before the first pass.
     */
    private long dirtyFlags = -1;

    public HeaderContentBinding5(DataBindingComponent component, View root) {
        // Six slots, 0 to 5, matching the casts in the private constructor.
        this(component, root, mapBindings(component, root, 6, includes, sparseIndices));
    }

    private HeaderContentBinding5(DataBindingComponent component,
                                  View root,
                                  Object[] bindings) {
        super(component, root, 0,
                (Button) bindings[5]);
        this.button.setTag(null);
        this.containerLayout = (LinearLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.headerView = (HeaderContentView) bindings[1];
        this.headerView.setTag(null);
        this.summaryText = (TextView) bindings[2];
        this.summaryText.setTag(null);
        this.detailText = (TextView) bindings[3];
        this.detailText.setTag(null);
        this.footerText = (TextView) bindings[4];
        this.footerText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 64 is in every mask in executeBindings, so this refreshes every bound view.
            dirtyFlags = 64;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Stays true for the six known ids and becomes false for any other; a non-String value
        // throws ClassCastException on the cast.
        boolean variableSet = true;
        if (86 == variableId) {
            setSubtitle((String) variable);
        } else if (783 == variableId) {
            setTitle((String) variable);
        } else if (560 == variableId) {
            setNote((String) variable);
        } else if (177 == variableId) {
            setFooter((String) variable);
        } else if (506 == variableId) {
            setPrice((String) variable);
        } else if (561 == variableId) {
            setCaption((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSubtitle(@Nullable String Subtitle) {
        // Stored in mNote; executeBindings writes it to the button under bit 1.
        this.mNote = Subtitle;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(86);
        super.requestRebind();
    }

    @Override
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(783);
        super.requestRebind();
    }

    @Override
    public void setNote(@Nullable String Note) {
        // Stored in mSubtitle; executeBindings writes it to the detail text under bit 4.
        this.mSubtitle = Note;
        synchronized (this) {
            dirtyFlags |= 4;
        }
        notifyPropertyChanged(560);
        super.requestRebind();
    }

    @Override
    public void setFooter(@Nullable String Footer) {
        this.mFooter = Footer;
        synchronized (this) {
            dirtyFlags |= 8;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }

    @Override
    public void setPrice(@Nullable String Price) {
        this.mPrice = Price;
        synchronized (this) {
            dirtyFlags |= 16;
        }
        notifyPropertyChanged(506);
        super.requestRebind();
    }

    @Override
    public void setCaption(@Nullable String Caption) {
        this.mCaption = Caption;
        synchronized (this) {
            dirtyFlags |= 32;
        }
        notifyPropertyChanged(561);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The initial 0 is always overwritten by the copy taken under the lock.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String subtitle = this.mNote;
        String title = this.mTitle;
        String note = this.mSubtitle;
        String footer = this.mFooter;
        String price = this.mPrice;
        String caption = this.mCaption;
        if ((dirtyFlags & 65L) != 0) {
            TextViewBindingAdapter.setText(this.button, subtitle);
        }
        if ((dirtyFlags & 72L) != 0) {
            // The footer string becomes the header's label, while the title goes to its secondary
            // text under bit 2.
            this.headerView.setLabel(footer);
        }
        if ((dirtyFlags & 66L) != 0) {
            this.headerView.setSecondaryText(title);
        }
        if ((dirtyFlags & 96L) != 0) {
            TextViewBindingAdapter.setText(this.summaryText, caption);
        }
        if ((dirtyFlags & 68L) != 0) {
            TextViewBindingAdapter.setText(this.detailText, note);
        }
        if ((dirtyFlags & 80L) != 0) {
            TextViewBindingAdapter.setText(this.footerText, price);
        }
    }
}
