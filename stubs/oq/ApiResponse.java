/*
 * Stand-in for Retrofit's Response under the name the oq.ApiCallback callbacks use: the reply with
 * readable names, raw (also rawResponse) for the OkHttp response with its code, body and errorBody.
 */
package oq;

import jp.c0_2;
import jp.d0;

public class ApiResponse<T> extends a0_2<T> {
    public final c0_2 raw;
    public final c0_2 rawResponse;
    public final T body;
    public final d0 errorBody;

    public ApiResponse(c0_2 raw, T body, d0 errorBody) {
        super(raw, body, errorBody);
        this.raw = raw;
        this.rawResponse = raw;
        this.body = body;
        this.errorBody = errorBody;
    }

    public boolean isSuccessful() {
        return a();
    }
}
