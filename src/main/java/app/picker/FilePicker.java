/*
 * Lets the user pick a file of a given type with the system picker; the chosen file comes back to
 * the activity's onActivityResult under the request code.
 */
package app.picker;

import android.app.Activity;
import android.content.Intent;

public final class FilePicker {

    public static void pickFile(Activity activity, int requestCode, String mimeType) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType(mimeType);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        activity.startActivityForResult(Intent.createChooser(intent, null), requestCode);
    }
}
