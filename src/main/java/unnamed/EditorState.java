/*
 * Static fields shared process-wide: two bitmaps, an image path and an int mode.
 */
package unnamed;

import android.graphics.Bitmap;

public class EditorState {
	public static Bitmap originalBitmap;
    public static int textColorMode;
    public static Bitmap previewBitmap;
    public static String imagePath;
}
