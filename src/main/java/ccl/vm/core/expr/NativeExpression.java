package ccl.vm.core.expr;

import ccl.iface.CclException;
import ccl.iface.IExpression;
import ccl.iface.IType;
import ccl.vm.core.Expression;
import ccl.vm.core.TypeEnum;
import ccl.vm.core.Undefined;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

/**
 * A Java object (or class) in the VM; its properties are its public fields and methods.
 * */
public class NativeExpression extends Expression<Object> {

	//int before long before float before double, as Java picks among overloads
	private static final List<Class<?>> WIDER = Arrays.asList(int.class, long.class, float.class, double.class);

	public NativeExpression(Object value) {
		super(value);
	}

	@Override
	public IType<Object> getType() {
		return TypeEnum.NATIVE.get();
	}

	//A class gives its static members, an object its own
	@Override
	public IExpression<?> getProperty(String name) throws CclException {
		final boolean isClass = value instanceof Class;
		final Object target = isClass ? null : value;
		// For a class the target stays null, so only static members can be read or called.
		Class<?> type = isClass ? (Class<?>) value : value.getClass();
		try {
			// Only public fields are found, and a field wins over methods of the same name.
			return of(type.getField(name).get(target));
		} catch (NoSuchFieldException e) {
			//no field: look for methods
		} catch (IllegalAccessException e) {
			throw new CclException(e);
		}
		final ArrayList<Method> methods = new ArrayList<Method>();
		for (Method m : type.getMethods()) {
			// On a class only static methods count; on an object every public method does.
			if (m.getName().equals(name) && (!isClass || Modifier.isStatic(m.getModifiers()))) {
				methods.add(m);
			}
		}
		if (methods.isEmpty()) {
			throw new CclException("No property " + name + " of " + this);
		}
		// Each parameter scores its place in WIDER and others score -1: max(int, int) 0, max(long,
		// long) 2, max(double, double) 6.
		methods.sort(Comparator.comparingInt(m -> Arrays.stream(m.getParameterTypes()).mapToInt(WIDER::indexOf).sum()));
		return new FunctionExpression((IExpression<?>... params) -> {
			// Arguments go to Java as their unwrapped values.
			Object[] args = new Object[params.length];
			for (int i = 0; i < args.length; ++i) {
				args[i] = params[i].getValue();
			}
			for (Method m : methods) {
				if (m.getParameterCount() == args.length) {
					try {
						// With 3000000000 the int overload rejects the Long, so the long one is
						// tried next.
						return of(m.invoke(target, fit(m.getParameterTypes(), args)));
					} catch (IllegalArgumentException e) {
						//the arguments don't fit this method: try the next
					} catch (IllegalAccessException | InvocationTargetException e) {
						throw new CclException(e);
					}
				}
			}
			throw new CclException("No method " + name + " for these " + args.length + " parameters");
		});
	}

	//VM numbers are Long and Double: narrow them for int and float parameters where no value is lost
	private static Object[] fit(Class<?>[] types, Object[] args) {
		// A copy, so each overload tried starts from the unnarrowed values.
		Object[] fitted = args.clone();
		for (int i = 0; i < fitted.length; ++i) {
			// Long 255 becomes int 255; Long 3000000000 stays Long because its int value differs.
			if (args[i] instanceof Long l && (types[i] == int.class || types[i] == Integer.class) && l == l.intValue()) {
				fitted[i] = l.intValue();
			} else if (args[i] instanceof Double d && (types[i] == float.class || types[i] == Float.class) && d == d.floatValue()) {
				fitted[i] = d.floatValue();
			}
		}
		return fitted;
	}

	/**
	 * Turns a Java value into a VM value.
	 * */
	public static Expression<?> of(Object obj) {
		// A null Java result becomes undefined.
		if (obj == null) {
			return new Expression<Undefined>(new Undefined());
		} else if (obj instanceof String) {
			return new StringExpression((String) obj);
		} else if (obj instanceof Long || obj instanceof Integer) {
			return new IntegerExpression(((Number) obj).longValue());
		} else if (obj instanceof Double || obj instanceof Float) {
			return new FloatExpression(((Number) obj).doubleValue());
		} else if (obj instanceof Boolean) {
			return new BooleanExpression((Boolean) obj);
		}
		return new NativeExpression(obj);
	}

	@Override
	public String toString() {
		return "N:" + value;
	}
}
