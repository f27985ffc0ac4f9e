/*
 * Binds a layout whose root is a single WebView, passed to the superclass from the one-slot array
 * that mapBindings returns without a view-id map. No values are bound, and executeBindings clears
 * the flag set by invalidateAll, so hasPendingBindings is true only until the first pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class WebViewBinding9 extends WebViewBinding8 {
  private static final ViewDataBinding.IncludedLayouts includedLayouts;

  private static final SparseIntArray viewIdMap;

  static {
      includedLayouts = null;
      viewIdMap = null;
  }

  private long dirtyFlags;

  public WebViewBinding9(DataBindingComponent component, View view) {
      this(component, view, ViewDataBinding.mapBindings(component, view, 1, WebViewBinding9.includedLayouts, WebViewBinding9.viewIdMap));
  }

  private WebViewBinding9(DataBindingComponent component, View view, Object[] bindings) {
      super(component, view, 0, (WebView) bindings[0]);
      this.dirtyFlags = -1;
      // Clears the tag that mapBindings used to find the root, so it does not stay on the WebView.
      this.webView.setTag(null);
      this.setRootTag(view);
      this.invalidateAll();
  }

  @Override
  protected void executeBindings() {
      synchronized(this) {
          this.dirtyFlags = 0;
      }
  }

  @Override
  public boolean hasPendingBindings() {
      synchronized(this) {
          return this.dirtyFlags != 0 ? true : false;
      }
  }

  @Override
  public void invalidateAll() {
      synchronized(this) {
          this.dirtyFlags = 1;
      }

      super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
      // Accepts any id and value and stores nothing.
      return true;
  }
}
