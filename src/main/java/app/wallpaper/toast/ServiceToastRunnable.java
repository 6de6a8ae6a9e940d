package app.wallpaper.toast;

import android.widget.Toast;

import com.lannevo.wallpaper.wallpaper.CommonWallpaperService;

/**
 * Shows the wallpaper preview's hint toast once the delay has passed.
 */
public class ServiceToastRunnable implements Runnable {
    public final CommonWallpaperService service;
    public final Toast toast;

    public ServiceToastRunnable(CommonWallpaperService service, Toast toast) {
        this.service = service;
        this.toast = toast;
    }

    @Override
    public void run() {
        toast.show();
    }
}
