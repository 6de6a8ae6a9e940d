package com.lannevo.wallpaper.wallpaper;

import android.app.WallpaperManager;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.service.wallpaper.WallpaperService;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.Toast;

import com.airbnb.lottie.LottieAnimationView;
import com.cj.xcleaner.MainApp;
import com.cj.xcleaner.R;
import com.cj.xcleaner.ui.MainAct;
import com.lannevo.ads.AdsLog;
import com.lannevo.ads.AdsUtils;
import com.lannevo.ads.intent.IntentUtils;
import com.lannevo.ads.utils.PhoneInfoUtil;
import com.lannevo.ads.utils.RomUtil;

import ads.lottie.util.AdUtils;
import app.wallpaper.toast.ServiceToastRunnable;

public class CommonWallpaperService extends WallpaperService {

    public class WallpaperEngine extends WallpaperService.Engine {

        public WallpaperEngine() {
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            AdsLog.d("ResetWallpaperService onVisibilityChanged,visible=" + visible);
        }

        @Override
        public void onSurfaceCreated(SurfaceHolder holder) {
            super.onSurfaceCreated(holder);
            AdsLog.d("ResetWallpaperService onSurfaceCreated");
            previewToast:
            if (isPreview()) {
                Toast toast = new Toast(MainApp.instance);
                if (RomUtil.isHuaWei()) {
                    if (Build.VERSION.SDK_INT == 27 && !"JSN-AL00".equals(PhoneInfoUtil.getCommonPhoneInfos(AdsUtils.getContext()).get("model"))) {
                        View view = LayoutInflater.from(MainApp.instance).inflate(R.layout.animation_wallpaper_lottie_view, null);
                        LottieAnimationView image = view.findViewById(R.id.icon);
                        image.setImageAssetsFolder("bz_fill/");
                        image.setAnimation("bz_hand.json");
                        image.playAnimation();
                        toast.setView(view);
                        toast.setGravity(Gravity.BOTTOM | Gravity.CENTER, AdUtils.dp2px(MainApp.instance, 40.0), 0);
                        toast.setDuration(Toast.LENGTH_LONG);
                        new Handler().postDelayed(new ServiceToastRunnable(CommonWallpaperService.this, toast), 1000);
                        AdsLog.d("Wallpaper is Preview");
                        break previewToast;
                    }
                } else {
                    if (RomUtil.isMiui()) {
                        View view = LayoutInflater.from(MainApp.instance).inflate(R.layout.animation_wallpaper_lottie_view, null);
                        LottieAnimationView image = view.findViewById(R.id.icon);
                        image.setImageAssetsFolder("bz_fill/");
                        image.setAnimation("bz_hand.json");
                        image.playAnimation();
                        toast.setView(view);
                        toast.setGravity(Gravity.RIGHT | Gravity.TOP, 0, AdUtils.dp2px(MainApp.instance, 2.0));
                        toast.setDuration(Toast.LENGTH_LONG);
                        new Handler().postDelayed(new ServiceToastRunnable(CommonWallpaperService.this, toast), 1000);
                        AdsLog.d("Wallpaper is Preview");
                        break previewToast;
                    }
                    if (RomUtil.isSamsung()) {
                        View view = LayoutInflater.from(MainApp.instance).inflate(R.layout.animation_wallpaper_lottie_view, null);
                        LottieAnimationView image = view.findViewById(R.id.icon);
                        image.setImageAssetsFolder("bz_fill/");
                        image.setAnimation("bz_hand.json");
                        image.playAnimation();
                        toast.setView(view);
                        toast.setGravity(Gravity.BOTTOM | Gravity.CENTER, AdUtils.dp2px(MainApp.instance, 40.0), 0);
                        toast.setDuration(Toast.LENGTH_LONG);
                        new Handler().postDelayed(new ServiceToastRunnable(CommonWallpaperService.this, toast), 1000);
                        AdsLog.d("Wallpaper is Preview");
                        break previewToast;
                    }
                }
                View view = LayoutInflater.from(MainApp.instance).inflate(R.layout.animation_wallpaper_lottie_viewb, null);
                LottieAnimationView image = view.findViewById(R.id.icon);
                image.setImageAssetsFolder("bz_fill/");
                image.setAnimation("bz_hand.json");
                image.playAnimation();
                toast.setView(view);
                toast.setGravity(Gravity.BOTTOM | Gravity.CENTER, AdUtils.dp2px(MainApp.instance, 40.0), 0);
                toast.setDuration(Toast.LENGTH_LONG);
                new Handler().postDelayed(new ServiceToastRunnable(CommonWallpaperService.this, toast), 1000);
                AdsLog.d("Wallpaper is Preview");
            } else {
                AdsLog.d("Wallpaper is not Preview");
            }

            Canvas canvas = holder.lockCanvas();
            int w = 0;
            int h = 0;
            Bitmap bitmap = null;
            if (canvas != null) {
                w = canvas.getWidth();
                h = canvas.getHeight();

                if (isPreview()) {
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inSampleSize = 1;
                    options.inPreferredConfig = Bitmap.Config.RGB_565;
                    try {
                        int wall_pager_res = 0;
                        Resources res = AdsUtils.getContext().getResources();
                        if (RomUtil.isHuaWei()) {
                            if (Build.VERSION.SDK_INT == 27 && !"JSN-AL00".equals(PhoneInfoUtil.getCommonPhoneInfos(AdsUtils.getContext()).get("model"))) {
                                wall_pager_res = R.drawable.phone_wallpager;
                            } else {
                                wall_pager_res = R.drawable.lege_wallpager;
                            }
                        } else if (RomUtil.isMiui()) {

                            if (Build.VERSION.SDK_INT == 28 || Build.VERSION.SDK_INT == 27) {
                                wall_pager_res = R.drawable.phone_wallpager;
                            } else {
                                wall_pager_res = R.drawable.lege_wallpager;
                            }

                        } else if (RomUtil.isSamsung()) {
                            wall_pager_res = R.drawable.phone_wallpager;
                        } else {
                            wall_pager_res = R.drawable.lege_wallpager;
                        }
                        bitmap = BitmapFactory.decodeResource(res, wall_pager_res, options);
                    } catch (Throwable e) {
                    }

                } else {
                    try {
                        WallpaperManager wm = WallpaperManager.getInstance(AdsUtils.getContext());
                        Drawable d = wm.getDrawable();
                        bitmap = ((BitmapDrawable) d).getBitmap();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            if (canvas != null && bitmap != null && !bitmap.isRecycled()) {
                Bitmap myBitmap = Bitmap.createScaledBitmap(bitmap, w, h, true);
                canvas.drawBitmap(myBitmap, 0, 0, new Paint());
                try {
                holder.unlockCanvasAndPost(canvas);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (canvas != null) {
                AdsLog.d("ResetWallpaperService Bitmap is null");
                canvas.drawColor(Color.BLACK);
                try {
                holder.unlockCanvasAndPost(canvas);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            super.onSurfaceChanged(holder, format, width, height);
        }

        @Override
        public void onSurfaceDestroyed(SurfaceHolder holder) {
            super.onSurfaceDestroyed(holder);
            if (isPreview() && RomUtil.isOppo()) {
                Context context = AdsUtils.getContext();
                IntentUtils.startActivitySafe(context, MainAct.class);
            }
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        AdsLog.d("CleanWallpaperService onCreate");

    }

    @Override
    public Engine onCreateEngine() {
        return new WallpaperEngine();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
