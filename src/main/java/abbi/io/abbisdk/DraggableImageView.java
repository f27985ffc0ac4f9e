/*
 * A marker image, first centred in a RelativeLayout parent, that the user drags with a finger. It
 * moves by the raw finger delta from where the touch began and reports its centre point to a
 * PositionListener, with finished set on release.
 */
package abbi.io.abbisdk;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.view.ViewCompat;

public class DraggableImageView extends AppCompatImageView implements View.OnTouchListener {
    private float startRawX, startRawY;
    /**
     * View position when the touch began; each move adds the raw finger delta to it.
     */
    private int startX, startY;
    private PositionListener listener;

    public interface PositionListener {
        void onPositionChanged(int centerX, int centerY, boolean finished);
    }

    public DraggableImageView(Context context, PositionListener listener) {
        super(context);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);

        setLayoutParams(params);
        ViewCompat.setElevation(this, 4);

        AssetsCache.getInstance().loadImage(ImageAssets.captureRegionMarkerPath, this);

        this.setOnTouchListener(this);
        this.listener = listener;
    }

    public void centerAt(int centerX, int centerY) {
        // Positions by top-left, so half the size is subtracted; e.g. centre (200, 300) on a 60x40
        // view puts the corner at (170, 280).
        int topLeftX = centerX - getWidth() / 2;
        int topLeftY = centerY - getHeight() / 2;
        setX(topLeftX);
        setY(topLeftY);
    }


    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startRawX = event.getRawX();
                startRawY = event.getRawY();
                startX = (int) view.getX();
                startY = (int) view.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Raw screen coordinates are used because the view itself moves under the finger;
                // e.g. start x 100 with the finger going from 300 to 340 gives x 140.
                int nextX = (int) (startX + (event.getRawX() - startRawX));
                int nextY = (int) (startY + (event.getRawY() - startRawY));

                view.setX(nextX);
                view.setY(nextY);

                break;
            case MotionEvent.ACTION_UP:
                listener.onPositionChanged((int) view.getX() + view.getWidth() / 2, (int) view.getY() + view.getHeight() / 2, true);
                return true;
            // Other actions, such as cancel, report nothing.
            default:
                return true;
        }

        // Reached only after down and move, reporting the centre with finished false.
        listener.onPositionChanged((int) view.getX() + view.getWidth() / 2, (int) view.getY() + view.getHeight() / 2, false);
        return true;
    }
}
