package app.wallpaper.toast;

import android.widget.Toast;

import com.lannevo.wallpaper.wallpaper.CommonWallpaperService;

/**
 * Shows the wallpaper preview's hint toast once the delay has passed.
 */
public class ServiceToastRunnable implements Runnable {
    public final Toast toast;

    public ServiceToastRunnable(CommonWallpaperService service, Toast toast) {
        this.toast = toast;
    }

    @Override
    public void run() {
        toast.show();
    }
}
