/*
 * Holds scaling limits and output settings, and loads an image file as a bitmap scaled within
 * those limits by calling ImageUtil.decodeScaledBitmap.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.IOException;

public class ImageCompressor
{
    /**
     * Upper bounds for width and height that loadScaledBitmap hands to the decoder; changing them
     * changes every later load.
     */
    public int           maxWidth          = 612;
    public int           maxHeight         = 816;
    /**
     * Format and quality are stored here but are not read by this class's method.
     */
    public Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
    public int           quality           = 80;
    public String        cacheDirectory;

    public ImageCompressor(final Context context)
    {
        // Only builds a path string: the app cache directory plus an "images" subfolder; no
        // directory is created here.
        this.cacheDirectory = context.getCacheDir().getPath()+ File.separator + "images" ;
    }

    public Bitmap loadScaledBitmap(final File image) throws IOException
    {
        return ImageUtil.decodeScaledBitmap(image, this.maxWidth, this.maxHeight);
    }
}
