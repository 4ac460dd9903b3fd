/*
 * Reads a picture's size first without decoding its pixels, then decodes it at a power-of-two
 * sample size and scales it to the exact target.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.IOException;

/**
 * Decodes picture files at a size that fits given bounds.
 */
public class ImageUtil
{
    /**
     * Decodes the file scaled down, aspect kept, to fit within maxWidth × maxHeight; a smaller
     * picture keeps its size. A file that cannot be decoded throws IOException.
     */
    public static Bitmap decodeScaledBitmap(final File file, final int maxWidth, final int maxHeight) throws IOException
    {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), options);
        // A bounds-only decode leaves outWidth and outHeight non-positive when the file is not a
        // readable picture, so that case throws before any pixels are decoded.
        if (options.outWidth <= 0 || options.outHeight <= 0)
        {
            throw new IOException("Cannot decode " + file);
        }
        // min(1, …) prevents enlarging: a 4000×3000 picture with 1000×1000 bounds gets scale 0.25
        // and becomes 1000×750.
        float scale = Math.min(1f, Math.min((float) maxWidth / options.outWidth, (float) maxHeight / options.outHeight));
        int width = Math.max(1, Math.round(options.outWidth * scale));
        int height = Math.max(1, Math.round(options.outHeight * scale));
        // Decode at the largest power-of-two reduction that still leaves the picture at least the
        // target size, then scale exactly.
        options.inJustDecodeBounds = false;
        options.inSampleSize = 1;
        // For that example, 1000×1×2 and 1000×2×2 are both at most 4000, but 1000×4×2 is not, so
        // the sample size stops at 4 and decodes 1000×750 directly.
        while (width * options.inSampleSize * 2 <= options.outWidth)
        {
            options.inSampleSize *= 2;
        }
        Bitmap decoded = BitmapFactory.decodeFile(file.getPath(), options);
        if (decoded == null)
        {
            throw new IOException("Cannot decode " + file);
        }
        return Bitmap.createScaledBitmap(decoded, width, height, true);
    }
}
