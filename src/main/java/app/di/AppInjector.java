/*
 * Contract that the app component implements, so HiltApplication can hand itself over for field
 * injection.
 */
package app.di;

import ru.zennetor.anonfiles.App;

public interface AppInjector {
    void injectApp(App app);
}
