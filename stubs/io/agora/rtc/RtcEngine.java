/*
 * Stand-in for the Agora live-stream SDK's RtcEngine: there is no Agora service here, so the engine
 * only keeps the beauty effect it is given (0 is Agora's success code), and the view it creates for
 * the local video shows a plain frame, as there is no camera device.
 */
package io.agora.rtc;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.TextureView;

import io.agora.rtc.video.BeautyOptions;

public class RtcEngine {
    public boolean beautyEnabled;
    public BeautyOptions beautyOptions;

    public int setBeautyEffectOptions(boolean enabled, BeautyOptions options) {
        this.beautyEnabled = enabled;
        this.beautyOptions = options;
        return 0;
    }

    public static TextureView CreateTextureView(Context context) {
        return new TextureView(context) {
            @Override
            public Bitmap getBitmap() {
                Bitmap frame = Bitmap.createBitmap(Math.max(1, getWidth()), Math.max(1, getHeight()), Bitmap.Config.ARGB_8888);
                frame.eraseColor(Color.GRAY);
                return frame;
            }
        };
    }
}
