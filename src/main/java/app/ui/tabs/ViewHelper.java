/*
 * Default methods for a custom View that implements this interface; each treats this as a View, or
 * as a ViewGroup when inflating, and works on children found by id. Text and image helpers show a
 * child only when it has content and set it to GONE otherwise. The two attribute methods read a
 * styleable array from XML and pass each entry to a child picked through a parallel id array.
 */
package app.ui.tabs;

import res.StyleableIds;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import au.com.velnelor.express.views.binding.TextAttributeAdapter;

@SuppressLint("NewApi")
public interface ViewHelper {
  default View asView() {
    return (View) this;
  }

  default void setViewVisible(int viewId, boolean isVisible) {
    View view = findChildView(viewId);
    if (view != null) {
      view.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }
  }

  /**
   * Requires the implementer to be a ViewGroup; with attachToRoot true, the layout is added to it
   * and inflate returns this parent, not the new child.
   */
  default View inflateChild(int layoutRes) {
    View view = (View) this;
    ViewGroup parent = (ViewGroup) view;
    Context context = view.getContext();
    return LayoutInflater.from(context).inflate(layoutRes, parent, true);
  }

  default void setTextStyle(int viewId, int styleId) {
    TextView textView = findChildView(viewId);
    TextAttributeAdapter.setTextAppearance(textView, styleId);
  }

  /**
   * A null drawable hides the view but leaves its previous image in place; a non-null one is set
   * and shown.
   */
  default void setImageDrawableById(int imageId, Drawable drawable) {
    ImageView imageView = findChildView(imageId);
    if (imageView != null) {
      int visibility = View.GONE;
      if (drawable != null) {
        imageView.setImageDrawable(drawable);
        visibility = View.VISIBLE;
      }
      imageView.setVisibility(visibility);
    }
  }

  /**
   * attrIds[i] indexes into StyleableIds.textAttrs and its string goes to textViewIds[i], so
   * attrIds must be at least as long as textViewIds. An attribute missing from the XML yields
   * null, which hides that view. The array is recycled after the loop, then this is returned for
   * chaining.
   */
  default ViewHelper applyTextAttributes(AttributeSet attrs, int defStyleAttr,
      int[] textViewIds,
      int[] attrIds) {
    TypedArray typedArray = obtainStyledAttrs(attrs, defStyleAttr, StyleableIds.textAttrs);
    for (int i = 0; i < textViewIds.length; i++) {
      CharSequence text = typedArray.getString(attrIds[i]);
      setTextById(textViewIds[i], text);
    }
    typedArray.recycle();
    return this;
  }

  default ViewHelper applyResourceAttributes(AttributeSet attrs, int defStyleAttr,
      int[] textViewIds,
      int[] attrIds) {
    TypedArray typedArray = obtainStyledAttrs(attrs, defStyleAttr, StyleableIds.textAppearanceAttrs);
    for (int i = 0; i < textViewIds.length; i++) {
      // Yields 0 when the attribute is absent, and that 0 is still passed on to setTextStyle.
      int textAppearance = typedArray.getResourceId(attrIds[i], 0);
      setTextStyle(textViewIds[i], textAppearance);
    }
    typedArray.recycle();
    return this;
  }

  /**
   * Walks the tree depth first, giving every descendant and finally the group itself the same
   * listener.
   */
  default void setClickListenerRecursive(ViewGroup group, View.OnClickListener listener) {
    int count = group.getChildCount();
    for (int i = 0; i < count; i++) {
      View v = group.getChildAt(i);
      if (v != null) {
        v.setOnClickListener(listener);
      }
      if (v instanceof ViewGroup) {
        setClickListenerRecursive((ViewGroup) v, listener);
      }
    }
    group.setOnClickListener(listener);
  }

  /**
   * Passes 0 as defStyleRes; the caller owns the returned array and must recycle it.
   */
  default TypedArray obtainStyledAttrs(AttributeSet attrs, int defStyleAttr,
      int[] styleable) {
    Context context = asView().getContext();
    return context.obtainStyledAttributes(attrs, styleable, defStyleAttr, 0);
  }

  default <T extends View> T findChildView(int viewId) {
    return asView().findViewById(viewId);
  }

  default void setTextStyleAll(TextView[] views, int styleId) {
    for (final TextView view : views) {
      TextAttributeAdapter.setTextAppearance(view, styleId);
    }
  }

  default void setTextById(int viewId, CharSequence text) {
    final TextView textView = findChildView(viewId);
    if (textView != null) {
      setTextOrHide(textView, text);
    }
  }

  /**
   * Null and empty text both hide the view and leave its old text unchanged.
   */
  default void setTextOrHide(TextView view, CharSequence text) {
    int visibility;
    if (TextUtils.isEmpty(text)) {
      visibility = View.GONE;
    } else {
      visibility = View.VISIBLE;
      TextAttributeAdapter.setTextValue(view, text, null);
    }
    view.setVisibility(visibility);
  }
}
