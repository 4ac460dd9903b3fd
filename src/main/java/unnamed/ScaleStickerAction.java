package unnamed;

/**
 * Supplies action code 1, passed to stickerView.flipCurrentSticker when the touch lifts.
 */
public class ScaleStickerAction extends StickerActionHandler {
	@Override
	public int getActionType() {
		return 1;
	}
}
