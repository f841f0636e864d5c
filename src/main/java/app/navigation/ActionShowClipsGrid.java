/*
 * Navigation directions for the clips grid action, carrying a required title, an optional params
 * bundle and an ads flag. The values live in a map filled by the constructor. getArguments copies
 * them into a fresh Bundle under the same keys, and equals and hashCode compare the same three
 * values.
 */
package app.navigation;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;
import androidx.navigation.s_2;

import com.smile.android.R;

import java.io.Serializable;
import java.util.HashMap;

public class ActionShowClipsGrid implements NavDirections {
	/**
	 * Public and mutable; the constructor always puts all three keys, so the containsKey checks
	 * below only differ if something edits this map afterwards.
	 */
	public final HashMap arguments = new HashMap();

	public ActionShowClipsGrid(String title, Bundle params, boolean ads) {
		// The null check runs before anything is stored, so a rejected call leaves no partial
		// arguments.
		if (title == null) {
			throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
		}
		this.arguments.put("title", title);
		this.arguments.put("params", params);
		this.arguments.put("ads", Boolean.valueOf(ads));
	}

	@Override
	public Bundle getArguments() {
		Bundle bundle = new Bundle();
		if (this.arguments.containsKey("title")) {
			bundle.putString("title", (String) this.arguments.get("title"));
		}

		if (this.arguments.containsKey("params")) {
			Bundle params = (Bundle) this.arguments.get("params");
			// Bundle implements Parcelable, so params are written with putParcelable. A null
			// params is written the same way, leaving the key present with a null value.
			if (Parcelable.class.isAssignableFrom(Bundle.class) || params == null) {
				bundle.putParcelable("params", Parcelable.class.cast(params));

			} else {
				if (!Serializable.class.isAssignableFrom(Bundle.class)) {
					throw new UnsupportedOperationException(s_2.b(Bundle.class, new StringBuilder(),
							" must implement Parcelable or Serializable or must be an Enum."));
				}
				bundle.putSerializable("params", Serializable.class.cast(params));
			}
		}
		if (this.arguments.containsKey("ads")) {
			bundle.putBoolean("ads", ((Boolean) this.arguments.get("ads")).booleanValue());
		}
		return bundle;
	}

	@Override
	public int getActionId() {
		return R.id.action_show_clips_grid;
	}

	public String getTitle() {
		return (String) this.arguments.get("title");
	}

	public Bundle getParams() {
		return (Bundle) this.arguments.get("params");
	}

	public boolean getAds() {
		// Unboxes the stored Boolean, so it throws if the ads key has been removed from the map.
		return ((Boolean) this.arguments.get("ads")).booleanValue();
	}

	@Override
	public boolean equals(Object object) {
		if (this == object)
			return true;
		// Exact class match, so a subclass instance never equals this one.
		if (object != null && getClass() == object.getClass()) {
			ActionShowClipsGrid actionShowClipsGrid = (ActionShowClipsGrid) object;
			if (this.arguments.containsKey("title") != actionShowClipsGrid.arguments.containsKey("title")) {
				return false;
			}
			if ((getTitle() != null) ? !getTitle().equals(actionShowClipsGrid.getTitle()) : (actionShowClipsGrid.getTitle() != null)) {
				return false;
			}
			if (this.arguments.containsKey("params") != actionShowClipsGrid.arguments.containsKey("params")) {
				return false;
			}
			if ((getParams() != null) ? !getParams().equals(actionShowClipsGrid.getParams()) : (actionShowClipsGrid.getParams() != null)) {
				return false;
			}
			if (this.arguments.containsKey("ads") != actionShowClipsGrid.arguments.containsKey("ads")) {
				return false;
			}
			return (getAds() == actionShowClipsGrid.getAds());
		}
		return false;
	}

	@Override
	public int hashCode() {
		// Worked example: null title, null params and ads true give 31 * 31 = 961, then 961 * 31 +
		// 1 = 29792, then 29792 * 31 = 923552, plus the action id; int overflow wraps silently.
		int result = (((getTitle() != null) ? getTitle().hashCode() : 0) + 31) * 31;
		int params = (getParams() != null) ? getParams().hashCode() : 0;
		return ((((result + params) * 31) + (getAds() ? 1 : 0)) * 31) + R.id.action_show_clips_grid;
	}

	public String toString() {
		return android.support.v4.media.b_2.e("ActionShowClipsGrid(actionId=", R.id.action_show_clips_grid,
				"){title=").append(getTitle()).append(", params=").append(getParams()).append(", ads=")
				.append(getAds()).append("}").toString();
	}
}
