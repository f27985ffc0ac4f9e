/*
 * Links a BottomNavigationView and a NavController in both directions. A menu selection goes
 * through onMenuItemSelected, which builds NavOptions and navigates. A destination change checks
 * every menu item whose id is the new destination or one of its ancestors. The view is held only
 * weakly by the controller's listener, and that listener removes itself once the view is gone.
 */
package app.nav.ui;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.navigation.ActivityNavigator;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavGraph;
import androidx.navigation.NavOptions;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.lang.ref.WeakReference;

public final class BottomNavSetup {

    /**
     * Returns true when navigation succeeds. It returns false when navigate throws
     * IllegalArgumentException, as it does for an id it cannot resolve.
     */
    public static boolean onMenuItemSelected(MenuItem item, NavController navController) {

        NavOptions.Builder builder = new NavOptions.Builder();
        // Reselecting the destination already on top does not push a second copy of it.
        builder.setLaunchSingleTop(true);

        // Animation
        NavDestination destination = navController.getCurrentDestination().getParent().findNode(item.getItemId());
        // A null lookup result is not an instance, so unknown ids get the fade animations.
        boolean isHomeFirst = destination instanceof ActivityNavigator.Destination;

        // Activity destinations use view animations, all others use animators.
        if (isHomeFirst) {
            builder.setEnterAnim(SlideAnimations.enterAnim)
                    .setExitAnim(SlideAnimations.exitAnim)
                    .setPopEnterAnim(SlideAnimations.popEnterAnim)
                    .setPopExitAnim(SlideAnimations.popExitAnim);
        } else {
            builder.setEnterAnim(FadeAnimations.enterAnim)
                    .setExitAnim(FadeAnimations.exitAnim)
                    .setPopEnterAnim(FadeAnimations.popEnterAnim)
                    .setPopExitAnim(FadeAnimations.popExitAnim);
        }

        // Menu.CATEGORY_SECONDARY is 0x00040000. An item with order 0x00040001 leaves the back
        // stack as it is, while order 1 pops up to the root.
        if ((item.getOrder() & Menu.CATEGORY_SECONDARY) == 0) {
            // Items outside the secondary category pop back to the graph's start destination.
            builder.setPopUpTo(findGraphRoot(navController.getGraph()).getId(), false);
        }

        NavOptions options = builder.build();


        try {
            navController.navigate(item.getItemId(), null, options);
            return true;
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    public static void setupWithNavController(BottomNavigationView navigationBarView,
                                              final NavController navController) {

        navigationBarView.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem item) {
                return onMenuItemSelected(item, navController);
            }
        });

        // A weak reference lets the view be collected while the controller still holds this
        // listener.
        final WeakReference<BottomNavigationView> navigationBarViewRef = new WeakReference<>(navigationBarView);

        navController.addOnDestinationChangedListener(new NavController.OnDestinationChangedListener() {
            @Override
            public void onDestinationChanged(NavController controller, NavDestination destination, Bundle arguments) {
                BottomNavigationView view = navigationBarViewRef.get();
                // The check only runs on the next destination change after the view has been
                // collected.
                if (view == null) {
                    // Remove listener
                    navController.removeOnDestinationChangedListener(this);
                    return;
                }
                Menu menu = view.getMenu();

                final int size = menu.size();
                for (int i = 0; i < size; i++) {
                    MenuItem item = menu.getItem(i);
                    // Items are only checked here, never unchecked. A destination nested in a
                    // graph whose id is an item's id also checks that item.
                    if (hasDestinationInHierarchy(destination, item.getItemId())) {
                        item.setChecked(true);
                    }
                }
            }
        });
    }

    // Follows start destinations through nested graphs down to the first destination that is not a graph.
    static NavDestination findGraphRoot(NavGraph graph) {
        // Given graph A whose start is graph B, whose start is fragment C, this returns C. If a
        // start id is missing, findNode returns null and the loop ends, returning null.
        NavDestination owner = graph;
        while (owner instanceof NavGraph) {
            NavGraph nested = (NavGraph) owner;
            owner = nested.findNode(nested.getStartDestination());
        }
        return owner;
    }

    static boolean hasDestinationInHierarchy(NavDestination destination, int parentDestinationId) {
        NavDestination tracker = destination;
        // Climbs parents until the id matches or the root is reached. For C inside B inside A,
        // asking for A's id checks C, then B, then A, and returns true.
        while (tracker.getId() != parentDestinationId && tracker.getParent() != null) {
            tracker = tracker.getParent();
        }
        return tracker.getId() == parentDestinationId;
    }

}
