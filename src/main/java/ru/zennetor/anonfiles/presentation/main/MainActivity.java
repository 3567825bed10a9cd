/*
 * Single host activity. It inflates the main layout, installs the toolbar as the action bar driven
 * by navigation, and shows or hides a content card as the network state changes. The NavController
 * is found lazily by walking up from the fragment container view, so it must not be read before
 * setContentView in onCreate. onSupportNavigateUp handles the toolbar's Up button: with more than
 * one destination on the back stack it pops the current one; otherwise it rebuilds a parent task
 * stack, from deep-link extras in the launching intent or from the nearest suitable parent graph.
 * The binding is set in onCreate and cleared in onDestroy.
 */
package ru.zennetor.anonfiles.presentation.main;

import android.app.Activity;
import android.content.Intent;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.lifecycle.ViewModelLazy;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.Unit;

import kotlin.collections.ArrayDeque;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.NoSuchElementException;

import network.NetworkState;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import ru.zennetor.anonfiles.R;

import app.sequence.FilterNotIterator;
import app.sequence.FilterNotSequence;
import app.sequence.Sequence;
import app.sequence.SequencesKt;
import app.sequence.TransformingSequence;

import bindings.BindingUtils;

import utils.Utils;

import base.BaseActivity;

import androidx.navigation.ui.ActionBarOnDestinationChangedListener;
import androidx.navigation.ui.AppBarConfiguration;

import databinding.ActivityMainBinding;

import compat.ActivityCompat;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.navigation.NavDeepLinkBuilder;
import androidx.navigation.NavDeepLinkRequest;
import androidx.navigation.NavDestination;
import androidx.navigation.NavGraph;
import navigation.ParentViewGetter;
import navigation.ViewNavControllerGetter;

public final class MainActivity extends BaseActivity {
    public ActivityMainBinding binding;
    /**
     * Built on first getValue from the activity's ViewModelStore, default factory and creation
     * extras, so the same MainViewModel survives configuration changes.
     */
    public final ViewModelLazy viewModel;
    /**
     * Lazy, so the lookup runs only after the layout holding fragment_container has been set.
     */
    public final Lazy navController;

    public MainActivity() {
        ViewModelFactory factoryProducer = new ViewModelFactory(this);
        this.viewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(MainViewModel.class), new ViewModelStoreProducer(this), factoryProducer, new ViewModelCreationExtras(this));
        final class NavControllerInitializer extends Lambda implements Function0 {
            public NavControllerInitializer() {
                super(0);
            }

