/*
 * Index 0 of the view maps to array[skip], which lets compilers drop a leading command token; for
 * example, with skip 1 over {a, b, c}, length is 2 and get(0) returns b.
 */
package ccl.v1;

/**
 * Array view that can skip leading elements.
 *
 * @param <T> type
 */
public class Array<T>
{
	private T[] array;
	private int skip;
	
	public Array(T[] array)
	{
		this.array = array;
	}
	
	public void setSkip(int skip)
	{
		this.skip = skip;
	}
	
	public int length()
	{
		return array.length - skip;
	}
	
	public T get(int i)
	{
		return array[i + skip];
	}
	
	public String makeString(String div)
	{
		StringBuilder build = new StringBuilder();
		for(int i = 0; i < length(); i++)
		{
			build.append(get(i));
			// A separator goes only between items, so {x, y} joined with ':' gives x:y, and an
			// empty view gives an empty string.
			if(i < length()- 1)
				build.append(div);
		}
		return build.toString();
	}
}
