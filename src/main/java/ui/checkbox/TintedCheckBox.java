/*
 * AppCompatCheckBox that applies a Material theme overlay and can tint its button. The constructor
 * applies any explicit tint from the styled attributes and records a useTint flag. When useTint is
 * set, a four-state ColorStateList is built on first use from the theme's active, base and
 * disabled control colors, cached, and applied on attach if the button has no tint yet. setUseTint
 * switches that generated tint on or off.
 */
package ui.checkbox;

import app.styles.ColorAttrs;
import app.styles.StyleResources;
import app.styles.StyleableAttrs;

import com.google.android.material.color.MaterialColors;
import com.google.android.material.internal.ThemeEnforcement;
import com.google.android.material.resources.MaterialResources;
import com.google.android.material.theme.overlay.MaterialThemeOverlay;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.widget.CompoundButtonCompat;

import lombok.val;

public class TintedCheckBox extends AppCompatCheckBox {

    private final static int defaultStyleRes = StyleResources.CHECKBOX_DEFAULT_STYLE;
    /**
     * Each row lines up with the same index in createTintList's colors array. A negative id means
     * the state must be absent, and ColorStateList uses the first row that matches.
     */
    private final static int[][] tintStates = new int[][]{
            new int[]{android.R.attr.state_enabled, android.R.attr.state_checked},
            new int[]{android.R.attr.state_enabled, -android.R.attr.state_checked},
            new int[]{-android.R.attr.state_enabled, android.R.attr.state_checked},
            new int[]{-android.R.attr.state_enabled, -android.R.attr.state_checked}
    };
    private boolean useTint;
    private ColorStateList tintList;

    public TintedCheckBox(Context context, AttributeSet attrs) {
        this(context, attrs, ColorAttrs.CHECKBOX_STYLE_ATTR);
    }

    public TintedCheckBox(Context context, AttributeSet attrs, int attr) {
        // The theme overlay has to wrap the context before the superclass constructor runs, so
        // that the superclass resolves styles against the overlaid theme.
        super(MaterialThemeOverlay.wrap(context, attrs, attr, defaultStyleRes), attrs, attr);
        // Reassigning context makes the attribute reads below use the overlaid theme rather than
        // the caller's context.
        context = getContext();

        val a = ThemeEnforcement.obtainStyledAttributes(context,
                attrs, StyleableAttrs.TINT_STYLEABLE, attr, defaultStyleRes);
        // An explicit tint is applied straight away, but only when the attribute is present.
        if (a.hasValue(StyleableAttrs.TINT_INDEX)) {
            // noinspection ResourceType
            CompoundButtonCompat.setButtonTintList(this,
                    MaterialResources.getColorStateList(context, a, StyleableAttrs.TINT_INDEX));
        }

        // noinspection WrongConstant
        this.useTint = a.getBoolean(StyleableAttrs.USE_TINT_INDEX, false);
        // The TypedArray is returned to the pool once all the values have been read.
        a.recycle();
    }

    private ColorStateList createTintList() {
        // Built once per view and reused, so later calls return the cached list without reading
        // theme colors again.
        if (this.tintList == null) {
            val colors = new int[tintStates.length];
            final int colorActive = MaterialColors.getColor(this, ColorAttrs.CONTROL_ACTIVE_ATTR);
            final int colorBase = MaterialColors.getColor(this, ColorAttrs.CONTROL_BASE_ATTR);
            final int colorDisabled = MaterialColors.getColor(this, ColorAttrs.CONTROL_DISABLED_ATTR);
            // Checked and enabled uses the active color at full strength, unchecked and enabled
            // uses the disabled color at 0.54 over the base, and both disabled states use the
            // disabled color at 0.38.
            colors[0] = MaterialColors.layer(colorBase, colorActive, 1);
            colors[1] = MaterialColors.layer(colorBase, colorDisabled, 0.54f);
            colors[2] = MaterialColors.layer(colorBase, colorDisabled, 0.38f);
            colors[3] = MaterialColors.layer(colorBase, colorDisabled, 0.38f);
            this.tintList = new ColorStateList(tintStates, colors);
        }
        return this.tintList;
    }

    public void setUseTint(boolean value) {
        useTint = value;
        // Passing false clears the button tint, including an explicit tint taken from attributes.
        val tintList = useTint ? createTintList() : null;
        // noinspection ResourceType
        CompoundButtonCompat.setButtonTintList(this, tintList);

    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (this.useTint) {
            // The generated tint is applied only when no tint list is set, so an explicit
            // attribute tint from the constructor is kept.
            if (CompoundButtonCompat.getButtonTintList(this) == null) {
                setUseTint(true);
            }
        }
    }

}
