package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.databinding.BindingAdapter;

/** Binding adapters for plain views: visibility, selection, spacing, scrolling. */
public class ViewBindingAdapters {

    /** Shows the view, or hides it without keeping its space. */
    @BindingAdapter("visible")
    public static void setVisible(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @BindingAdapter("selected")
    public static void setSelected(View view, boolean selected) {
        view.setSelected(selected);
    }

    /** Puts {@code spacing} pixels before the view (its start margin). */
    @BindingAdapter("spacing")
    public static void setSpacing(View view, float spacing) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) params).setMarginStart((int) spacing);
            view.setLayoutParams(params);
        }
    }

    /** Whether the scroll view stretches its content to fill it. */
    @BindingAdapter("fillViewport")
    public static void setScrollOption(ScrollView view, boolean fill) {
        view.setFillViewport(fill);
    }

    /** Puts {@code padding} pixels on all four sides of the view. */
    @BindingAdapter("paddingDimension")
    public static void setPaddingDimension(View view, float padding) {
        view.setPadding((int) padding, (int) padding, (int) padding, (int) padding);
    }

    @BindingAdapter("clipToOutline")
    public static void setClipToOutline(View view, boolean clip) {
        view.setClipToOutline(clip);
    }

    /** Makes the view a square of {@code size} pixels. */
    @BindingAdapter("iconSize")
    public static void setIconSize(View view, float size) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params != null) {
            params.width = (int) size;
            params.height = (int) size;
            view.setLayoutParams(params);
        }
    }
}
