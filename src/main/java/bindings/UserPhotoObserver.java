/* Shows the signed-in user's photo on the discover screen's "go live" entry, or the placeholder. */
package bindings;

import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;

import com.facebook.drawee.view.SimpleDraweeView;
import com.smile.android.R;
import com.smile.android.data.models.User;

/**
 * Shows a user's photo in the given Fresco view whenever the observed user changes, using the
 * bundled placeholder drawable instead when there is no user or no photo.
 */
public final class UserPhotoObserver implements Observer<User> {
    public final View root;
    public final SimpleDraweeView photo;

    public UserPhotoObserver(View root, SimpleDraweeView photo) {
        this.root = root;
        this.photo = photo;
    }

    @Override
    public void onChanged(User user) {
        // Null and empty photo strings both fall back, so setImageURI only ever gets a non-empty
        // value.
        if (user == null || TextUtils.isEmpty(user.photo)) {
            photo.setActualImageResource(R.drawable.user_placeholder);
        } else {
            photo.setImageURI(user.photo);
        }
    }
}
