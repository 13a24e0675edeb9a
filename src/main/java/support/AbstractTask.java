package support;

import kotlinx.coroutines.DebugStringsKt;

public abstract class AbstractTask {
    public abstract Object execute(Object obj);

    /**
     * Final: every subclass prints its simple class name, '@', then the hex address of this.
     */
    public final String toString() {
        return getClass().getSimpleName() + '@' + DebugStringsKt.getHexAddress(this);
    }
}
