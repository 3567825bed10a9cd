package app.pairs;

import model.Component;
import model.ServiceInfo;

/**
 * Immutable pair of a component and its service info.
 */
public final class ComponentPair {

    public final Component component;
    public final ServiceInfo serviceInfo;

    public ComponentPair(Component component, ServiceInfo serviceInfo) {
        this.component = component;
        this.serviceInfo = serviceInfo;
    }
}
