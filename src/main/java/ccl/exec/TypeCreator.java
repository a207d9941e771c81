/*
 * Turns the single-letter type codes used in mnemonic instructions into the matching VM types from
 * TypeEnum.
 */
package ccl.exec;

import ccl.iface.IType;
import ccl.iface.exec.ITypeCreator;
import ccl.vm.core.TypeEnum;

/**
 * Maps one-character type indicators to VM types.
 * */
public class TypeCreator implements ITypeCreator {

	@Override
	public IType<?> getType(char indicator) {
		// Letters are case-sensitive: 'D' gives INDEX, while lowercase or any other character
		// throws a RuntimeException.
		switch (indicator) {
		case 'A':
			return TypeEnum.ARRAY.get();
		case 'B':
			return TypeEnum.BOOLEAN.get();
		case 'D':
			return TypeEnum.INDEX.get();
		case 'E':
			return TypeEnum.EXPRESSION.get();
		case 'F':
			return TypeEnum.FLOAT.get();
		case 'I':
			return TypeEnum.INTEGER.get();
		case 'M':
			return TypeEnum.METHOD.get();
		case 'N':
			return TypeEnum.NATIVE.get();
		case 'S':
			return TypeEnum.STRING.get();
		default:
			throw new RuntimeException("UNKNOWN TYPE INDICATOR " + indicator);
		}
	}

}
