/*
 * Holds one image resource id, which ThemeAdapter2 puts into a cell.
 */
package unnamed;

public class ThemeItem2 {
    public int imageResId;

    public ThemeItem2(int imageResId) {
        this.imageResId = imageResId;
    }

    public int getImageResId() {
        return this.imageResId;
    }
}
