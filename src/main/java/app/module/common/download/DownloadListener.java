package app.module.common.download;

/**
 * Hears one download. Every method has an empty body, so callers override only what they need.
 */
public class DownloadListener {

    /** bytes read so far, and the body's length (-1 when the server does not say) */
    public void onProgress(long read, long total) {
    }

    public void onFail(Throwable error) {
    }

    /** Called last, whether the body was read to its end or the download failed. */
    public void onFinish() {
    }
}
