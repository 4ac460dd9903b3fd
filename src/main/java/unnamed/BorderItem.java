/*
 * Holds one resource id, given to the constructor and returned by getResId.
 */
package unnamed;

public class BorderItem 
{
	public int resId;
	
	public BorderItem(int _resId)
	{
		resId =_resId;
	}
	
	public int getResId()
	{
		return resId;
	}
}
