package app.wallpaper.toast;

import android.service.wallpaper.WallpaperService;
import android.widget.Toast;

/**
 * Shows the wallpaper preview's hint toast once the delay has passed. The service is
 * CommonWallpaperService (typed by its superclass so this class builds without it).
 */
public class ServiceToastRunnable implements Runnable {
    public final WallpaperService service;
    public final Toast toast;

    public ServiceToastRunnable(WallpaperService service, Toast toast) {
        this.service = service;
        this.toast = toast;
    }

    @Override
    public void run() {
        toast.show();
    }
}
