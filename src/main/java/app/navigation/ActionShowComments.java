/*
 * Navigation directions for the comments action carrying one int clip, stored in a map and copied
 * into a Bundle under the key clip.
 */
package app.navigation;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.smile.android.R;

import java.util.HashMap;

public class ActionShowComments implements NavDirections {
	public final HashMap arguments = new HashMap();

	public ActionShowComments(int clip) {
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
		return R.id.action_show_comments;
	}

	public int getClip() {
		// Unboxes the stored Integer, so it throws if the clip key was removed from the public
		// map.
		return ((Integer) this.arguments.get("clip")).intValue();
	}

	public boolean equals(Object object) {
		if (this == object)
			return true;
		if (object != null && getClass() == object.getClass()) {
			ActionShowComments actionShowComments = (ActionShowComments) object;
			if (this.arguments.containsKey("clip") != actionShowComments.arguments.containsKey("clip"))
				return false;
			// Only the clip value decides equality, since both instances share the same action id.
			if (getClip() != actionShowComments.getClip())
				return false;
			return true;
		}
		return false;
	}

	public int hashCode() {
		// For clip 5 this is (31 + 5) * 31 = 1116, plus the comments action id.
		return (31 + getClip()) * 31 + R.id.action_show_comments;
	}

	public String toString() {
		return android.support.v4.media.b_2.e("ActionShowComments(actionId=", R.id.action_show_comments, "){clip=")
				.append(getClip()).append("}").toString();
	}
}
