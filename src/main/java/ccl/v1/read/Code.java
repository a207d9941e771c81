/*
 * Buffers all characters of an Input and then exposes them as a line reader. read must run before
 * makeLineReader, or the reader sees nothing.
 */
package ccl.v1.read;

import java.util.Scanner;

public class Code
{
	private Input input;
	private StringBuilder content;
	
	public Code(Input in)
	{
		input = in;
		content = new StringBuilder();
	}
	
	public void read()
	{
		int val;
		// Stops at the first negative value, which Input uses to signal the end.
		while((val = input.next()) >= 0)
		{
			content.append((char)val);
		}
	}
	
	public LineReader<Line> makeLineReader()
	{
		return new LineReader<Line>(new Scanner(content.toString()), Line.fromString);
	}
}
