/*
 * Runtime permissions for a fragment: checks whether they are held, asks for them, and once the
 * user grants all of a request's permissions runs the fragment's method marked
 * @OnPermissionGranted with that request code.
 */
package permissions;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.lang.reflect.Method;

public final class PermissionHelper {
    private PermissionHelper() {
    }

    public static boolean hasPermissions(Context context, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /** Asks for the permissions; the rationale is what the request is for. */
    public static void requestPermissions(Fragment fragment, String rationale, int requestCode, String... permissions) {
        if (hasPermissions(fragment.requireContext(), permissions)) {
            runGranted(fragment, requestCode);
        } else {
            fragment.requestPermissions(permissions, requestCode);
        }
    }

    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults, Object receiver) {
        if (grantResults.length == 0) {
            return;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return;
            }
        }
        runGranted(receiver, requestCode);
    }

    private static void runGranted(Object receiver, int requestCode) {
        for (Method method : receiver.getClass().getDeclaredMethods()) {
            OnPermissionGranted granted = method.getAnnotation(OnPermissionGranted.class);
            if (granted != null && granted.value() == requestCode && method.getParameterTypes().length == 0) {
                try {
                    method.setAccessible(true);
                    method.invoke(receiver);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }
}
