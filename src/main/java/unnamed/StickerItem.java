/*
 * Holds one resource id, given to the constructor and returned by getResId.
 */
package unnamed;

public class StickerItem 
{
	public int resId;
	
	public StickerItem(int _resId)
	{
		resId =_resId;
	}
	
	public int getResId()
	{
		return resId;
	}
}
