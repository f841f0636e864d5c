/*
 * Stand-in for Fresco's OkHttp network fetcher under its obfuscated name: Fresco's image pipeline
 * downloads images through the app's OkHttp client (okhttp3, from jp.x_2). A cancelled image
 * request cancels its call.
 */
package s7;

import com.facebook.imagepipeline.image.EncodedImage;
import com.facebook.imagepipeline.producers.BaseNetworkFetcher;
import com.facebook.imagepipeline.producers.BaseProducerContextCallbacks;
import com.facebook.imagepipeline.producers.Consumer;
import com.facebook.imagepipeline.producers.FetchState;
import com.facebook.imagepipeline.producers.NetworkFetcher;
import com.facebook.imagepipeline.producers.ProducerContext;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads each image URI with a plain GET through the app's OkHttp client, then hands Fresco's
 * callback either the body stream or the failure; a cancelled image request cancels the call.
 * Unlike Fresco's own OkHttp fetcher, this stub records no fetch timings and sends no Range header
 * for partial requests.
 */
public class c_2 extends BaseNetworkFetcher<FetchState> {
    public final OkHttpClient client;

    public c_2(jp.x_2 httpClient) {
        this.client = httpClient.client;
    }

    @Override
    public FetchState createFetchState(Consumer<EncodedImage> consumer, ProducerContext context) {
        return new FetchState(consumer, context);
    }

    @Override
    public void fetch(FetchState fetchState, final NetworkFetcher.Callback callback) {
        Request request = new Request.Builder().url(fetchState.getUri().toString()).get().build();
        final Call call = client.newCall(request);
        fetchState.getContext().addCallbacks(new BaseProducerContextCallbacks() {
            @Override
            public void onCancellationRequested() {
                call.cancel();
            }
        });
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                ResponseBody body = response.body();
                try {
                    if (!response.isSuccessful() || body == null) {
                        callback.onFailure(new IOException("Unexpected HTTP code " + response.code()));
                        return;
                    }
                    long length = body.contentLength();
                    callback.onResponse(body.byteStream(), length < 0 || length > Integer.MAX_VALUE ? -1 : (int) length);
                } catch (Exception e) {
                    callback.onFailure(e);
                } finally {
                    if (body != null) {
                        body.close();
                    }
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                if (call.isCanceled()) {
                    callback.onCancellation();
                } else {
                    callback.onFailure(e);
                }
            }
        });
    }
}
