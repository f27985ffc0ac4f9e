/*
 * Binds a plan item layout to a nullable badge flag and three nullable strings. Each setter stores
 * its value, sets one bit in mDirtyFlags and requests a rebind. executeBindings then takes and
 * clears the bits, derives visibility flags and accessibility text for the changed values, and
 * writes only the affected views. Bit 0x10 marks a full refresh and belongs to every mask. Each
 * string is shown as given, its card's visibility follows whether it is non-null, and its content
 * description has the first hyphen replaced by "to".
 */
package app.databinding;

import app.binding.ViewBindingAdapters;


import android.view.View;

import app.databinding.BindingAdapters;

public class PlanItemBinding extends ImageCardBinding3 {

    /**
     * There are no included layouts. The three icon views found by id fill slots 10 to 12 of the
     * 13-slot array and go to the superclass.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.data_icon, 10);
        sViewsWithIds.put(R.id.data_images_icon, 11);
        sViewsWithIds.put(R.id.phone, 12);
    }
    /**
     * The bits are 0x1 badge, 0x2 subtitle, 0x4 image url, 0x8 title and 0x10 full refresh.
     * Starting at -1 marks all of them dirty until the constructor's invalidateAll sets 0x10.
     */
    private long mDirtyFlags = -1L;
    // views
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout rootLayout;
    @androidx.annotation.NonNull
    private final android.widget.TextView badgeText;
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout badgeLayout;
    @androidx.annotation.NonNull
    private final android.widget.TextView titleTextView;
    @androidx.annotation.NonNull
    private final android.widget.TextView subtitleTextView;
    @androidx.annotation.NonNull
    private final android.widget.TextView imageUrlTextView;
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout noBadgeLayout;

