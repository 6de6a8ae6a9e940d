/*
 * Retrofit callback that feeds a successful download body to DownloadClient, then closes both
 * onResponse and onFailure with onFinish.
 */
package app.net.download;

import java.io.IOException;

import app.module.common.download.DownloadClient;
import app.module.common.download.DownloadListener;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Hands a download's body to the client, then tells the listener it has finished, also when it
 * failed.
 */
public class DownloadCallback implements Callback<ResponseBody> {
    public final DownloadClient client;
    public final DownloadListener listener;

    public DownloadCallback(DownloadClient client, DownloadListener listener) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        // A non-2xx status or a missing body becomes an IOException naming the code, e.g. a 404
        // gives "HTTP 404".
        if (response.isSuccessful() && response.body() != null) {
            // read catches its own IOException and returns, so a broken stream still reaches
            // onFinish after onFail.
            client.read(response.body(), listener);
        } else {
            listener.onFail(new IOException("HTTP " + response.code()));
        }
        listener.onFinish();
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        listener.onFail(t);
        listener.onFinish();
    }
}
