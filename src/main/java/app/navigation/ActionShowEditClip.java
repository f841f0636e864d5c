/*
 * Navigation directions for the edit-clip action with a single int clip argument, kept in a map
 * and copied into a Bundle by getArguments.
 */
package app.navigation;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.smile.android.R;

import java.util.HashMap;

public class ActionShowEditClip implements NavDirections {
	public final HashMap arguments = new HashMap();

	public ActionShowEditClip(int clip) {
		// Every instance stores the clip key, so the containsKey comparison in equals matches
		// unless the public map is edited.
		this.arguments.put("clip", Integer.valueOf(clip));
	}

	@Override
	public Bundle getArguments() {
		Bundle bundle = new Bundle();
		if (this.arguments.containsKey("clip")) {
			bundle.putInt("clip", ((Integer) this.arguments.get("clip")).intValue());
		}
		return bundle;
	}

	@Override
	public int getActionId() {
		return R.id.action_show_edit_clip;
	}

	public int getClip() {
		return ((Integer) this.arguments.get("clip")).intValue();
	}

	public boolean equals(Object object) {
		if (this == object)
			return true;
		// Exact class match, so subclasses never compare equal.
		if (object != null && getClass() == object.getClass()) {
			ActionShowEditClip actionShowEditClip = (ActionShowEditClip) object;
			if (this.arguments.containsKey("clip") != actionShowEditClip.arguments.containsKey("clip"))
				return false;
			if (getClip() != actionShowEditClip.getClip())
				return false;
			return true;
		}
		return false;
	}

	public int hashCode() {
		// For clip 10 this is (31 + 10) * 31 = 1271, plus the edit-clip action id.
		return (31 + getClip()) * 31 + R.id.action_show_edit_clip;
	}

	public String toString() {
		return android.support.v4.media.b_2.e("ActionShowEditClip(actionId=", R.id.action_show_edit_clip, "){clip=")
				.append(getClip()).append("}").toString();
	}
}
