/* Stand-in for Retrofit's Response under the name the network.* callbacks use: the same reply as oq.ApiResponse (see oq.a0_2). */
package network;

import jp.c0_2;
import jp.d0;

public class ApiResponse<T> extends net.ApiResponse<T> {
    public ApiResponse(c0_2 raw, T body, d0 errorBody) {
        super(raw, body, errorBody);
    }
}
