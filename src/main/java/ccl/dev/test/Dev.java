/*
 * Compiles proto.cl2 with the CCL toolchain, then runs the compiled mnemonic file on a new VM
 * through a strict MnemoInterpreter. CCL.initSystems is called before CCL.compile, and the File
 * that compile returns becomes the interpreter's input.
 */
package ccl.dev.test;

import ccl.exec.TypeCreator;
import ccl.exec.mnemo.MnemoExecuter;
import ccl.exec.mnemo.MnemoInterpreter;
import ccl.iface.IVMActions;
import ccl.iface.exec.CclError;
import ccl.v2_1.err.DebugException;
import ccl.v2_1.err.ImplementationException;
import ccl.vm.VMActions;
import ccl.vm.core.storage.Storage;
import ccl.vm.err.FullTempStorageException;
import ccl.vm.err.FullVariableStorageException;
import ccl.vm.err.TypeCheckException;
import ccl.vm.err.VariableDuplicationException;
import ccl.vm.err.VariableInitException;

import csy.CCL;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/**
* DO NOT USE! FOR DEVELOPING USE ONLY!
*/
public class Dev {

    public static void main(String[] args) throws IOException, DebugException, ImplementationException, FullVariableStorageException, VariableDuplicationException, VariableInitException, FullTempStorageException, TypeCheckException, CclError{
        CCL.initSystems();
        File in = CCL.compile("proto.cl2");
        IVMActions vm = new VMActions(new Storage(100,100));
        // Strict mode makes an empty line in the compiled file fail with an error instead of being
        // skipped.
        MnemoInterpreter interpreter = new MnemoInterpreter(new MnemoExecuter(vm, new TypeCreator()), true);
        FileInputStream fis = new FileInputStream(in);
        // act reads every line first, records all mark labels in a pass that executes nothing,
        // then runs from the first line; its returned value is dropped here.
        interpreter.act(fis);
    }

}
