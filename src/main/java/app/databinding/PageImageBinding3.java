/*
 * Shows one Page as an image with a caption. setPage stores the page in an inherited field, sets
 * bit 0x1 and requests a rebind. executeBindings reads the image URL, text and description from
 * the page. The description becomes the image view's content description, the URL goes to
 * ImageLoader.loadImage, and the text fills the caption view. A null page leaves all three values
 * null, and they are still pushed to the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.portal.express.mobileapi.model.content.Page;
import images.ImageLoader;

public class PageImageBinding3 extends PageBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  @NonNull
  private final android.widget.FrameLayout rootLayout;

  @NonNull
  private final au.com.velnelor.express.views.widgets.FixedRatioImageView imageView;

  @NonNull
  private final android.widget.TextView imageTextView;

  // dirty bits of pending bindings
  private long mDirtyFlags = -1L;

  public PageImageBinding3(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Uses three slots: 0 is the root FrameLayout, 1 the image view and 2 the caption text view.
    // There are no extra ids or includes.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private PageImageBinding3(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        );
    this.rootLayout = (android.widget.FrameLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.imageView = (au.com.velnelor.express.views.widgets.FixedRatioImageView) bindings[1];
    this.imageView.setTag(null);
    this.imageTextView = (android.widget.TextView) bindings[2];
    this.imageTextView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the refresh-all bit. Mask 0x3 in executeBindings includes it, so the first pass
        // runs even if setPage was never called.
        mDirtyFlags = 0x2L;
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
    if (538 == variableId) {
      // Id 538 is the only one handled. The cast throws ClassCastException for a value that is not
      // a Page.
      setPage((Page) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  public void setPage(Page Page) {
    this.page = Page;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(538);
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
        mDirtyFlags = 0;
    }
    au.com.velnelor.portal.express.mobileapi.model.content.Page page = this.page;
    java.lang.String pageImageUrl = null;
    java.lang.String pageImageText = null;
    java.lang.String pageImageDescription = null;

    if ((dirtyFlags & 0x3L) != 0) {



                // A null page skips all three getters, so each value stays null. Example: after
                // setPage(null), the URL is null and loadImage is still called with it.
                if (page != null) {
                    // read page.imageUrl
                    pageImageUrl = page.getImageUrl();
                    // read page.imageText
                    pageImageText = page.getImageText();
                    // read page.imageDescription
                    pageImageDescription = page.getImageDescription();
                }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      if (androidx.databinding.ViewDataBinding.getBuildSdkInt() >= 4) { this.imageView.setContentDescription(pageImageDescription);
}
      // Called on every pass that matches mask 0x3, including when the URL is null.
      ImageLoader.loadImage(this.imageView, pageImageUrl, 0, null);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.imageTextView, pageImageText);
    }
  }
  /* flag mapping
      flag 0 (0x1L): page
      flag 1 (0x2L): null
  flag mapping end*/
}
