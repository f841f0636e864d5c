/*
 * Bottom sheet that shows one user's profile: id, name, location, level, counts and photo. It
 * offers a follow toggle and, when canModerate is set, block and kick buttons. user and
 * canModerate are public fields that must be set before the view is created, because onViewCreated
 * reads them at once; the sheet saves them and restores them when it is recreated. host is what
 * UserProfileCallback notifies. The three button views are kept
 * as fields, and the click listeners receive this sheet.
 */
package app.ui2;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.smile.android.R;
import com.smile.android.activities.ChatEvents;
import com.smile.android.data.models.User;

import app.listeners.BlockClickListener;
import app.listeners.FollowClickListener;
import app.listeners.KickClickListener;
import app.listeners.MultiActionClickListener;

public class UserProfileBottomSheet extends BottomSheetDialogFragment {
	public static final int DEFAULT_REQUEST = 0;
	public ChatEvents host;
	public User user;
	public TextView followToggle;
	public TextView blockButton;
	public TextView kickButton;
	public boolean canModerate;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Recreated by the system, the sheet takes its user and rights back from its saved state
		// and its host from the activity.
		if (savedInstanceState != null) {
			user = savedInstanceState.getParcelable("user");
			canModerate = savedInstanceState.getBoolean("can_moderate");
			host = (ChatEvents) requireActivity();
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putParcelable("user", user);
		outState.putBoolean("can_moderate", canModerate);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.bottom_sheet_user_profile, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		((TextView) getView().findViewById(R.id.user_id)).setText(String.valueOf(user.id));
		((TextView) getView().findViewById(R.id.user_name)).setText(String.valueOf(user.name));

		TextView locationView = getView().findViewById(R.id.user_location);
		String location = user.location;
		// A null location shows "-"; an empty string is shown as it is.
		locationView.setText(location == null ? "-" : location);

		TextView levelView = getView().findViewById(R.id.user_lvl);
		User.UserLevel level = user.level;
		// A missing level also falls back to "-".
		levelView.setText(level != null ? level.name : "-");

		((TextView) getView().findViewById(R.id.user_followers)).setText(String.valueOf(user.followersCount));
		((TextView) getView().findViewById(R.id.user_clips)).setText(String.valueOf(user.clipsCount));
		((TextView) getView().findViewById(R.id.user_likes)).setText(String.valueOf(user.likesCount));

		followToggle = getView().findViewById(R.id.follow_toggle);
		blockButton = getView().findViewById(R.id.block_btn);
		kickButton = getView().findViewById(R.id.kick_btn);

		ImageView avatarView = getView().findViewById(R.id.user_img);
		// TextUtils.isEmpty covers both null and empty, so either case shows the built-in drawable
		// instead of parsing a URI.
		if (TextUtils.isEmpty(user.photo)) {
			avatarView.setImageResource(R.drawable.placeholder_avatar);
		} else {
			avatarView.setImageURI(Uri.parse(user.photo));
		}

		// The follow label is picked from followed(). The block label changes to unblock only when
		// dynamicBlocked is set; otherwise it keeps the text from the layout.
		followToggle.setText(user.followed() ? R.string.unfollow_label : R.string.follow_label);
		if (user.dynamicBlocked) {
			blockButton.setText(R.string.unblock_label);
		}

		followToggle.setOnClickListener(new FollowClickListener(this, 1));

		// Without moderation rights the block and kick buttons keep their layout visibility and
		// get no listeners.
		if (canModerate) {
			blockButton.setVisibility(View.VISIBLE);
			kickButton.setVisibility(View.VISIBLE);

			blockButton.setOnClickListener(new BlockClickListener(this, 3));
			kickButton.setOnClickListener(new KickClickListener(this, 4));
		}

		getView().findViewById(R.id.btn_close).setOnClickListener(new MultiActionClickListener(this, 4));
	}
}
