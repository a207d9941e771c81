/*
 * Turns each Scanner line into a T through the supplied factory.
 */
package ccl.v1.read;

import ccl.v1.Function;

import java.util.Scanner;

public class LineReader<T>
{
	private Function<String, T> factory;
	private Scanner scanner;

	public LineReader(Scanner s, Function<String, T> factory)
	{
		scanner = s;
		this.factory = factory;
	}

	public T read()
	{
		// nextLine drops the line terminator and throws if hasNext is false.
		return factory.call(scanner.nextLine());
	}

	public boolean hasNext()
	{
		return scanner.hasNextLine();
	}
}
