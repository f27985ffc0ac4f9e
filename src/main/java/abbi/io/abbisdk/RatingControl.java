/*
 * Rating widget contract: get and set an integer value, and register a RatingBar change listener.
 */
package abbi.io.abbisdk;

import android.widget.RatingBar;

public interface RatingControl
{
    int getValue();

    void setValue(int value);

    void setListener(RatingBar.OnRatingBarChangeListener onRatingBarChangeListener);
}
