package ccl.v1;

import java.util.regex.Pattern;

public class Tool
{
	/**
	 * Split at each occurrence of the char, taken literally; empty parts are kept
	 */
	public static String[] split(String text, char div)
	{
		return text.split(Pattern.quote(String.valueOf(div)), -1);
	}
}
