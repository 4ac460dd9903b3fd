/*
 * Holds one resource id, given to the constructor and returned by getResId.
 */
package unnamed;

public class ColorItem 
{
	public int resId;
	
	public ColorItem(int _resId)
	{
		resId =_resId;
	}
	
	public int getResId()
	{
		return resId;
	}
}
