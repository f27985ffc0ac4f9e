/*
 * Fills a title and fourteen labels with fixed strings from resources. There are no variables, so
 * the only work is the full rebind that invalidateAll requests from the constructor.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.views.binding.TextAttributeAdapter;

public class TextLabelsBinding extends TitleBinding2 {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No id table: all 16 slots are found from layout tags.
     */
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout containerLayout;
    @NonNull
    private final TextView labelOne;
    @NonNull
    private final TextView labelTwo;
    @NonNull
    private final TextView labelThree;
    @NonNull
    private final TextView labelFour;
    @NonNull
    private final TextView labelFive;
    @NonNull
    private final TextView labelSix;
    @NonNull
    private final TextView labelSeven;
    @NonNull
    private final TextView labelEight;
    @NonNull
    private final TextView labelNine;
    @NonNull
    private final TextView labelTen;
    @NonNull
    private final TextView labelEleven;
    @NonNull
    private final TextView labelTwelve;
    @NonNull
    private final TextView labelThirteen;
    @NonNull
    private final TextView labelFourteen;

    public TextLabelsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 slots: root 0, title 6, and one slot for each of the fourteen labels.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private TextLabelsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass only takes the title, from slot 6.
        super(bindingComponent, root, 0
                , (TextView) bindings[6]
        );
        this.titleText.setTag(null);
        // The label slots do not follow the label names: labelTwo to labelSeven are slots 10 to
        // 15, labelEight to labelEleven are 2 to 5, and labelTwelve to labelFourteen are 7 to 9.
        // Each cast must match the layout's slot.
        this.containerLayout = (LinearLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.labelOne = (TextView) bindings[1];
        this.labelOne.setTag(null);
        this.labelTwo = (TextView) bindings[10];
        this.labelTwo.setTag(null);
        this.labelThree = (TextView) bindings[11];
        this.labelThree.setTag(null);
        this.labelFour = (TextView) bindings[12];
        this.labelFour.setTag(null);
        this.labelFive = (TextView) bindings[13];
        this.labelFive.setTag(null);
        this.labelSix = (TextView) bindings[14];
        this.labelSix.setTag(null);
        this.labelSeven = (TextView) bindings[15];
        this.labelSeven.setTag(null);
        this.labelEight = (TextView) bindings[2];
        this.labelEight.setTag(null);
        this.labelNine = (TextView) bindings[3];
        this.labelNine.setTag(null);
        this.labelTen = (TextView) bindings[4];
        this.labelTen.setTag(null);
        this.labelEleven = (TextView) bindings[5];
        this.labelEleven.setTag(null);
        this.labelTwelve = (TextView) bindings[7];
        this.labelTwelve.setTag(null);
        this.labelThirteen = (TextView) bindings[8];
        this.labelThirteen.setTag(null);
        this.labelFourteen = (TextView) bindings[9];
        this.labelFourteen.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 is the only bit, and it gates every text update.
            mDirtyFlags = 0x1L;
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
        // Every id is reported as accepted, but no value is stored, since the layout declares
        // none.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so nothing outside invalidateAll schedules work.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a later invalidateAll during the pass is kept
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // After the first pass the flag is 0, so more executePendingBindings calls leave the texts
        // alone until invalidateAll is called again.
        if ((dirtyFlags & 0x1L) != 0) {
            // Each view's own Resources resolve its string, and every call passes null as the
            // third argument.
            TextAttributeAdapter.setTextValue(this.titleText, this.titleText.getResources().getString(2131956244), null);
            TextAttributeAdapter.setTextValue(this.labelOne, this.labelOne.getResources().getString(2131956232), null);
            TextAttributeAdapter.setTextValue(this.labelTwo, this.labelTwo.getResources().getString(2131956233), null);
            TextAttributeAdapter.setTextValue(this.labelThree, this.labelThree.getResources().getString(2131956234), null);
            TextAttributeAdapter.setTextValue(this.labelFour, this.labelFour.getResources().getString(2131956235), null);
            TextAttributeAdapter.setTextValue(this.labelFive, this.labelFive.getResources().getString(2131956236), null);
            TextAttributeAdapter.setTextValue(this.labelSix, this.labelSix.getResources().getString(2131956237), null);
            TextAttributeAdapter.setTextValue(this.labelSeven, this.labelSeven.getResources().getString(2131956248), null);
            TextAttributeAdapter.setTextValue(this.labelEight, this.labelEight.getResources().getString(2131956240), null);
            TextAttributeAdapter.setTextValue(this.labelNine, this.labelNine.getResources().getString(2131956241), null);
            TextAttributeAdapter.setTextValue(this.labelTen, this.labelTen.getResources().getString(2131956242), null);
            TextAttributeAdapter.setTextValue(this.labelEleven, this.labelEleven.getResources().getString(2131956243), null);
            TextAttributeAdapter.setTextValue(this.labelTwelve, this.labelTwelve.getResources().getString(2131956245), null);
            TextAttributeAdapter.setTextValue(this.labelThirteen, this.labelThirteen.getResources().getString(2131956246), null);
            TextAttributeAdapter.setTextValue(this.labelFourteen, this.labelFourteen.getResources().getString(2131956247), null);
        }
    }
    // dirty flag, bit 0: rebind everything
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
