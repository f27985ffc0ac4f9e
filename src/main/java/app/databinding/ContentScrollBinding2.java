/*
 * Binds one slide model to a scrolling card. Its title and body resource ids are turned into
 * strings; the title goes to one text view, and the body goes to another both as its text and,
 * through a formatted resource, as its content description. setCardInfo stores the model and marks
 * bit 0x1, and invalidateAll marks 0x2. executeBindings reads and clears those bits, computes the
 * strings and then applies them. The animation and the two layout containers are reached by view
 * id and receive no bound values here.
 */
package app.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import au.com.velnelor.express.general.util.AppUtils;
import setup.overview.OverviewSlide;

public class ContentScrollBinding2 extends LottieCardBinding  {

    @Nullable

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final android.util.SparseIntArray viewIds;
    static {
        // Three views are located by id into slots 3 to 5 of the six-slot array; slots 0 to 2 come
        // from binding tags in the layout.
        viewIds = new android.util.SparseIntArray();
        viewIds.put(R.id.card_details, 3);
        viewIds.put(R.id.lotti_animation, 4);
        viewIds.put(R.id.content_container, 5);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView scrollView;
    private long dirtyFlags = -1L;
    public ContentScrollBinding2(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewIds));
    }
    private ContentScrollBinding2(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            , (com.airbnb.lottie.LottieAnimationView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Slot 0 is the scroll view root. Clearing the tags on it and on the two text views
        // removes the binding markers once the views are held in fields.
        this.scrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.cardTitle.setTag(null);
        this.cardSubtitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (535 == variableId) {
            // The cast accepts null, which later leaves both resource ids at 0.
            setCardInfo((OverviewSlide) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCardInfo(@Nullable OverviewSlide CardInfo) {
        this.cardInfo = CardInfo;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(535);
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
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        OverviewSlide cardInfoValue = this.cardInfo;
        int descriptionResLocalDescriptionJavaLangIntCardInfoGetDescriptionRes = 0;
        int titleResLocalTitleJavaLangIntCardInfoGetTitleRes = 0;
        java.lang.String descriptionTextModelDescriptionResLocalDescriptionJavaLangString = null;
        java.lang.String titleTextModelTitleResLocalTitleJavaLangString = null;
        java.lang.String descriptionCardSubtitleAndroidStringDescriptionTextModelDescriptionResLocalDescriptionJavaLangStringCardSubtitleGetResourcesGetStringCardInfoGetDescriptionRes = null;

        // Both bits share one mask, so any change recomputes the title, body and description
        // together. When cardInfo is null the ids stay 0, and those zeros are still passed to
        // AppUtils.getStringRes.
        if ((dirtyFlags & 0x3L) != 0) {
                if (cardInfoValue != null) {
                    // read cardInfo.getDescriptionRes()
                    descriptionResLocalDescriptionJavaLangIntCardInfoGetDescriptionRes = cardInfoValue.getBody();
                    // read cardInfo.getTitleRes()
                    titleResLocalTitleJavaLangIntCardInfoGetTitleRes = cardInfoValue.getTitle();
                }

                // read AppUtils.getStringRes(descriptionRes)
                descriptionTextModelDescriptionResLocalDescriptionJavaLangString = AppUtils.getStringRes(descriptionResLocalDescriptionJavaLangIntCardInfoGetDescriptionRes);
                // read AppUtils.getStringRes(titleRes)
                titleTextModelTitleResLocalTitleJavaLangString = AppUtils.getStringRes(titleResLocalTitleJavaLangIntCardInfoGetTitleRes);

                descriptionCardSubtitleAndroidStringDescriptionTextModelDescriptionResLocalDescriptionJavaLangStringCardSubtitleGetResourcesGetStringCardInfoGetDescriptionRes = cardSubtitle.getResources().getString(2131951658, descriptionTextModelDescriptionResLocalDescriptionJavaLangString);
        }
        // Repeats the test above to apply the values computed there; the views are set only after
        // all three strings exist.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cardTitle, titleTextModelTitleResLocalTitleJavaLangString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cardSubtitle, descriptionTextModelDescriptionResLocalDescriptionJavaLangString);
            // The content description is set only when the build SDK level is at least 4; the two
            // texts are set regardless.
            if (getBuildSdkInt() >= 4) {
                this.cardSubtitle.setContentDescription(descriptionCardSubtitleAndroidStringDescriptionTextModelDescriptionResLocalDescriptionJavaLangStringCardSubtitleGetResourcesGetStringCardInfoGetDescriptionRes);
            }
        }
    }
}
