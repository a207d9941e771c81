/*
 * Consumer that accepts values one at a time through use.
 */
package ccl.std;

public interface User<T>
{
	void use(T val);
}
