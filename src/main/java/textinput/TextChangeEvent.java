/*
 * The text of an edit field after a change, as handed to the form callbacks that copy it into a
 * screen's state. The editable is null when the field has no text buffer.
 */
package textinput;

import android.text.Editable;
import android.widget.TextView;

public class TextChangeEvent {
    public final TextView view;
    public final Editable editable;

    public TextChangeEvent(TextView view, Editable editable) {
        this.view = view;
        this.editable = editable;
    }
}
