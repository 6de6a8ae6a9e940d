package app.net.download;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface DownloadApi {

    /** Streamed, so the body is read as it arrives rather than held in memory. */
    @Streaming
    @GET
    Call<ResponseBody> download(@Url String url);
}
