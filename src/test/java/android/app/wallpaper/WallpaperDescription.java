package android.app.wallpaper;

/**
 * Test host part: Robolectric 4.18.1's wallpaper shadow names this Android 16 type, which the
 * Android 15 it runs on lacks; without it the shadow cannot load and no wallpaper can be set.
 */
public final class WallpaperDescription {
}
