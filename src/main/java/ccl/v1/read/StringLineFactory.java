/*
 * Wraps each raw line string in a Line.
 */
package ccl.v1.read;

import ccl.v1.Function;

public class StringLineFactory implements Function<String, Line>
{
	@Override
	public Line call(String arg) {
		return new Line(arg);
	}
}
