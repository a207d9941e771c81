/*
 * Wraps any error value in a fresh ErrorMarker, passing it to the Expression constructor.
 */
package ccl.vm.core.expr;

import ccl.vm.core.ErrorMarker;
import ccl.vm.core.Expression;

public class ErrorExpression extends Expression<ErrorMarker> {

    public ErrorExpression(Object err) {
        super(new ErrorMarker(err));
    }
}
