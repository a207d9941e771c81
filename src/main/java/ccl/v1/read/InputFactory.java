/*
 * Builds single-pass Input sources, from a file or from a string, that return -1 once exhausted.
 */
package ccl.v1.read;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

public class InputFactory
{
	public static Input file(File f) throws FileNotFoundException
	{
		final FileInputStream stream = new FileInputStream(f);
		return new Input(){
			@Override
			public int next() {
				try {
					return stream.read();
				} catch (IOException e) {
					// Wrapped unchecked, because Input.next declares no exceptions.
					throw new RuntimeException(e);
				}
			}
		};
	}
	
	public static Input string(final String s)
	{
		return new Input(){
			// Per-instance cursor, so each Input can be read through only once.
			int index = 0; 
			
			@Override
			public int next() {
				if(index < s.length())
				{
					char r = s.charAt(index);
					index++;
					return r;
				}
				return -1;
			}
		};
	}
}
