/*
 * Stand-in for Fresco's BaseControllerListener under its obfuscated name: a real
 * com.facebook.drawee.controller.BaseControllerListener whose submit and final-image calls are
 * handed on to the obfuscated d and b that the decompiled subclasses override.
 */
package i7;

import android.graphics.drawable.Animatable;

import com.facebook.drawee.controller.BaseControllerListener;

public class e_2 extends BaseControllerListener<Object> {
    @Override
    public void onSubmit(String id, Object callerContext) {
        d(id, callerContext);
    }

    @Override
    public void onFinalImageSet(String id, Object imageInfo, Animatable animatable) {
        b(id, imageInfo, animatable);
    }

    public void b(String id, Object imageInfo, Animatable animatable) {
    }

    public void d(String id, Object callerContext) {
    }
}
