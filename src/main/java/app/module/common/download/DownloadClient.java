package app.module.common.download;

import java.io.IOException;
import java.io.InputStream;

import okhttp3.ResponseBody;

/**
 * Reads download bodies through to their end. The speed test only needs the traffic, so nothing is
 * kept.
 */
public class DownloadClient {

    public static DownloadClient instance;

    public static synchronized DownloadClient getInstance() {
        if (instance == null) {
            instance = new DownloadClient();
        }
        return instance;
    }

    public void read(ResponseBody body, DownloadListener listener) {
        long total = body.contentLength();
        long read = 0;
        try (InputStream in = body.byteStream()) {
            byte[] buffer = new byte[8192];
            int count;
            while ((count = in.read(buffer)) != -1) {
                read += count;
                listener.onProgress(read, total);
            }
        } catch (IOException e) {
            listener.onFail(e);
        }
    }
}
