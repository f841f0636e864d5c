/*
 * Stand-in for the Agora live-stream SDK's RtcEngine: there is no Agora service here, so the engine
 * only keeps the beauty effect it is given (0 is Agora's success code).
 */
package io.agora.rtc;

import io.agora.rtc.video.BeautyOptions;

public class RtcEngine {
    public boolean beautyEnabled;
    public BeautyOptions beautyOptions;

    public int setBeautyEffectOptions(boolean enabled, BeautyOptions options) {
        this.beautyEnabled = enabled;
        this.beautyOptions = options;
        return 0;
    }
}
