/*
 * Stand-in for Retrofit's Response (retrofit2.Response is not served here): the last of the reply
 * names (see oq.a0_2), so the one object each call delivers is also an ApiResponse of every family.
 */
package retrofit2;

import jp.c0_2;
import jp.d0;

public class Response<T> extends app.http.ApiResponse<T> {
    public Response(c0_2 raw, T body, d0 errorBody) {
        super(raw, body, errorBody);
    }
}
