/*
 * Starts the app as the launcher would and checks the first screen it shows. The same test checks
 * that view models get their repositories from the app's component. The second test builds a
 * KeyedViewModelFactory by hand from the key set and builder of a component chain. It then checks
 * which classes the factory builds itself and which it hands to NewInstanceFactory.
 */
package ru.zennetor.anonfiles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ActivityScenario;
import androidx.test.core.app.ApplicationProvider;

import com.google.android.material.appbar.MaterialToolbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.di.AppComponentImpl;
import ru.zennetor.anonfiles.presentation.info.HistoryViewModel;
import ru.zennetor.anonfiles.presentation.info.InfoFragment;
import ru.zennetor.anonfiles.presentation.info.InfoViewModel;
import ru.zennetor.anonfiles.presentation.main.MainActivity;
import ru.zennetor.anonfiles.presentation.main.MainViewModel;
import viewmodel.KeyedViewModelFactory;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void launcherActivityShowsInfoScreenWithHistoryTitle() {
        Context context = ApplicationProvider.getApplicationContext();
        // Launching through the package's launch intent, not the class, also checks that the
        // manifest's launcher entry opens MainActivity.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        try (ActivityScenario<MainActivity> scenario = ActivityScenario.launch(launch)) {
            scenario.onActivity(activity -> {
                RecyclerView list = activity.findViewById(R.id.list_history);
                // The history list fills asynchronously, so the test polls until a first row
                // exists before reading it.
                Waits.until("the history title row", () -> list.getChildCount() > 0);
                assertEquals("AnonFiles", ((MaterialToolbar) activity.findViewById(R.id.toolbar)).getTitle().toString());
                assertEquals(activity.getString(R.string.subtitle_welcome), ((TextView) activity.findViewById(R.id.subtitle)).getText().toString());
                assertEquals("History", ((TextView) list.getChildAt(0).findViewById(R.id.item_title)).getText().toString());
                // With nothing stored the first row is the History header, and its count reads 0
                // items.
                assertEquals("0 items", ((TextView) list.getChildAt(0).findViewById(R.id.item_subtitle)).getText().toString());

                NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
                // The screen shown is the nav host's primary navigation fragment, which must be an
                // InfoFragment.
                Fragment fragment = host.getChildFragmentManager().getPrimaryNavigationFragment();
                assertTrue(fragment instanceof InfoFragment);
                AppComponentImpl component = (AppComponentImpl) ((App) activity.getApplication()).f();
                assertTrue(activity.viewModel.getValue() instanceof MainViewModel);
                InfoViewModel info = new ViewModelProvider(fragment).get(InfoViewModel.class);
                // assertSame requires the provider to hand out one shared repository, and that
                // same instance must reach the view model.
                assertSame(component.infoRepositoryProvider.get(), info.networkRepository);
                assertSame(component.historyRepositoryProvider.get(), new ViewModelProvider(fragment).get(HistoryViewModel.class).repository);
            });
        }
    }

    /** A view model the components don't know. */
    public static final class Plain extends ViewModel {
    }

    @Test
    public void keyedFactoryBuildsComponentViewModelsAndLeavesOthersToItsDelegate() {
        AppComponentImpl component = (AppComponentImpl) ((App) ApplicationProvider.getApplicationContext()).f();
        // The chain of one-letter calls is used as it stands; the object it returns carries the
        // viewModelKeys and componentBuilder that the factory takes.
        b4.c_2 source = component.c().build().a().build().a();
        KeyedViewModelFactory factory = new KeyedViewModelFactory(source.viewModelKeys, new ViewModelProvider.NewInstanceFactory(), source.componentBuilder);
        HistoryViewModel first = factory.create(HistoryViewModel.class);
        // The factory keeps no instance, so a second create gives a different object.
        assertNotSame(first, factory.create(HistoryViewModel.class));
        assertSame(component.historyRepositoryProvider.get(), first.repository);
        // Plain's name is not among the keys, so NewInstanceFactory builds it through its
        // no-argument constructor.
        assertTrue(factory.create(Plain.class) instanceof Plain);
    }
}
