/*
 * Wraps a no-argument function, so invoking the wrapper runs it, discards its result and returns
 * Unit.
 */
package app.base;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ThunkFunction extends Lambda<Unit> implements Function0<Unit> {
    public final Function0 function;

    public ThunkFunction(Function0 function) {
        super(0);
        this.function = function;
    }

    @Override
    public Unit invoke() {
        function.invoke();
        return Unit.INSTANCE;
    }
}
