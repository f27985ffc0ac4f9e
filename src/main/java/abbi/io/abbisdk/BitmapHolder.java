/*
 * Holds one bitmap, which starts as a blank 100 by 100 ARGB_8888 image until setBitmap replaces
 * it.
 */
package abbi.io.abbisdk;

import android.graphics.Bitmap;

public class BitmapHolder {

  private Bitmap bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);

  public Bitmap getBitmap() {
    return bitmap;
  }

  public void setBitmap(Bitmap bitmap) {
    this.bitmap = bitmap;
  }

}
