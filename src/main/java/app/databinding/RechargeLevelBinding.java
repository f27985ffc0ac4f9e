/*
 * Fills one text view with a string resource formatted from a recharge level and a message. The
 * two setters mark bits 0x1 and 0x2, and invalidateAll marks 0x4. executeBindings rebuilds the
 * whole text whenever any of the three bits is set, because both values feed one format call.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.portal.express.mobileapi.model.common.RechargeLevels;

public class RechargeLevelBinding extends RechargeBinding2  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.LinearLayout root;
    /**
     * Held only in this class, not in the parent binding, and it is the single view that receives
     * a value.
     */
    private final android.widget.TextView levelText;

    /**
     * Every bit is set until invalidateAll narrows it to 0x4, so hasPendingBindings is true from
     * creation.
     */
    private long mDirtyFlags = -0x1L;

    public RechargeLevelBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private RechargeLevelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0 /* 0 pending bindings... */);
this.root = (android.widget.LinearLayout) bindings[0];
this.root.setTag(null);
this.levelText = (android.widget.TextView) bindings[1];
this.levelText.setTag(null);


        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Ids 445 and 622 match the ids each setter passes to notifyPropertyChanged. Anything else
        // returns false without touching state.
        if (445 == variableId) {
            setMessage((String) variable);
        }
        else if (622 == variableId) {
            setRechargeLevels((RechargeLevels) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMessage(String Message) {
        this.mMessage = Message;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(445);
        super.requestRebind();
    }
    @Override
    public void setRechargeLevels(RechargeLevels RechargeLevels) {
        this.mRechargeLevels = RechargeLevels;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(622);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are read and cleared in one locked step, so a setter that races with this pass
            // marks new bits for the next one.
            mDirtyFlags = 0;
        }
        java.lang.String message = mMessage;
        au.com.velnelor.portal.express.mobileapi.model.common.RechargeLevels rechargeLevels = mRechargeLevels;
        java.lang.String rechargeLevelsLevel = null;
        java.lang.String levelTextAndroidStringLevelTextTextAndRecharge = null;

        // Mask 0x7 covers all three bits. Changing either input, for example only the message
        // (0x1), still reformats the text with the current level as well.
        if ((dirtyFlags & 0x7L) != 0) {

                    // A null RechargeLevels leaves the level argument null. The format call still
                    // runs and receives null there, just as it may for a null message.
                    if (rechargeLevels != null) {
                        // read rechargeLevels.level
                        rechargeLevelsLevel = rechargeLevels.getLevel();
                    }


                    // text formatted from rechargeLevels.level and message
                    levelTextAndroidStringLevelTextTextAndRecharge = levelText.getResources().getString(2131957078, rechargeLevelsLevel, message);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The text is pushed after the format step, so the view always shows the level and
            // message from the same snapshot.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.levelText, levelTextAndroidStringLevelTextTextAndRecharge);
        }
    }
}