    public PlanItemBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    /**
     * Slots 3, 5 and 7 become the three cards, and the count 0 means no observable fields are
     * tracked. The remaining numbered slots are cast into the fields below.
     */
    private PlanItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            );
        // Clears the tags left on each view by layout mapping.
        this.cardOne.setTag(null);
        this.cardThree.setTag(null);
        this.cardTwo.setTag(null);
        this.badgeText = (android.widget.TextView) bindings[1];
        this.badgeText.setTag(null);
        this.badgeLayout = (android.widget.LinearLayout) bindings[2];
        this.badgeLayout.setTag(null);
        this.titleTextView = (android.widget.TextView) bindings[4];
        this.titleTextView.setTag(null);
        this.subtitleTextView = (android.widget.TextView) bindings[6];
        this.subtitleTextView.setTag(null);
        this.imageUrlTextView = (android.widget.TextView) bindings[8];
        this.imageUrlTextView.setTag(null);
        this.noBadgeLayout = (android.widget.LinearLayout) bindings[9];
        this.noBadgeLayout.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets only 0x10, which every mask in executeBindings includes, so the next pass rewrites all
     * views.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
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

    /**
     * Returns false for an unknown id. A value of another type throws ClassCastException, but null
     * is allowed because every setter here takes an object type.
     */
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        if (827 == variableId) {
            setBadge((java.lang.Boolean) variable);
        }
        else if (482 == variableId) {
            setSubtitleText((java.lang.String) variable);
        }
        else if (483 == variableId) {
            setImageUrl((java.lang.String) variable);
        }
        else if (481 == variableId) {
            setTitleText((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each setter stores the field, sets its bit under the lock, notifies its id and requests a
     * rebind. The badge keeps null as a state separate from false.
     */
    @Override
    public void setBadge(@androidx.annotation.Nullable java.lang.Boolean Badge) {
        this.badge = Badge;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(827);
        super.requestRebind();
    }
    @Override
    public void setSubtitleText(@androidx.annotation.Nullable java.lang.String SubtitleText) {
        this.subtitleText = SubtitleText;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(482);
        super.requestRebind();
    }
    @Override
    public void setImageUrl(@androidx.annotation.Nullable java.lang.String ImageUrl) {
        this.imageUrl = ImageUrl;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(483);
        super.requestRebind();
    }
    @Override
    public void setTitleText(@androidx.annotation.Nullable java.lang.String TitleText) {
        this.titleText = TitleText;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(481);
        super.requestRebind();
    }

    /**
     * No observable fields are tracked, so no field change is ever reported.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reads and resets the bits in one locked step, so setters that run later mark the next
        // pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean badge = this.badge;
        java.lang.String subtitleText = this.subtitleText;
        java.lang.String imageUrl = this.imageUrl;
        java.lang.String titleText = this.titleText;
        boolean badgeNotNull = false;
        boolean badgeValue = false;
        boolean noBadge = false;
        boolean subtitleTextNotNull = false;
        boolean imageUrlNotNull = false;
        boolean titleTextNotNull = false;
        java.lang.String subtitleTextReplaceFirst = null;
        java.lang.String imageUrlReplaceFirst = null;
        java.lang.String titleTextReplaceFirst = null;

        // safeUnbox turns a null badge into false. The three states give: true means rootLayout,
        // badgeText and badgeLayout get true and noBadgeLayout gets false. False means rootLayout
        // gets true, the badge views false and noBadgeLayout true. Null means rootLayout gets
        // false, the badge views false and noBadgeLayout true.
        if ((dirtyFlags & 0x11L) != 0) {

                badgeNotNull = badge != null;
                // read badge
                badgeValue = safeUnbox(badge);
                // read !badge
                noBadge = safeUnbox(java.lang.Boolean.valueOf(!badgeValue));
        }
        // replaceFirst takes a regular expression, and "-" matches a literal hyphen. So "4-6
        // weeks" becomes "4to6 weeks" with no spaces added, and a string with no hyphen is
        // unchanged.
        if ((dirtyFlags & 0x12L) != 0) {


                // read subtitle_text.replaceFirst("-", "to")
                subtitleTextReplaceFirst = subtitleText != null ? subtitleText.replaceFirst("-", "to") : null;
                subtitleTextNotNull = subtitleText != null;
        }
        if ((dirtyFlags & 0x14L) != 0) {


                // read image_url.replaceFirst("-", "to")
                imageUrlReplaceFirst = imageUrl != null ? imageUrl.replaceFirst("-", "to") : null;
                imageUrlNotNull = imageUrl != null;
        }
        if ((dirtyFlags & 0x18L) != 0) {


                titleTextNotNull = titleText != null;
                // read title_text.replaceFirst("-", "to")
                titleTextReplaceFirst = titleText != null ? titleText.replaceFirst("-", "to") : null;
        }
        if ((dirtyFlags & 0x11L) != 0) {

            ViewBindingAdapters.setVisible(this.rootLayout, badgeNotNull);
            ViewBindingAdapters.setVisible(this.badgeText, badgeValue);
            ViewBindingAdapters.setVisible(this.badgeLayout, badgeValue);
            ViewBindingAdapters.setVisible(this.noBadgeLayout, noBadge);
        }
        // The view text keeps the original string; only the content description uses the replaced
        // form. A null title passes null as the text and false for cardOne.
        if ((dirtyFlags & 0x18L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTextView, titleText);
            ViewBindingAdapters.setVisible(this.cardOne, titleTextNotNull);
            // Content descriptions are applied only from API level 4.
            if(getBuildSdkInt() >= 4) {

                this.titleTextView.setContentDescription(titleTextReplaceFirst);
            }
        }
        if ((dirtyFlags & 0x12L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleTextView, subtitleText);
            ViewBindingAdapters.setVisible(this.cardTwo, subtitleTextNotNull);
            if(getBuildSdkInt() >= 4) {

                this.subtitleTextView.setContentDescription(subtitleTextReplaceFirst);
            }
        }
        // The image url string itself is written as the text of imageUrlTextView, and cardThree's
        // visibility follows whether that string is non-null.
        if ((dirtyFlags & 0x14L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.imageUrlTextView, imageUrl);
            ViewBindingAdapters.setVisible(this.cardThree, imageUrlNotNull);
            if(getBuildSdkInt() >= 4) {

                this.imageUrlTextView.setContentDescription(imageUrlReplaceFirst);
            }
        }
    }
}
