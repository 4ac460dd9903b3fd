/*
 * Holds one image resource id, which ThemeAdapter1 puts into a cell.
 */
package unnamed;

public class ThemeItem1 {
    public int imageResId;

    public ThemeItem1(int imageResId) {
        this.imageResId = imageResId;
    }

    public int getImageResId() {
        return this.imageResId;
    }
}
