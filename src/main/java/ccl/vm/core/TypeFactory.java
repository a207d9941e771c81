/*
 * Builds the VM types, each a Type holding a short name, the Java class its values must have, a
 * converter from arbitrary input and a maker that wraps the converted value. A type's expr runs
 * parse and then the maker, and parse turns any converter failure into a CclException naming the
 * type. Each factory method returns a new Type object per call.
 */
package ccl.vm.core;

import ccl.iface.CclException;
import ccl.iface.IExpression;
import ccl.iface.IFunction;
import ccl.iface.IType;
import ccl.vm.core.expr.ArrayExpression;
import ccl.vm.core.expr.BooleanExpression;
import ccl.vm.core.expr.FloatExpression;
import ccl.vm.core.expr.FunctionExpression;
import ccl.vm.core.expr.IndexExpression;
import ccl.vm.core.expr.IntegerExpression;
import ccl.vm.core.expr.NativeExpression;
import ccl.vm.core.expr.StringExpression;
import ccl.vm.core.expr.TypeConverter;

/**
 * Creates the types of the VM.
 * */
public class TypeFactory {

	//Converts any value to the Java value of a type
	private interface Converter<T> {
		T convert(Object obj) throws Exception;
	}

	//Makes the expression of a converted value
	private interface Maker<T> {
		IExpression<T> make(T value);
	}

	private static class Type<T> implements IType<T> {
		private String name;
		private Class<?> javaClass;
		private Converter<T> converter;
		private Maker<T> maker;

		private Type(String name, Class<?> javaClass, Converter<T> converter, Maker<T> maker) {
			this.name = name;
			this.javaClass = javaClass;
			this.converter = converter;
			this.maker = maker;
		}

		@Override
		public boolean check(IExpression<?> expr) {
			// Tests the wrapped Java value's class, so a null value fails every type, while E and
			// N accept any non-null value because their class is Object.
			return javaClass.isInstance(expr.getValue());
		}

		@Override
		public T parse(Object param) throws CclException {
			try {
				return converter.convert(param);
			} catch (Exception e) {
				throw new CclException("Can't parse " + param + " as " + name, e);
			}
		}

		@Override
		public IExpression<T> expr(Object value) throws CclException {
			return maker.make(parse(value));
		}

		@Override
		public String toString() {
			return name;
		}
	}

	public static IType<String> s() {
		return new Type<String>("S", String.class, TypeConverter::toString, StringExpression::new);
	}

	public static IType<Long> i() {
		return new Type<Long>("I", Long.class, TypeConverter::toInteger, IntegerExpression::new);
	}

	public static IType<Double> f() {
		return new Type<Double>("F", Double.class, TypeConverter::toFloat, FloatExpression::new);
	}

	public static IType<Array> a() {
		return new Type<Array>("A", Array.class, TypeFactory::array, ArrayExpression::new);
	}

	public static IType<Index> d() {
		return new Type<Index>("D", Index.class, TypeConverter::toIndex, IndexExpression::new);
	}

	public static IType<Object> e() {
		return new Type<Object>("E", Object.class, obj -> obj, Expression<Object>::new);
	}

	public static IType<Boolean> b() {
		return new Type<Boolean>("B", Boolean.class, TypeConverter::toBoolean, BooleanExpression::new);
	}

	//A native is a Java object; a class name gives the class
	public static IType<Object> n() {
		// A String is loaded as a class by name, so put java.lang.Integer, parse N wraps the
		// Integer class; any other value stays as it is.
		return new Type<Object>("N", Object.class, obj -> obj instanceof String ? Class.forName((String) obj) : obj, NativeExpression::new);
	}

	public static IType<IFunction<?, ?>> m() {
		return new Type<IFunction<?, ?>>("M", IFunction.class, obj -> (IFunction<?, ?>) obj, FunctionExpression::new);
	}

	private static Array array(Object obj) {
		// The Array is sized to the converted elements and filled in their order.
		Expression<?>[] elements = TypeConverter.toArray(obj);
		Array array = new Array(elements.length);
		for (Expression<?> element : elements) {
			array.pushExpression(element);
		}
		return array;
	}
}
