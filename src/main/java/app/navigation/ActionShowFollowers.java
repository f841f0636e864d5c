/*
 * Navigation directions for the followers action, carrying a user id and a following flag. The
 * constructor boxes both into a map, getArguments copies them into a Bundle, and equals compares
 * them field by field.
 */
package app.navigation;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.smile.android.R;

import java.util.HashMap;

public class ActionShowFollowers implements NavDirections {
	public final HashMap arguments = new HashMap();

	public ActionShowFollowers(int user, boolean following) {
		this.arguments.put("user", Integer.valueOf(user));
		this.arguments.put("following", Boolean.valueOf(following));
	}

	@Override
	public Bundle getArguments() {
		Bundle bundle = new Bundle();
		// Both values are boxed, so unboxing throws if a key has been removed from the public map.
		if (this.arguments.containsKey("user")) {
			bundle.putInt("user", ((Integer) this.arguments.get("user")).intValue());
		}

		if (this.arguments.containsKey("following")) {
			bundle.putBoolean("following", ((Boolean) this.arguments.get("following")).booleanValue());
		}
		return bundle;
	}

	@Override
	public int getActionId() {
		return R.id.action_show_followers;
	}

	public int getUser() {
		return ((Integer) this.arguments.get("user")).intValue();
	}

	public boolean getFollowing() {
		return ((Boolean) this.arguments.get("following")).booleanValue();
	}

	public boolean equals(Object object) {
		if (this == object)
			return true;
		if (object != null && getClass() == object.getClass()) {
			ActionShowFollowers actionShowFollowers = (ActionShowFollowers) object;
			if (this.arguments.containsKey("user") != actionShowFollowers.arguments.containsKey("user"))
				return false;
			// The user id is checked before the flag; a difference in either makes the directions
			// unequal.
			if (getUser() != actionShowFollowers.getUser())
				return false;
			if (this.arguments.containsKey("following") != actionShowFollowers.arguments.containsKey("following"))
				return false;
			if (getFollowing() != actionShowFollowers.getFollowing())
				return false;
			return true;
		}
		return false;
	}

	public int hashCode() {
		int i = 31 + getUser();
		// For user 2 with following true: i = 33, then 31 * (31 * 33 + 1) = 31 * 1024 = 31744,
		// plus the followers action id.
		return 31 * (31 * i + (getFollowing() ? 1 : 0)) + R.id.action_show_followers;
	}

	public String toString() {
		return android.support.v4.media.b_2.e("ActionShowFollowers(actionId=", R.id.action_show_followers, "){user=")
				.append(getUser()).append(", following=").append(getFollowing()).append("}").toString();
	}
}
