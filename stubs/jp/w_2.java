/* Stand-in for OkHttp's MultipartBody under its obfuscated name: c_2 is one Part, handing on to okhttp3.MultipartBody.Part. */
package jp;

import okhttp3.MultipartBody;

public final class w_2 {
    private w_2() {
    }

    public static final class c_2 {
        public final MultipartBody.Part part;

        public c_2(MultipartBody.Part part) {
            this.part = part;
        }
    }
}
