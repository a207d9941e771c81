/*
 * Instruction set a VM offers to the code that executes it, with one method per mnemonic; the
 * names match text that the v1 compilers emit, such as load, readval, put, parse, settype, store,
 * swap, duplicate, newscope, oldscope, invoke and ret. Values pass through the VM as expressions,
 * and some calls take their operand as text that is copied from the assembly line. Because the
 * interface extends Closeable, holders release the VM with close.
 */
package ccl.iface;

import ccl.iface.exec.IExecuterFactory;

import java.io.Closeable;

public interface IVMActions extends Closeable
{
	void setExecuterFactory(IExecuterFactory factory);

	IExpression<Object>[] getTemp();

	//Misc.
	IExpression<?> pop() throws CclException;
	IExpression<?> getValue();
	IExpression<?> error();
	void delete(String obj) throws CclException;
	void oldscope();
	void newscope();

	//Variable
	void reserve(String name) throws CclException;
	void load(String name) throws CclException;
	void store() throws CclException;
	void readval() throws CclException;
	void get(String name) throws CclException;

	//Constants
	void putI(String number) throws CclException;
	void putF(String number) throws CclException;
	void put(String obj) throws CclException;
	void putS(String str) throws CclException;
	void putB0() throws CclException;
	void putB1() throws CclException;

	//Types
	void parse(IType<?> type) throws CclException;
	void settype(IType<?> type) throws CclException;

	//Stack
	void duplicate() throws CclException;
	void swap() throws CclException;

	//Invoke
	void invoke(String params) throws CclException;
	void ret();
	void thrw();

	//Operations
	void add() throws CclException;
	void sub() throws CclException;
	void mul() throws CclException;
	void div() throws CclException;
	void not();
	void and();
	void or();
	void gtr();
	void lss();
	void equ(); // == 
	
}
