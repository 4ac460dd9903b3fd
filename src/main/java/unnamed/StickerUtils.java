/*
 * Builds the axis-aligned rectangle that encloses a set of points given as flat x,y pairs, with
 * each coordinate rounded to one decimal place first.
 */
package unnamed;

import android.graphics.RectF;
import android.support.annotation.NonNull;

public class StickerUtils {
    public static void computeBounds(@NonNull RectF output, @NonNull float[] mappedPoints) {
        float minX = Float.POSITIVE_INFINITY;
        float minY = Float.POSITIVE_INFINITY;
        float maxX = Float.NEGATIVE_INFINITY;
        float maxY = Float.NEGATIVE_INFINITY;
        // Reads pairs (i-1, i), so an array of odd length leaves its last element unread.
        for (int i = 1; i < mappedPoints.length; i += 2) {
            // Rounds to one decimal: 12.36 becomes 123.6, which rounds to 124, giving 12.4.
            float x = Math.round(mappedPoints[(i - 1)] * 10.0F) / 10.0F;
            float y = Math.round(mappedPoints[i] * 10.0F) / 10.0F;
            minX = x < minX ? x : minX;
            minY = y < minY ? y : minY;
            maxX = x > maxX ? x : maxX;
            maxY = y > maxY ? y : maxY;
        }
        // With no points the infinities stay in place, and the sort below turns the rectangle into
        // one that spans from minus to plus infinity.
        output.set(minX, minY, maxX, maxY);
        // With at least one point the minimum never exceeds the maximum, so the sort only changes
        // the empty case.
        output.sort();
    }
}
