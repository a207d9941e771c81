/*
 * Maps a single parameter to a result.
 */
package ccl.v1;

public interface Function<P, R>
{
	R call(P param);
}