            @Override
            public final Object invoke() {
                AppCompatActivity activity = MainActivity.this;
                Intrinsics.checkNotNullParameter(activity, "activity");
                View viewRequireViewById;
                // From API 28 the requireViewById helper is used; below it, findViewById with an
                // explicit null check gives the same failure when the view is missing.
                if (Build.VERSION.SDK_INT >= 28) {
                    viewRequireViewById = (View) ActivityCompat.Api28Impl.requireViewById(activity, R.id.fragment_container);
                } else {
                    viewRequireViewById = activity.findViewById(R.id.fragment_container);
                    if (viewRequireViewById == null) {
                        throw new IllegalArgumentException("ID does not reference a View inside this Activity");
                    }
                }
                Intrinsics.checkNotNullExpressionValue(viewRequireViewById, "requireViewById<View>(activity, viewId)");
                // Walk up the view parents and take the first NavController found
                Sequence parentViews = SequencesKt.generateSequence(viewRequireViewById, ParentViewGetter.INSTANCE);
                ViewNavControllerGetter controllerGetter = ViewNavControllerGetter.INSTANCE;
                TransformingSequence controllers = new TransformingSequence<>(parentViews, controllerGetter);
                FilterNotSequence nonNullControllers = new FilterNotSequence<>(controllers);
                FilterNotIterator iterator = new FilterNotIterator(nonNullControllers);
                // An empty sequence yields null, which is turned into the IllegalStateException
                // below rather than an iterator exception.
                NavController navControllerFindNavController = (NavController) (!iterator.hasNext() ? null : iterator.next());
                if (navControllerFindNavController == null) {
                    throw new IllegalStateException("Activity " + activity + " does not have a NavController set on 2131296436");
                }
                return navControllerFindNavController;
            }
        }
        NavControllerInitializer initializer = new NavControllerInitializer();
        this.navController = LazyKt.lazy(initializer);
    }

    @Override
    public final boolean onSupportNavigateUp() {
        NavController navController = (NavController) this.navController.getValue();
        // Counts back-stack entries that are plain destinations, skipping graphs; a stack of the
        // root graph plus its start screen counts as 1.
        int backStackCount = (int) navController.getCurrentBackStack().getValue().stream().filter(entry -> !(entry.getDestination() instanceof NavGraph)).count();
        int index = 0;
        // With exactly one visible destination there is nothing to pop, so Up must leave this task
        // and build a parent stack; otherwise the else branch pops the current destination.
        if (backStackCount == 1) {
            Activity activity = this;
            Intent intent;
            BaseBundle extras;
            if (activity != null && (intent = activity.getIntent()) != null) {
                extras = intent.getExtras();
            } else {
                extras = null;
            }
            // No deep-link id array in the launching intent means the stack is not rebuilt from a
            // deep link, so the Up target is worked out from the graph.
            if ((extras != null ? extras.getIntArray("android-support-nav:controller:deepLinkIds") : null) == null) {
                NavDestination navDestination = navController.getCurrentDestination();
                Intrinsics.checkNotNull(navDestination);
                // Climb to the first parent graph whose start destination is not the child
                int childId;
                NavGraph parent;
                do {
                    childId = navDestination.getId();
                    parent = navDestination.getParent();
                    navDestination = parent;
                    // Reaching the root without finding such a parent means there is no Up target,
                    // so false is returned.
                    if (navDestination == null) {
                        return false;
                    }
                } while (parent.getStartDestinationId() == childId);
                // Example: B is the start of graph G inside root R whose start is A; the loop sees
                // G's start equal B and climbs, then sees R's start A differ from G, leaving
                // navDestination = R.
                Bundle bundle = new Bundle();
                // When the activity was opened with a data URI, that intent and any arguments the
                // graph's deep-link match extracts from it go into the rebuilt stack.
                if (activity != null && activity.getIntent() != null && activity.getIntent().getData() != null) {
                    bundle.putParcelable("android-support-nav:controller:deepLinkIntent", activity.getIntent());
                    NavGraph navGraph = navController.getGraph();
                    Intrinsics.checkNotNull(navGraph);
                    Intent intent2 = activity.getIntent();
                    Intrinsics.checkNotNullExpressionValue(intent2, "activity!!.intent");
                    NavDestination.DeepLinkMatch deepLinkMatch = navGraph.matchDeepLink(new NavDeepLinkRequest(intent2));
                    if (deepLinkMatch != null) {
                        bundle.putAll(deepLinkMatch.getDestination().addInDefaultArgs(deepLinkMatch.getMatchingArgs()));
                    }
                }
                NavDeepLinkBuilder navDeepLinkBuilder = new NavDeepLinkBuilder(navController);
                int destinationId = navDestination.getId();
                navDeepLinkBuilder.setDestination(destinationId, null);
                navDeepLinkBuilder.setArguments(bundle);
                // Starts the synthesized parent stack as new activities and finishes this one, so
                // Up leaves the current task.
                navDeepLinkBuilder.createTaskStackBuilder().startActivities();
                if (activity != null) {
                    activity.finish();
                }
                return true;
            }
            // Continues only when the controller's saved state marks the deep link as handled;
            // otherwise Up is not handled here.
            if (!navController.saveState().getBoolean("android-support-nav:controller:deepLinkHandled")) {
                return false;
            }
            Intrinsics.checkNotNull(activity);
            Intent deepLinkIntent = activity.getIntent();
            Bundle deepLinkExtras = deepLinkIntent.getExtras();
            Intrinsics.checkNotNull(deepLinkExtras);
            int[] deepLinkIds = deepLinkExtras.getIntArray("android-support-nav:controller:deepLinkIds");
            Intrinsics.checkNotNull(deepLinkIds);
            int length = deepLinkIds.length;
            ArrayList idList = new ArrayList<>(length);
            // The last id is taken as the current leaf and removed; the remaining ids form the
            // stack rebuilt above it.
            for (int id : deepLinkIds) {
                idList.add(Integer.valueOf(id));
            }
            ArrayList deepLinkArgs = deepLinkExtras.getParcelableArrayList("android-support-nav:controller:deepLinkArgs");
            if (idList.isEmpty()) {
                throw new NoSuchElementException("List is empty.");
            }
            // Example: ids [root, list, detail] leave leafId = detail and idList = [root, list].
            int leafId = ((Number) idList.remove(Utils.getLastIndex(idList))).intValue();
            // The last args bundle is dropped too, keeping deepLinkArgs in step with idList so
            // get(index) below matches each remaining id.
            if (deepLinkArgs != null) {
                if (deepLinkArgs.isEmpty()) {
                    throw new NoSuchElementException("List is empty.");
                }
                Bundle leafArgs = (Bundle) deepLinkArgs.remove(Utils.getLastIndex(deepLinkArgs));
            }
            // A deep link that named only the leaf leaves no parent to go up to.
            if (idList.isEmpty()) {
                return false;
            }
            NavDestination leafDestination = navController.findDestination(leafId);
            // A leaf that is a graph stands for its start destination, so that id is the one
            // compared with the current screen.
            if (leafDestination instanceof NavGraph) {
                leafId = NavGraph.Companion.findStartDestination((NavGraph) leafDestination).getId();
            }
            NavDestination currentDestination = navController.getCurrentDestination();
            // If the user has moved away from the deep-linked screen, the stored path no longer
            // describes the stack, so Up is not handled here.
            if (!(currentDestination != null && leafId == currentDestination.getId())) {
                return false;
            }
            NavDeepLinkBuilder navDeepLinkBuilder = new NavDeepLinkBuilder(navController);
            Bundle bundle = BindingUtils.bundleOf(new Pair<>("android-support-nav:controller:deepLinkIntent", deepLinkIntent));
            // Extras the deep-link intent carried are merged into the arguments shared by the
            // rebuilt stack.
            Bundle previousExtras = deepLinkExtras.getBundle("android-support-nav:controller:deepLinkExtras");
            if (previousExtras != null) {
                bundle.putAll(previousExtras);
            }
            navDeepLinkBuilder.setArguments(bundle);
            for (Object o : idList) {
                int nextIndex = index + 1;
                // Stops the loop if the int counter has wrapped negative.
                if (index < 0) {
                    Utils.throwIndexOverflow();
                    throw null;
                }
                int destinationId = ((Number) o).intValue();
                // Each destination takes the bundle at the same position in deepLinkArgs, or none
                // when the intent had no args list.
                Bundle destinationArgs = deepLinkArgs != null ? (Bundle) deepLinkArgs.get(index) : null;
                navDeepLinkBuilder.addDestination(destinationId, destinationArgs);
                index = nextIndex;
            }
            navDeepLinkBuilder.createTaskStackBuilder().startActivities();
            activity.finish();
        } else {
            if (navController.getCurrentBackStack().getValue().isEmpty()) {
                return false;
            }
            NavDestination currentDestination = navController.getCurrentDestination();
            Intrinsics.checkNotNull(currentDestination);
            // Pops the current destination itself (inclusive, state not saved); false when nothing
            // could be popped.
            if (!navController.popBackStack(currentDestination.getId(), true, false)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Inflated without a parent, then set as the content view; i3 tracks the id being checked
        // so the error at the end names the first missing child.
        View viewInflate = getLayoutInflater().inflate(R.layout.activity_main, null, false);
        int i3 = R.id.card_container;
        MaterialCardView materialCardView = (MaterialCardView) BindingUtils.findChildViewById(viewInflate, R.id.card_container);
        if (materialCardView != null) {
            i3 = R.id.no_connection;
            // no_connection is only checked for presence; the binding does not keep a reference to
            // it.
            if (((ImageView) BindingUtils.findChildViewById(viewInflate, R.id.no_connection)) != null) {
                i3 = R.id.toolbar;
                MaterialToolbar materialToolbar = (MaterialToolbar) BindingUtils.findChildViewById(viewInflate, R.id.toolbar);
                if (materialToolbar != null) {
                    ActivityMainBinding activityMainBinding = new ActivityMainBinding((LinearLayoutCompat) viewInflate, materialCardView, materialToolbar);
                    setContentView((LinearLayoutCompat) viewInflate);
                    // The toolbar must be the support action bar before the destination listener
                    // below drives its title and Up arrow.
                    getDelegate().setSupportActionBar(materialToolbar);
                    this.binding = activityMainBinding;
                    NavController navController = (NavController) this.navController.getValue();
                    NavGraph graph = navController.getGraph();
                    HashSet hashSet = new HashSet();
                    // Only the graph's start destination is top-level, so every other screen shows
                    // the Up arrow.
                    hashSet.add(Integer.valueOf(NavGraph.Companion.findStartDestination(graph).getId()));
                    AppBarConfiguration appBarConfiguration = new AppBarConfiguration.Builder(hashSet).build();
                    ActionBarOnDestinationChangedListener destinationListener = new ActionBarOnDestinationChangedListener(this, appBarConfiguration);
                    navController.addOnDestinationChangedListener(destinationListener);
                    // Reports the top back-stack entry to the listener straight away so the action
                    // bar matches the current screen; skipped when the stack is empty.
                    ArrayDeque<NavBackStackEntry> arrayDeque = new ArrayDeque<>(navController.getCurrentBackStack().getValue());
                    if (!arrayDeque.isEmpty()) {
                        NavBackStackEntry navBackStackEntryLast = arrayDeque.last();
                        destinationListener.onDestinationChanged(navController, navBackStackEntryLast.getDestination(), navBackStackEntryLast.getArguments());
                    }
                    Flow<NetworkState> flow = ((MainViewModel) this.viewModel.getValue()).events;

                    @DebugMetadata(c = "ru.zennetor.anonfiles.presentation.main.MainActivity$onCreate$2", f = "MainActivity.kt", l = {}, m = "invokeSuspend")
                    final class NetworkStateCollector extends SuspendLambda implements Function2<Object, Object, Object> {
                        // The NetworkState handed to create and read in invokeSuspend.
                        public Object state;

                        public NetworkStateCollector(Continuation<? super NetworkStateCollector> continuation) {
                            super(2, (Continuation) continuation);
                        }

                        @Override
                        public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
                            // Each emission gets a fresh collector carrying that value, so
                            // emissions never share state.
                            NetworkStateCollector collector = new NetworkStateCollector((Continuation) continuation);
                            collector.state = value;
                            return (Continuation<Unit>) (Continuation) collector;
                        }

                        @Override
                        public final Object invoke(Object obj, Object obj2) {
                            return ((NetworkStateCollector) (Object) create((NetworkState) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
                        }

                        @Override
                        public final Object invokeSuspend(Object obj) {
                            // Rethrows if the coroutine resumed with a failure, before any view is
                            // touched.
                            Utils.throwOnFailure(obj);
                            NetworkState networkState = (NetworkState) this.state;
                            MainActivity activity = MainActivity.this;
                            View cardView;
                            int visibility;
                            // Ordinal 1 clears the subtitle and makes the card VISIBLE (0); every
                            // other state shows the unavailable message and makes it GONE (8).
                            switch (networkState.ordinal()) {
                                case 1: {
                                    ActivityMainBinding activityMainBinding = activity.binding;
                                    Intrinsics.checkNotNull(activityMainBinding);
                                    activityMainBinding.toolbar.setSubtitle(null);
                                    ActivityMainBinding activityMainBinding2 = activity.binding;
                                    Intrinsics.checkNotNull(activityMainBinding2);
                                    cardView = activityMainBinding2.cardContainer;
                                    visibility = 0;
                                    break;
                                }
                                default: {
                                    ActivityMainBinding activityMainBinding = activity.binding;
                                    Intrinsics.checkNotNull(activityMainBinding);
                                    String subtitle = activity.getString(R.string.msg_network_unavaiable);
                                    activityMainBinding.toolbar.setSubtitle(subtitle);
                                    ActivityMainBinding activityMainBinding2 = activity.binding;
                                    Intrinsics.checkNotNull(activityMainBinding2);
                                    cardView = activityMainBinding2.cardContainer;
                                    visibility = 8;
                                    break;
                                }
                            }
                            cardView.setVisibility(visibility);
                            return Unit.INSTANCE;
                        }
                    }

                    NetworkStateCollector networkStateCollector = new NetworkStateCollector(null);
                    // onEach runs the collector for each state, and launchIn starts collection in
                    // the activity's lifecycle scope.
                    Flow onEachFlow = FlowKt.onEach(flow, networkStateCollector);
                    FlowKt.launchIn(onEachFlow, Utils.getLifecycleScope(this));
                    return;
                }
            }
        }
        // Reached only when a required child is missing; the message names the resource i3 held at
        // that point.
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(i3)));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Drops the reference to the destroyed view hierarchy; the network collector reads binding
        // and requires it to be non-null.
        this.binding = null;
    }
}
