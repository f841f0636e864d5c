/*
 * Binds a profile User into the profile header each time the observed value changes. It picks the
 * extra header action and fills the avatar, names, location, bio and counts. It also toggles
 * owner-only and flag-gated views, rebuilds the social link icons, styles the level chip and
 * finally calls setupTabs. Most widgets are looked up in the header on every emission, while the
 * avatar, actions container, follow button and QR button are passed in at construction. Visibility
 * uses 0 for visible and 8 for gone, and a null emission changes nothing.
 */
package app.ui2;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import app.compat.ContextDrawables;
import app.listeners.DispatchClickListener;
import app.listeners.LinkClickListener;
import app.listeners.NavigationClickDispatcher;
import app.util.CountFormatter;
import app.text.LinkTextHelper;
import app.util.Dimensions;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.smile.android.R;
import com.smile.android.data.models.User;
import com.smile.android.fragments.ProfileFragment;

public final class ProfileUserObserver implements Observer {

    public final ProfileFragment profile;
    public final View header;
    public final SimpleDraweeView avatar;
    public final View actionsContainer;
    public final MaterialButton followButton;
    public final View qrCodeButton;

    @Override
    public final void onChanged(Object obj) {
        ProfileFragment fragment = this.profile;
        View header = this.header;
        SimpleDraweeView avatar = this.avatar;
        View actionsContainer = this.actionsContainer;
        MaterialButton followButton = this.followButton;
        View qrCodeButton = this.qrCodeButton;
        User user = (User) obj;
        if (user != null) {
            ImageButton extraButton = (ImageButton) header.findViewById(R.id.header_extra);
            // The header extra button has three cases. On the user's own profile with gifts
            // enabled, it gets the wallet icon and navigates through NavigationClickDispatcher
            // kind 2. On another user's profile, it gets the flag icon with DispatchClickListener
            // kind 3. On the user's own profile with gifts disabled, it is hidden.
            if (!user.me || !fragment.getResources().getBoolean(R.bool.gifts_enabled)) {
                if (!user.me) {
                    extraButton.setImageDrawable(ContextDrawables.Loader.load(fragment.requireContext(), R.drawable.ic_baseline_flag_24));
                    extraButton.setOnClickListener(new DispatchClickListener(fragment, 3));
                    extraButton.setVisibility(View.VISIBLE);
                } else {
                    extraButton.setVisibility(View.GONE);
                }
            } else {
                extraButton.setImageResource(R.drawable.ic_baseline_account_balance_wallet_24);
                extraButton.setOnClickListener(new NavigationClickDispatcher(fragment, 2));
                extraButton.setVisibility(View.VISIBLE);
            }
            // A null or empty photo falls back to a fixed drawable resource; otherwise the photo
            // string is loaded as a URI.
            if (TextUtils.isEmpty(user.photo)) {
                avatar.setActualImageResource(R.drawable.placeholder_avatar);
            } else {
                avatar.setImageURI(user.photo);
            }
            TextView nameView = (TextView) header.findViewById(R.id.name);
            nameView.setText(user.name);
            ((TextView) header.findViewById(R.id.username)).setText('@' + user.username);
            header.findViewById(R.id.verified).setVisibility(user.verified ? View.VISIBLE : View.GONE);
            TextView locationView = (TextView) header.findViewById(R.id.location);
            // The location shows only when the locations flag is on and the user has a non-empty
            // location; failing either condition hides it.
            if (!fragment.getResources().getBoolean(R.bool.locations_enabled) || TextUtils.isEmpty(user.location)) {
                locationView.setVisibility(View.GONE);
            } else {
                locationView.setText(user.location);
                locationView.setVisibility(View.VISIBLE);
            }
            TextView bioView = (TextView) header.findViewById(R.id.bio);
            // The bio always goes through RichText.apply, even when empty, and its view is then
            // hidden if there is no text.
            LinkTextHelper.apply(bioView, user.bio, fragment);
            bioView.setVisibility(TextUtils.isEmpty(user.bio) ? View.GONE : View.VISIBLE);
            // Only the clip count has a flag, and when it is off the whole clips_count group is
            // hidden. The views, likes, followers and followed counts are always filled.
            if (fragment.getResources().getBoolean(R.bool.profile_clips_count_enabled)) {
                ((TextView) header.findViewById(R.id.clips)).setText(CountFormatter.format(user.clipsCount));
                header.findViewById(R.id.clips_count).setVisibility(View.VISIBLE);
            } else {
                header.findViewById(R.id.clips_count).setVisibility(View.GONE);
            }
            ((TextView) header.findViewById(R.id.views)).setText(CountFormatter.format(user.viewsCount));
            ((TextView) header.findViewById(R.id.likes)).setText(CountFormatter.format(user.likesCount));
            ((TextView) header.findViewById(R.id.followers)).setText(CountFormatter.format(user.followersCount));
            ((TextView) header.findViewById(R.id.followed)).setText(CountFormatter.format(user.followedCount));
            // The actions container is hidden on the user's own profile. The follow button's icon
            // and text both follow followed(), so a re-emission after a toggle flips them
            // together.
            actionsContainer.setVisibility(user.me ? View.GONE : View.VISIBLE);
            followButton.setIconResource(user.followed() ? R.drawable.ic_unfollow : R.drawable.ic_follow);
            followButton.setText(user.followed() ? R.string.unfollow_label : R.string.follow_label);
            LinearLayout linksLayout = (LinearLayout) header.findViewById(R.id.links);
            // A null or empty link list hides the row. Otherwise the row is cleared first, so
            // repeated emissions rebuild the icons instead of appending duplicates.
            if (user.links == null || user.links.isEmpty()) {
                linksLayout.setVisibility(View.GONE);
            } else {
                linksLayout.removeAllViews();
                for (User.UserLink userLink : user.links) {
                    // A link type outside the seven listed values still gets an ImageView and a
                    // click listener, but no image or content description.
                    ImageView imageView = new ImageView(fragment.requireContext());
                    if (TextUtils.equals(userLink.type, "facebook")) {
                        imageView.setImageResource(R.drawable.ic_facebook);
                        imageView.setContentDescription(fragment.getString(R.string.facebook_label));
                    } else if (TextUtils.equals(userLink.type, "instagram")) {
                        imageView.setImageResource(R.drawable.ic_instagram);
                        imageView.setContentDescription(fragment.getString(R.string.instagram_label));
                    } else if (TextUtils.equals(userLink.type, "linkedin")) {
                        imageView.setImageResource(R.drawable.ic_linkedin);
                        imageView.setContentDescription(fragment.getString(R.string.linkedin_label));
                    } else if (TextUtils.equals(userLink.type, "snapchat")) {
                        imageView.setImageResource(R.drawable.ic_snapchat);
                        imageView.setContentDescription(fragment.getString(R.string.snapchat_label));
                    } else if (TextUtils.equals(userLink.type, "tiktok")) {
                        imageView.setImageResource(R.drawable.ic_tiktok);
                        imageView.setContentDescription(fragment.getString(R.string.tiktok_label));
                    } else if (TextUtils.equals(userLink.type, "twitter")) {
                        imageView.setImageResource(R.drawable.ic_twitter);
                        imageView.setContentDescription(fragment.getString(R.string.twitter_label));
                    } else if (TextUtils.equals(userLink.type, "youtube")) {
                        imageView.setImageResource(R.drawable.ic_youtube);
                        imageView.setContentDescription(fragment.getString(R.string.youtube_label));
                    }
                    imageView.setOnClickListener(new LinkClickListener(fragment, userLink, 2));
                    // Each icon is 25dp square with 5dp margins on both sides, so it takes 35dp of
                    // row width; three links need 105dp.
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(Dimensions.dpToPx(fragment.getResources(), 25), Dimensions.dpToPx(fragment.getResources(), 25));
                    layoutParams.setMarginStart(Dimensions.dpToPx(fragment.getResources(), 5));
                    layoutParams.setMarginEnd(Dimensions.dpToPx(fragment.getResources(), 5));
                    linksLayout.addView(imageView, layoutParams);
                }
                linksLayout.setVisibility(View.VISIBLE);
            }
            ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) header.findViewById(R.id.shimmer);
            // The level chip appears only when the level flag is on and the level is non-null.
            // Otherwise the shimmer gets c() and is hidden.
            if (!fragment.getResources().getBoolean(R.bool.profile_user_level_enabled) || user.level == null) {
                shimmerFrameLayout.stopShimmer();
                shimmerFrameLayout.setVisibility(View.GONE);
            } else {
                Chip chip = (Chip) header.findViewById(R.id.level);
                // The code prepends the hash, so the stored color has none: "FF8800" becomes
                // "#FF8800". A string that Color.parseColor can't read throws
                // IllegalArgumentException.
                ColorStateList valueOf = ColorStateList.valueOf(Color.parseColor("#" + user.level.color));
                chip.setChipBackgroundColor(valueOf);
                chip.setText(user.level.name);
                // A fresh builder given 0.9 and 1.0 configures the shimmer. It is applied before
                // the view is made visible and b() is called.
                com.facebook.shimmer.Shimmer.AlphaHighlightBuilder builder = new com.facebook.shimmer.Shimmer.AlphaHighlightBuilder();
                builder.setBaseAlpha(0.9f);
                builder.setHighlightAlpha(1.0f);
                shimmerFrameLayout.setShimmer(builder.build());
                shimmerFrameLayout.setVisibility(View.VISIBLE);
                shimmerFrameLayout.startShimmer();
            }
            // The QR code button shows only when the QR flag is on and the profile is the user's
            // own.
            qrCodeButton.setVisibility(!fragment.getResources().getBoolean(R.bool.qr_code_enabled) || !user.me ? View.GONE : View.VISIBLE);
            // setupTabs runs on every non-null emission, after the whole header is filled.
            fragment.setupTabs(user);
        }
    }

    public ProfileUserObserver(ProfileFragment fragment, View header, SimpleDraweeView avatar, View actionsContainer, MaterialButton follow, View qrCode) {
        this.profile = fragment;
        this.header = header;
        this.avatar = avatar;
        this.actionsContainer = actionsContainer;
        this.followButton = follow;
        this.qrCodeButton = qrCode;
    }
}
