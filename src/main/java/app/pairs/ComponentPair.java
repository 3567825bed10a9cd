/*
 * Immutable pairing of a component name with its service info; both fields are set once, with no
 * null checks.
 */
package app.pairs;

import android.content.ComponentName;
import android.content.pm.ServiceInfo;

public final class ComponentPair {

    public final ComponentName component;
    public final ServiceInfo serviceInfo;

    public ComponentPair(ComponentName component, ServiceInfo serviceInfo) {
        this.component = component;
        this.serviceInfo = serviceInfo;
    }
}
