// Stand-in for the store library's service manager.
package update;

import java.util.function.Supplier;

public final class ServiceManager {
    public final Supplier<Object> componentProvider;

    public ServiceManager(ServiceOptions options) {
        ServiceComponent component = new ServiceComponent();
        this.componentProvider = () -> component;
    }
}
