package views;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/** An image view that shows only the part of itself inside a rect (bound as "rect"). */
public class ElementFilter extends AppCompatImageView {

    public ElementFilter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Clips drawing to {@code rect}, in view coordinates; null shows the whole view. */
    public void setRect(Rect rect) {
        setClipBounds(rect);
    }
}
