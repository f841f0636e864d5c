/*
 * Navigation directions for the messages action with a required title and an int thread id. The
 * constructor rejects a null title before storing anything. getArguments copies both values into a
 * Bundle, and equals and hashCode use the title and thread.
 */
package app.navigation;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.smile.android.R;

import java.util.HashMap;

public class ActionShowMessages implements NavDirections {
	public final HashMap arguments = new HashMap();

	public ActionShowMessages(String title, int thread) {
		if (title == null) {
			throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
		}
		this.arguments.put("title", title);
		this.arguments.put("thread", Integer.valueOf(thread));
	}

	@Override
	public Bundle getArguments() {
		Bundle bundle = new Bundle();
		if (this.arguments.containsKey("title")) {
			bundle.putString("title", (String) this.arguments.get("title"));
		}

		if (this.arguments.containsKey("thread")) {
			bundle.putInt("thread", ((Integer) this.arguments.get("thread")).intValue());
		}
		return bundle;
	}

	@Override
	public int getActionId() {
		return R.id.action_show_messages;
	}

	public String getTitle() {
		return (String) this.arguments.get("title");
	}

	public int getThread() {
		// Throws if the thread key was removed from the public map, since the value is unboxed.
		return ((Integer) this.arguments.get("thread")).intValue();
	}

	public boolean equals(Object object) {
		if (this == object)
			return true;
		if (object != null && getClass() == object.getClass()) {
			ActionShowMessages actionShowMessages = (ActionShowMessages) object;
			if (this.arguments.containsKey("title") != actionShowMessages.arguments.containsKey("title")) {
				return false;
			}
			// Null-aware comparison: two null titles match, though the constructor never stores a
			// null one.
			if ((getTitle() != null) ? !getTitle().equals(actionShowMessages.getTitle()) : (actionShowMessages.getTitle() != null)) {
				return false;
			}
			if (this.arguments.containsKey("thread") != actionShowMessages.arguments.containsKey("thread")) {
				return false;
			}
			// The last check returns directly, so once the titles match the result depends on the
			// thread ids alone.
			return (getThread() == actionShowMessages.getThread());
		}
		return false;
	}

	public int hashCode() {
		int i = ((getTitle() != null) ? getTitle().hashCode() : 0);
		// With a title hash of 0 and thread 7: 31 * (31 * 31 + 7) = 31 * 968 = 30008, plus the
		// messages action id; overflow wraps.
		return 31 * (31 * (i + 31) + getThread()) + R.id.action_show_messages;
	}

	public String toString() {
		return android.support.v4.media.b_2.e("ActionShowMessages(actionId=", R.id.action_show_messages, "){title=")
				.append(getTitle()).append(", thread=").append(getThread()).append("}").toString();
	}
}
