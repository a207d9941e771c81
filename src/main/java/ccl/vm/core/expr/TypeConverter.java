package ccl.vm.core.expr;

import ccl.vm.core.Expression;
import ccl.vm.core.Index;

public class TypeConverter {
	public static boolean toBoolean(Object obj) {
		throw new RuntimeException("NOT IMPLEMENTED!");
	}

	public static long toInteger(Object obj) {
		throw new RuntimeException("NOT IMPLEMENTED!");
	}

	public static double toFloat(Object obj) {
		throw new RuntimeException("NOT IMPLEMENTED!");
	}

	public static String toString(Object obj) {
		return "" + obj;
	}

	public static Expression<?>[]toArray(Object obj)
	{
		throw new RuntimeException("NOT IMPLEMENTED!");
	}
	
	public static Index toIndex(Object obj)
	{
		throw new RuntimeException("NOT IMPLEMENTED!");
	}
}
