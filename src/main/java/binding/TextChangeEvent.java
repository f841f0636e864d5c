/*
 * The text of an edit field after a change, under the name binding.TextChangeEvent: the same event
 * as editing.TextChangeEvent.
 */
package binding;

import android.text.Editable;
import android.widget.TextView;

public class TextChangeEvent extends editing.TextChangeEvent {
    public TextChangeEvent(TextView view, Editable editable) {
        super(view, editable);
    }
}
