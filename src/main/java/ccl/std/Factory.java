/*
 * Source of successive values, giving one value for each call to next.
 */
package ccl.std;

public interface Factory<T>
{
	T next();
}
