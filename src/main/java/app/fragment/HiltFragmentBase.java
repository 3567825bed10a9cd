/*
 * Gives a fragment a wrapping context, a lazily built component, and a view model factory. The
 * overrides B and C both ensure the wrapper exists through initContext and, on their first run
 * only, cast the generated component to InjectionCallback and call onInjected. initContext reads a
 * disable flag from an entry point, and m uses that flag to decide whether to return null. The
 * shared injected flag and the lock-guarded componentManager keep injection and component creation
 * to a single run.
 */
package app.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.p_2;
import androidx.lifecycle.y0_2;

import contextfix.ContextFixEntryPoint;

import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;
import dagger.hilt.android.internal.managers.f_2;

import entrypoints.ContextEntryPoints;

import injection.ComponentHolder;

import java.util.Objects;
import java.util.Set;

import lookup.ComponentLookup;

import ru.zennetor.anonfiles.presentation.info.InfoFragment;

import viewmodel.FactoryEntryPoint;
import viewmodel.FactorySource;
import viewmodel.KeyedViewModelFactory;

public abstract class HiltFragmentBase extends p_2 implements ComponentHolder {
  /**
   * Created at most once by initContext; B unwraps it to check that the same activity is being
   * attached again.
   */
  public ViewComponentManager$FragmentContextWrapper contextWrapper;
  public boolean disableContextFix;

  /**
   * Volatile so the double-checked creation in generatedComponent hands other threads a fully
   * built manager.
   */
  public volatile f_2 componentManager;
  public final Object lock = new Object();

  /**
   * Shared by B and C, so whichever runs first does the injection and the other skips it.
   */
  public boolean injected = false;

  /** Constructs a {@link HiltFragmentBase} with no contentLayoutId. */
  public HiltFragmentBase() {
    super();
  }

  /** Constructs a {@link HiltFragmentBase} with {@code contentLayoutId}. */
  public HiltFragmentBase(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public final void B(Activity activity) {
    G = true;
    Context c = contextWrapper;
    boolean finished = true;
    // On the first call the wrapper is still null, so the check passes; later calls unwrap base
    // contexts until reaching an Activity or a non-wrapper, and throw if that is not the given
    // activity.
    if (c != null) {
      while (true) {
        boolean isWrapper = c instanceof ContextWrapper;
        if (!isWrapper) {
          break;
        }
        if (c instanceof Activity) {
          break;
        }
        c = ((ContextWrapper)c).getBaseContext();
      }
      if (c != activity) {
        finished = false;
      }
    }
    Object[] args = {};
    if (!finished) {
      throw new IllegalStateException(
              String.format("onAttach called multiple times with different Context! Hilt Fragments should not be retained.", args));
    }

    initContext();
    if (!injected) {
      injected = true;
      // The component must implement InjectionCallback, or this cast throws ClassCastException.
      InjectionCallback callback = (InjectionCallback) generatedComponent();
      // Fails unless this fragment is an InfoFragment.
      InfoFragment fragment = (InfoFragment) this;
      callback.onInjected();
    }
  }

  @Override
  public final void C(Context context) {
    super.C(context);
    // Runs after the superclass call, because initContext reads the base context through
    // super.m().
    initContext();
    if (!injected) {
      injected = true;
      InjectionCallback callback = (InjectionCallback) generatedComponent();
      // Fails unless this fragment is an InfoFragment.
      InfoFragment fragment = (InfoFragment) this;
      callback.onInjected();
    }
  }

  @Override
  public final LayoutInflater H(Bundle savedInstanceState) {
    LayoutInflater inflater = super.H(savedInstanceState);
    // Views inflated through the returned clone see a context that wraps this fragment.
    return inflater.cloneInContext(
        new ViewComponentManager$FragmentContextWrapper(inflater, this));
  }

  public final void initContext() {
    if (contextWrapper == null) {
      Context base = super.m();
      contextWrapper = new ViewComponentManager$FragmentContextWrapper(base, this);

      Set<Boolean> flags =
              ((ContextFixEntryPoint) ContextEntryPoints.get(
                              super.m(),
                              ContextFixEntryPoint.class))
                      .getDisableFlags();
      boolean onlyOne = flags.size() <= 1;
      Object[] args2 = {};
      // More than one bound flag value is rejected; zero or one is allowed.
      if (!onlyOne) {
        throw new IllegalStateException(
                String.format("Cannot bind the flag @DisableFragmentGetContextFix more than once.", args2));
      }

      // An empty set defaults to true; a set holding only false gives false.
      disableContextFix = flags.isEmpty() ? true : flags.iterator().next();
    }
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked locking, so the lock is taken only while the manager is still unset.
    if (componentManager == null) {
      synchronized (lock) {
        if (componentManager == null) {
          componentManager = new f_2(this);
        }
      }
    }
    return componentManager.f();
  }

  @Override
  public final y0_2.b_2 j() {
    y0_2.b_2 delegate = super.j();
    FactorySource source =
            ((FactoryEntryPoint)
                            ComponentLookup.entryPoint(
                                    FactoryEntryPoint.class, this))
                    .getFactorySource();
    // Throws NullPointerException if the superclass returns no default factory.
    Objects.requireNonNull(delegate);
    return new KeyedViewModelFactory(source.viewModelKeys, delegate, source.componentBuilder);
  }

  @Override
  public final Context m() {
    // Returns null only when the base context is null and the fix is not disabled; otherwise the
    // wrapper is ensured and returned.
    if (super.m() == null && !disableContextFix) {
      return null;
    }
    initContext();
    return contextWrapper;
  }
}
