/*
 * Static coercions from arbitrary objects to the boolean, integer, float, string, array and index
 * forms the expressions use. Non-numeric input goes through the string form and is then parsed, so
 * parse failures surface as the usual number-format exceptions.
 */
package ccl.vm.core.expr;

import ccl.vm.core.Array;
import ccl.vm.core.Expression;
import ccl.vm.core.Index;
import ccl.vm.core.Undefined;

import java.util.Arrays;

public class TypeConverter {
	public static boolean toBoolean(Object obj) {
		if (obj instanceof Boolean) {
			return (Boolean) obj;
		} else if (obj instanceof Number) {
			// Any nonzero number is true, so 0.5 gives true and 0 gives false.
			return ((Number) obj).doubleValue() != 0;
		} else if (obj.equals("true") || obj.equals("false")) {
			return obj.equals("true");
		}
		throw new IllegalArgumentException("Not a boolean: " + obj);
	}

	public static long toInteger(Object obj) {
		if (obj instanceof Number) {
			// Truncates fractions, for example 3.9 becomes 3.
			return ((Number) obj).longValue();
		}
		// Surrounding whitespace is allowed, so " 42 " parses to 42.
		return Long.parseLong(toString(obj).trim());
	}

	public static double toFloat(Object obj) {
		if (obj instanceof Number) {
			return ((Number) obj).doubleValue();
		}
		return Double.parseDouble(toString(obj).trim());
	}

	public static String toString(Object obj) {
		// A null becomes the text "null".
		return "" + obj;
	}

	public static Expression<?>[]toArray(Object obj)
	{
		if (obj instanceof Array) {
			return ((Array) obj).toArray();
		}
		// Non-arrays give the length, for example 3 yields three slots.
		Expression<?>[] array = new Expression<?>[(int) toInteger(obj)];
		// Every slot shares the same Undefined expression instance.
		Arrays.fill(array, new Expression<Undefined>(new Undefined()));
		return array;
	}
	
	public static Index toIndex(Object obj)
	{
		if (obj instanceof Index) {
			return (Index) obj;
		}
		String text = toString(obj);
		int comma = text.indexOf(',');
		// "2, abc" gives index 2 and value " abc", because only the index part is trimmed. Text
		// with no comma makes substring(0, -1) throw.
		return new Index(Integer.parseInt(text.substring(0, comma).trim()), text.substring(comma + 1));
	}
}
