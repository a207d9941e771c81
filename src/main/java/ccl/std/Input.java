/*
 * Provides one line of text for each next call, read from a wrapped Scanner; the constructor is
 * private, so std is the only instance.
 */
package ccl.std;

import java.util.Scanner;

public class Input implements Factory<String>
{
	public static Input std = new Input(new Scanner(System.in));
	
	private Scanner scanner;
	
	private Input(Scanner sc)
	{
		scanner = sc;
	}

	@Override
	public String next()
	{
		return scanner.nextLine();
	}
}
