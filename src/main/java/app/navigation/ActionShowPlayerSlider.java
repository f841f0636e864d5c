/*
 * Navigation directions for the player slider action with an int first and an optional params
 * bundle. The values sit in a map set by the constructor. getArguments copies them into a fresh
 * Bundle, and equals and hashCode compare first and params.
 */
package app.navigation;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;
import androidx.navigation.s_2;

import com.smile.android.R;

import java.io.Serializable;
import java.util.HashMap;

public class ActionShowPlayerSlider implements NavDirections {
	public final HashMap arguments = new HashMap();

	public ActionShowPlayerSlider(int first, Bundle params) {
		this.arguments.put("first", Integer.valueOf(first));
		// params may be null; it is still stored, so the params key is always present.
		this.arguments.put("params", params);
	}

	@Override
	public Bundle getArguments() {
		Bundle bundle = new Bundle();
		if (this.arguments.containsKey("first")) {
			bundle.putInt("first", ((Integer) this.arguments.get("first")).intValue());
		}

		if (this.arguments.containsKey("params")) {
			Bundle params = (Bundle) this.arguments.get("params");
			// Bundle implements Parcelable, so params are written with putParcelable. A null value
			// is written the same way, which keeps the key in the output bundle.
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

		return bundle;
	}

	@Override
	public int getActionId() {
		return R.id.action_show_player_slider;
	}

	public int getFirst() {
		// Unboxes the stored Integer, so it throws if the first key was removed from the public
		// map.
		return ((Integer) this.arguments.get("first")).intValue();
	}

	public Bundle getParams() {
		return (Bundle) this.arguments.get("params");
	}

	public boolean equals(Object object) {
		if (this == object)
			return true;
		if (object != null && getClass() == object.getClass()) {
			ActionShowPlayerSlider actionShowPlayerSlider = (ActionShowPlayerSlider) object;
			if (this.arguments.containsKey("first") != actionShowPlayerSlider.arguments.containsKey("first")) {
				return false;
			}
			if (getFirst() != actionShowPlayerSlider.getFirst()) {
				return false;
			}
			if (this.arguments.containsKey("params") != actionShowPlayerSlider.arguments.containsKey("params")) {
				return false;
			}
			// Bundle equality is delegated to Bundle.equals; two null params count as a match.
			if ((getParams() != null) ? !getParams().equals(actionShowPlayerSlider.getParams()) : (actionShowPlayerSlider.getParams() != null)) {
				return false;
			}
			return true;
		}
		return false;
	}

	public int hashCode() {
		int result = 31 + getFirst();
		// For first 0 and null params: result = 31, then 31 * (31 * 31 + 0) = 31 * 961 = 29791,
		// plus the player slider action id.
		return 31 * (31 * result + ((getParams() != null) ? getParams().hashCode() : 0)) + R.id.action_show_player_slider;
	}

	public String toString() {
		return android.support.v4.media.b_2.e("ActionShowPlayerSlider(actionId=", R.id.action_show_player_slider,
				"){first=").append(getFirst()).append(", params=").append(getParams()).append("}").toString();
	}
}
