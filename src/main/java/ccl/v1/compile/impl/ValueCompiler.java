/*
 * Turns one value token into assembly that produces its value, choosing the form from the first
 * character. V reads a variable, G walks a field chain, ( compiles a nested call, and # and ~ work
 * on the current value without loading a new one. Any other character is used as a type id: the
 * rest of the token is put as text and then parsed with that type.
 */
package ccl.v1.compile.impl;

import ccl.v1.Array;

public class ValueCompiler
{
	public static String compileValue(String obj)
	{
		// An empty token makes charAt throw StringIndexOutOfBoundsException.
		char type = obj.charAt(0);
		String val = obj.substring(1);
		
		switch(type)
		{
			case 'V':
				return compileVariable(val);
			case 'G': //Get Field
				return compileGet(val);
			case '(':
				return compileInvoke(val);
			case '#':
				return compileCurrent(val, true);
			case '~':
				return compileCurrent(val, false);
			default:
				return compileParsed(type, val);
		}
	}
	
	private static String compileInvoke(String obj)
	{
		// The first character is a separator chosen by the token, and parts are split where ';' is
		// followed by it; with sep '!', the text Vf;!Va becomes {Vf, Va}, with the callee first.
		char sep = obj.charAt(0);
		String parts = obj.substring(1);
		
		String[] s = parts.split(";" + sep);
		
		return InvokeCompiler.compileInvoke(new Array<>(s)).getResult();
	}
	
	private static String compileGet(String obj)
	{
		char sep = obj.charAt(0);
		String parts = obj.substring(1);
		
		// The backslash keeps '|' literal in the regex, so with sep '!', the text Vx|!a becomes
		// {Vx, a}.
		String[] s = parts.split("\\|" + sep);
		
		Array<String> arr = new Array<>(s);
		
		return AccessCompiler.compileFieldAccess(arr).getResult();
	}
	
	/**
	 * For example, Vx becomes load x followed by readval.
	 */
	private static String compileVariable(String obj)
	{
		StringBuilder build = new StringBuilder();

		build.append("load ");
		build.append(obj);
		build.append("\n");
		build.append("readval\n");

		return build.toString();
	}
	
	/**
	 * For example, I5 becomes put 5 followed by parse I, because the first character of the token
	 * is the type id.
	 */
	private static String compileParsed(char type, String obj)
	{
		StringBuilder build = new StringBuilder();
		
		build.append("put ");
		build.append(obj);
		build.append("\n");
		build.append("parse ");
		build.append(type);
		build.append("\n");
		
		return build.toString();
	}
	
	/**
	 * # adds a swap line first and ~ adds nothing; an empty rest emits only that prefix, otherwise
	 * the rest is used as the type for parse.
	 */
	private static String compileCurrent(String obj, boolean swp)
	{
		String prep = swp ? "swap\n" : "";
		
		if(obj.length() == 0)
			return prep;
		
		StringBuilder build = new StringBuilder();
		
		build.append(prep);
		build.append("parse ");
		build.append(obj);
		build.append("\n");
		
		return build.toString();
	}
}
