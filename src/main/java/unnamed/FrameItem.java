/*
 * Holds one resource id, given to the constructor and returned by getResId.
 */
package unnamed;

public class FrameItem 
{
	public int resId;
	
	public FrameItem(int _resId)
	{
		resId =_resId;
	}
	
	public int getResId()
	{
		return resId;
	}
}
