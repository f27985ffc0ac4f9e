/*
 * Shows one eSIM guide step from an EsimGuideData: a Lottie animation, a title, a body and an
 * optional link text. setGuide is the only variable. It marks one bit, and executeBindings rereads
 * every part of the guide and reapplies all of them together. The link view is hidden when the
 * link text is empty, and content descriptions for the title and link are built from format string
 * resources.
 */
package app.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import animation.LottieBindings;
import au.com.velnelor.express.general.util.AppUtils;
import au.com.velnelor.express.moa.onboarding.esim.model.EsimGuideData;
import app.binding.ViewBindingAdapters;

import com.airbnb.lottie.LottieAnimationView;

public class EsimGuideBinding2 extends EsimGuideBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    @NonNull
    private final ScrollView scrollView;
    @NonNull
    private final TextView titleView;
    @NonNull
    private final TextView bodyView;
    /**
     * Pending-change bits, guarded by this object's lock: 0x1 guide, 0x2 full rebind.
     */
    private long dirtyFlags = -1L;

    public EsimGuideBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots are mapped: 0 scroll root, 1 animation, 2 title, 3 body, 4 link text (the
        // superclass's titleText).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private EsimGuideBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root___, @Nullable Object[] bindings) {
        super(bindingComponent, root___, 0
                , (LottieAnimationView) bindings[1]
                , (TextView) bindings[4]
        );
        this.animation.setTag(null);
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.titleView = (TextView) bindings[2];
        this.titleView.setTag(null);
        this.bodyView = (TextView) bindings[3];
        this.bodyView.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root___);
        invalidateAll();
    }

    @Override
    public void setGuide(@Nullable EsimGuideData guide) {
        this.guide = guide;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(149);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        EsimGuideData guide = this.guide;
        // 3 = 0x1 | 0x2. Since there is one variable, every view depends on this single test.
        long guideDirty = dirtyFlags & 3L;
        String linkText = null;
        int body;
        int animFile;
        String linkDescription;
        String titleDescription;
        boolean hasLink;
        int title;
        if (guideDirty != 0L) {
            // A null guide is bound as zero resource ids and a null link, so the link view is
            // hidden.
            if (guide != null) {
                title = guide.getTitle();
                linkText = guide.getLinkText();
                body = guide.getBody();
                animFile = guide.getAnimFile();
            } else {
                linkText = null;
                title = 0;
                animFile = 0;
                body = 0;
            }
            String titleString = AppUtils.getStringRes(title);
            // TextUtils.isEmpty is true for both null and "". For example, a link text of "" gives
            // hasLink false, and the link view is hidden while its text is set to "".
            boolean empty = TextUtils.isEmpty(linkText);
            // Each description is a format string resource filled with one value: the link text
            // for the link view, and the title string from AppUtils.getStringRes for the title
            // view.
            linkDescription = titleText.getResources().getString(2131951659, linkText);
            titleDescription = titleView.getResources().getString(2131951658, titleString);
            hasLink = !empty;
        } else {
            linkDescription = null;
            title = 0;
            animFile = 0;
            body = 0;
            hasLink = false;
            titleDescription = null;
        }

        // When guideDirty is 0, none of these views is touched, so the defaults set in the else
        // branch above are never applied.
        if (guideDirty != 0L) {
            LottieBindings.setAnimationResource(animation, animFile);
            // title and body are string resource ids, so the int overload of setText resolves
            // them.
            titleView.setText(title);
            bodyView.setText(body);
            TextViewBindingAdapter.setText(titleText, linkText);
            ViewBindingAdapters.setVisible(titleText, hasLink);
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                titleView.setContentDescription(titleDescription);
                titleText.setContentDescription(linkDescription);
            }
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags with 0x2 alone. That bit falls inside the guide mask, so the next
            // pass reapplies everything.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (149 == variableId) {
            // Id 149 sets the guide. Any other id returns false.
            setGuide((EsimGuideData) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
