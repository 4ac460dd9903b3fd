package unnamed;

import com.xiaopo.flying.sticker.StickerView;

/**
 * Delays view.addSticker until run time, with the sticker and position fixed when the object is
 * constructed.
 */
public class StickerPositionRunnable implements Runnable
{
    public final StickerView view;
    public final Sticker sticker;
    public final int position;

    public StickerPositionRunnable(final StickerView view, final Sticker sticker, final int position)
    {
        this.view = view;
        this.sticker = sticker;
        this.position = position;
    }

    @Override
    public void run()
    {
        this.view.addSticker(this.sticker, this.position);
    }
}
