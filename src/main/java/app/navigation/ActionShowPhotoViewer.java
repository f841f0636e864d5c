/*
 * Navigation directions for the photo viewer action, carrying a required title and a required Uri.
 * The constructor stores each value only after its own null check. getArguments copies them into a
 * Bundle, and equals and hashCode combine both values with the action id.
 */
package app.navigation;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;
import androidx.navigation.s_2;

import com.smile.android.R;

import java.io.Serializable;
import java.util.HashMap;

public class ActionShowPhotoViewer implements NavDirections {
	public final HashMap arguments = new HashMap();

	public ActionShowPhotoViewer(String title, Uri url) {
		if (title == null) {
			throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
		}
		this.arguments.put("title", title);
		// The title is stored before the url check, so a null url throws after the title is
		// already in the map; either way the instance is never returned.
		if (url == null) {
			throw new IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.");
		}
		this.arguments.put("url", url);
	}

	@Override
	public Bundle getArguments() {
		Bundle bundle = new Bundle();
		if (this.arguments.containsKey("title")) {
			bundle.putString("title", (String) this.arguments.get("title"));
		}

		if (this.arguments.containsKey("url")) {
			Uri uri = (Uri) this.arguments.get("url");
			// Uri implements Parcelable, so the url is written with putParcelable under the key
			// url.
			if (Parcelable.class.isAssignableFrom(Uri.class) || uri == null) {
				bundle.putParcelable("url", Parcelable.class.cast(uri));

			} else {
				if (!Serializable.class.isAssignableFrom(Uri.class)) {
					throw new UnsupportedOperationException(s_2.b(Uri.class, new StringBuilder(),
							" must implement Parcelable or Serializable or must be an Enum."));
				}
				bundle.putSerializable("url", Serializable.class.cast(uri));
			}
		}
		return bundle;
	}

	@Override
	public int getActionId() {
		return R.id.action_show_photo_viewer;
	}

	public String getTitle() {
		return (String) this.arguments.get("title");
	}

	public Uri getUrl() {
		return (Uri) this.arguments.get("url");
	}

	public boolean equals(Object object) {
		if (this == object)
			return true;
		// Exact class match; subclasses never compare equal.
		if (object != null && getClass() == object.getClass()) {
			ActionShowPhotoViewer actionShowPhotoViewer = (ActionShowPhotoViewer) object;
			if (this.arguments.containsKey("title") != actionShowPhotoViewer.arguments.containsKey("title")) {
				return false;
			}
			if ((getTitle() != null) ? !getTitle().equals(actionShowPhotoViewer.getTitle()) : (actionShowPhotoViewer.getTitle() != null)) {
				return false;
			}
			if (this.arguments.containsKey("url") != actionShowPhotoViewer.arguments.containsKey("url")) {
				return false;
			}
			// Uri equality is delegated to Uri.equals, with a null check that mirrors the title
			// comparison.
			if ((getUrl() != null) ? !getUrl().equals(actionShowPhotoViewer.getUrl()) : (actionShowPhotoViewer.getUrl() != null)) {
				return false;
			}
			return true;
		}
		return false;
	}

	public int hashCode() {
		int titleHash = ((getTitle() != null) ? getTitle().hashCode() : 0);
		// With title hash t and url hash u the result is 31 * (31 * (t + 31) + u) plus the action
		// id; for t = 1 and u = 2 that is 31 * 994 = 30814 plus the id.
		return 31 * (31 * (titleHash + 31) + ((getUrl() != null) ? getUrl().hashCode() : 0)) + R.id.action_show_photo_viewer;
	}

	public String toString() {
		return android.support.v4.media.b_2.e("ActionShowPhotoViewer(actionId=", R.id.action_show_photo_viewer,
				"){title=").append(getTitle()).append(", url=").append(getUrl()).append("}").toString();
	}
}
