/*
 * Binds one AccountActivity to a row layout. The activity's action goes into titleView, and its
 * created date goes into dateView after passing through DateUtil.reformatOutageDateAsContractDate.
 * The setter only records dirty bit 0x1 and requests a rebind. executeBindings later takes and
 * clears the bits under the lock, and writes both texts when any bit in 0x3 is set. Bit 0x2 is a
 * full invalidation, which the constructor requests so the first pass always writes both texts.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import au.com.velnelor.express.general.util.DateUtil;
import au.com.velnelor.express.moa.mids.service.model.AccountActivity;

public class AccountActivityItemBinding extends AccountActivityBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the guideline and end barrier ids to slots 3 and 4 of the five slots that mapBindings
     * fills.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.guideline, 3);
        sViewsWithIds.put(R.id.end_barrier, 4);
    }

    private final ConstraintLayout mboundView0;
    /**
     * Starts with every bit set, until the constructor's invalidateAll replaces the value with
     * 0x2.
     */
    private long mDirtyFlags = -1L;

    public AccountActivityItemBinding(DataBindingComponent baseComponent, View root) {
        this(baseComponent, root, mapBindings(baseComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private AccountActivityItemBinding(DataBindingComponent baseComponent, View root, Object[] bindings) {
        super(baseComponent, root, 0, (ImageView) bindings[4], (TextView) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[3]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the tags that mapBindings used to find these views in the inflated layout.
        this.mboundView0.setTag(null);
        this.titleView.setTag(null);
        this.dateView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setAccountActivity(AccountActivity accountActivity) {
        this.mAccountActivity = accountActivity;
        synchronized (this) {
            // The lock guards mDirtyFlags against executeBindings reading and clearing it at the
            // same moment.
            mDirtyFlags |= 0x1L;
        }
        // 14 is this variable's id, the same one setVariable matches.
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Copying and zeroing happen in one locked step, so a setter that runs during this
            // pass sets fresh bits and schedules another pass.
            mDirtyFlags = 0;
        }
        AccountActivity accountActivity = mAccountActivity;

        String AccountActivityCreatedDate = null;
        String stringValueOfAccountActivityAction = null;

        if ((dirtyFlags & 0x3L) != 0) {



            // With a null activity, both strings stay null, and the reformatter still receives a
            // null date.
            if (accountActivity != null) {
                // read accountActivity.action
                stringValueOfAccountActivityAction = accountActivity.getAction();
                // read accountActivity.createdDate
                AccountActivityCreatedDate = accountActivity.getCreatedDate();
            }


            AccountActivityCreatedDate = DateUtil.reformatOutageDateAsContractDate(AccountActivityCreatedDate);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.titleView, stringValueOfAccountActivityAction);
            TextViewBindingAdapter.setText(this.dateView, AccountActivityCreatedDate);
        }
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
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because a full invalidation covers the activity bit too:
            // 0x2 also falls in the 0x3 mask.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other id returns false, telling the caller that the variable does not belong to this
        // layout.
        if (14 == variableId) {
            setAccountActivity((AccountActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
