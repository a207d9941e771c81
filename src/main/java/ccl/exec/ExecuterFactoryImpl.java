/*
 * Resolves one constructor once, when the factory is built, and then creates a new executer from
 * it with the same stored arguments on each create call.
 */
package ccl.exec;

import ccl.iface.CclException;
import ccl.iface.exec.IExecuter;
import ccl.iface.exec.IExecuterFactory;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

/**
 * Creates executers by reflectively invoking a constructor with fixed parameters.
 * */
public class ExecuterFactoryImpl implements IExecuterFactory {
	
	private Constructor<? extends IExecuter> constructor;
	private Object[]					     params;

	public ExecuterFactoryImpl(Class<? extends IExecuter> executerClass,
											   Class<?>[] types,
											      Object... objects) throws NoSuchMethodException, SecurityException {
		// getConstructor matches only public constructors with exactly these parameter types, so a
		// mismatch fails here with NoSuchMethodException, not at create time.
		constructor = executerClass.getConstructor(types);
		params		= objects;
	}

	@Override
	public IExecuter create() throws CclException {
		try{
			// Any reflective failure, including an exception thrown by the constructor itself, is
			// wrapped in a CclException.
			return constructor.newInstance(params);
		}catch(InstantiationException | IllegalAccessException | IllegalArgumentException | InvocationTargetException e) {
			throw new CclException(e);
		}
	}

}
