/*
 * Reacts to each navigation destination change by retinting the navigation buttons and resizing
 * the player container, and may show a notification prompt. It walks the controller's entries from
 * the newest backward to find the screen before the current one. It then compares destination ids
 * with fragment ids to give each button selectedColor or unselectedColor. All the views, colors
 * and the showPlayerToolbar switch are captured once in the constructor, so the listener must be
 * built after those views exist.
 */
package app.listeners;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.core.widget.ImageViewCompat;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavGraph;

import com.smile.android.R;
import com.smile.android.activities.MainActivity;

import java.util.Iterator;
import java.util.Objects;

/**
 * Updates the navigation button tints and the player layout when the destination changes
 */
public final class NavigationTintListener implements NavController.OnDestinationChangedListener {
    public final MainActivity activity;
    public final NavController navController;
    public final ImageButton playerButton;
    public final int selectedColor;
    public final int unselectedColor;
    public final ImageButton discoverButton;
    public final ImageButton notificationsButton;
    public final ImageButton profileButton;
    /**
     * When false, the player container and the background are left untouched on every change,
     * whatever the destination.
     */
    public final boolean showPlayerToolbar;
    public final View playerContainer;
    public final View backgroundView;

    public NavigationTintListener(MainActivity activity, NavController navController, ImageButton playerButton, int selectedColor, int unselectedColor, ImageButton discoverButton, ImageButton notificationsButton, ImageButton profileButton, boolean showPlayerToolbar, View playerContainer, View backgroundView) {
        this.activity = activity;
        this.navController = navController;
        this.playerButton = playerButton;
        this.selectedColor = selectedColor;
        this.unselectedColor = unselectedColor;
        this.discoverButton = discoverButton;
        this.notificationsButton = notificationsButton;
        this.profileButton = profileButton;
        this.showPlayerToolbar = showPlayerToolbar;
        this.playerContainer = playerContainer;
        this.backgroundView = backgroundView;
    }

    @Override
    public final void onDestinationChanged(NavController navController, NavDestination destination, Bundle bundle) {
        MainActivity activity = this.activity;
        ImageButton playerButton = this.playerButton;
        int selectedColor = this.selectedColor;
        int unselectedColor = this.unselectedColor;
        ImageButton discoverButton = this.discoverButton;
        ImageButton notificationsButton = this.notificationsButton;
        ImageButton profileButton = this.profileButton;
        boolean showPlayerToolbar = this.showPlayerToolbar;
        View playerContainer = this.playerContainer;
        View backgroundView = this.backgroundView;
        Objects.requireNonNull(activity);
        // The first value from the descending iterator is the newest entry, and it is skipped. The
        // loop then takes the next entry whose b is not a NavGraph, passing over graph entries in
        // between.
        Iterator<NavBackStackEntry> descendingIterator = this.navController.getBackStack().descendingIterator();
        if (descendingIterator.hasNext()) {
            descendingIterator.next();
        }
        // previous back stack entry that is not a navigation graph
        NavBackStackEntry previousEntry = null;
        while (true) {
            if (!descendingIterator.hasNext()) {
                break;
            }
            NavBackStackEntry next = descendingIterator.next();
            if (!(next.getDestination() instanceof NavGraph)) {
                previousEntry = next;
                break;
            }
        }
        // The prompt appears only when the entry found above has the destination id
        // R.id.fragment_notifications and notificationPermission reports notifications disabled.
        // With only one entry, previousEntry stays null and no prompt is shown.
        if (previousEntry != null && previousEntry.getDestination().getId() == R.id.fragment_notifications && !activity.notificationPermission.areNotificationsEnabled()) {
            activity.showNotificationPrompt();
        }
        // The player button's tint is left untouched when the destination is the player slider.
        if (destination.getId() != R.id.fragment_player_slider) {
            int destinationId = destination.getId();
            ImageViewCompat.setImageTintList(playerButton, ColorStateList.valueOf(destinationId == R.id.fragment_player_tabs ? selectedColor : unselectedColor));
        }
        // Each button gets selectedColor only when the destination id is its fragment id, so at most one
        // of the three is highlighted. For example, arriving at fragment_profile gives discover
        // and notifications unselectedColor and profile selectedColor.
        ImageViewCompat.setImageTintList(discoverButton, ColorStateList.valueOf(destination.getId() == R.id.fragment_discover ? selectedColor : unselectedColor));
        ImageViewCompat.setImageTintList(notificationsButton, ColorStateList.valueOf(destination.getId() == R.id.fragment_notifications ? selectedColor : unselectedColor));
        ImageViewCompat.setImageTintList(profileButton, ColorStateList.valueOf(destination.getId() == R.id.fragment_profile ? selectedColor : unselectedColor));
        int destinationId = destination.getId();
        // onPlayerScreen is true on either player screen, slider or tabs.
        boolean onPlayerScreen = destinationId == R.id.fragment_player_slider || destinationId == R.id.fragment_player_tabs;
        // On a player screen, the container fills its parent in both directions, and the
        // background is made transparent after the if.
        if (onPlayerScreen && showPlayerToolbar) {
            playerContainer.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        } else {
            if (!showPlayerToolbar) {
                return;
            }
            // Off the player screens, the container keeps full width but zero height, with rules
            // placing it against the parent and R.id.toolbar. The background takes the navigation
            // bar color, and the early return skips the transparent reset.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, 0);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            layoutParams.addRule(RelativeLayout.ABOVE, R.id.toolbar);
            playerContainer.setLayoutParams(layoutParams);
            backgroundView.setBackgroundResource(R.color.colorNavigationBar);
            return;
        }
        backgroundView.setBackgroundResource(android.R.color.transparent);
    }
}
