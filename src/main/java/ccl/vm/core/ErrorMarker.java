package ccl.vm.core;

public class ErrorMarker {
    public Object data; //str or other value of error

    public ErrorMarker(Object err) {
        this.data = err;
    }

    @Override
    public String toString() {
        // Prints the same text whatever the error, so read data for details.
        return "!!errorMarker!!";
    }
}
