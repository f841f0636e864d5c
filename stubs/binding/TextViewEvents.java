/*
 * Stand-in for the view-binding library's text-view events under a renamed name: textChanges
 * turns a TextView's edits into a TextChangeObservable.
 */
package binding;

import android.widget.TextView;

import observables.TextChangeObservable;

public final class TextViewEvents {
    private TextViewEvents() {
    }

    public static TextChangeObservable textChanges(TextView view) {
        return new TextChangeObservable(view);
    }
}
