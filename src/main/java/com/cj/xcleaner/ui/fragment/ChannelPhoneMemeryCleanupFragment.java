/*
 * Shows a memory-cleanup screen whose look switches between a red "needs cleaning" state and a
 * blue "optimized" state. onAttach keeps the hosting MainAct. onCreateView inflates the views,
 * sizes the Lottie wave from the screen height and styles everything from needNowClear, starting a
 * CleanupProgressTask thread in the red state. onResume then recomputes needNowClear from the
 * stored last-cleanup time and restyles through buildComplete. Progress arrives as messages on
 * UITaskHandler, whose what value is written into MainAct.progressPercent and the percent label,
 * so buildComplete can later show the last value again.
 */
package com.cj.xcleaner.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.cj.xcleaner.R;
import com.cytalia.uicommon.base.BaseFragment;
import com.cj.xcleaner.ui.MainAct;
import com.cj.xcleaner.ui.view.ProgressView;

import app.ui.handlers.CleanupProgressTask;
import app.ui.handlers.MemoryCleanupClickListener;
import ads.lottie.util.AdUtils;

/**
 * 手机内存清理页
 */
public class ChannelPhoneMemeryCleanupFragment extends BaseFragment {
    public View rootView;
    public ImageView spinnerImage;
    public ProgressView progressView;
    public TextView disk_status;
    public LottieAnimationView waveView;
    public TextView start;
    public ImageView pciture;
    public ImageView need_pciture;
    /**
     * Set only when the host context is a MainAct; otherwise it stays null, yet onCreateView,
     * buildComplete, checkNeedNowClear and UITaskHandler all pass it on or dereference it.
     */
    public MainAct activity;
    public TextView cleanBtn;
    public TextView percent;
    public Message message;
    public boolean isbuildcomplete=false;
public  boolean isalive=true;

    public ChannelPhoneMemeryCleanupFragment() {
        // 消息 0 时刷新显示
        new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == 0) {
                    ChannelPhoneMemeryCleanupFragment.callBuildComplete(ChannelPhoneMemeryCleanupFragment.this);
                }
            }
        };
    }

    /**
     * Static forwarders that let other classes trigger a restyle or a recheck of needNowClear;
     * each one just calls the matching instance method.
     */
    public static void callBuildComplete(ChannelPhoneMemeryCleanupFragment fragment) {
        fragment.buildComplete();
    }

    public static void callCheckNeedNowClear(ChannelPhoneMemeryCleanupFragment fragment) {
        fragment.checkNeedNowClear();
    }

@Override
public void onAttach(@NonNull Context context) {
    super.onAttach(context);
    if(context instanceof MainAct){
        this.activity=(MainAct)context;
    }

}



    @Override
    public void onDestroy() {
        super.onDestroy();
        isalive=false;
    }

    public  int progress=0;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.channel_phone_memery_cleanup_item, container, false);


        spinnerImage = rootView.findViewById(R.id.des);
        progressView = rootView.findViewById(R.id.progress);
        progressView.setMaxCount(100);



        waveView = rootView.findViewById(R.id.boat_animation_view);
        // pscale is a height in dp for the wave, growing as the screen gets shorter than 2147 and
        // shrinking as it gets taller. For a height of 1920: (2147-1920)/3 + 115 - 0.5 ≈ 190.2.
        // For exactly 2147, excess is 0, giving 115. For 2400, excess ≈ 84.3, giving 115 - 84.3 +
        // 0.5 ≈ 31.2. From 2492 up, excess reaches 115 and the wave gets height 0.
        float pscale;
        if (AdUtils.getScreenHeight(activity)<2147){
            pscale=(2147- AdUtils.getScreenHeight(activity))/3f+115f-0.5f;
        }else {
          float excess=(AdUtils.getScreenHeight(activity)-2147)/3f;
          if (115f>excess){
              if (excess==0){
                  pscale=115f;
              }else {
                  pscale=115f -excess+0.5f;
              }

          }else {
              pscale=0;
          }
        }

        System.out.println("屏幕宽高： "+ pscale);
        // The wave spans the full screen width and is pscale tall after conversion from dp to
        // pixels; the rules pin it directly above the cleanup button, centered.
        RelativeLayout.LayoutParams lotLayoutParams = new RelativeLayout.LayoutParams(AdUtils.getScreenWidth(activity), AdUtils.dp2px(activity, pscale));
        lotLayoutParams.addRule(RelativeLayout.ABOVE, R.id.cleanup);
        lotLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);

        waveView.setLayoutParams(lotLayoutParams);

        start = rootView.findViewById(R.id.start);
        disk_status = rootView.findViewById(R.id.disk_status);
        percent = rootView.findViewById(R.id.percent);
        cleanBtn = rootView.findViewById(R.id.cleanup);

        pciture = rootView.findViewById(R.id.pciture);
        need_pciture = rootView.findViewById(R.id.need_pciture);


        MemoryCleanupClickListener clickListener=new MemoryCleanupClickListener(this);

        // needNowClear is recomputed only in onResume or through callCheckNeedNowClear. onResume
        // runs after onCreateView, so a new instance reaches this point with its initial true
        // unless that static was called first, and it then starts the progress thread.
        if (needNowClear){//需要清理
            need_pciture.setImageResource(R.drawable.wave_top_red);

            AdUtils.playLottie( activity,waveView, "lottie/wave_red.json");
            start.setBackgroundColor(getResources().getColor(R.color.btn_bg_red));// 设置文字背景颜色

            Animation animation = AnimationUtils.loadAnimation(activity, R.anim.anim_elec_flash_red);

        AdUtils.setupAnimation( animation);


            spinnerImage.startAnimation(animation);

            // The value returned by initCounter, which is also given the percent label and the
            // values "0", 15 and 50, becomes the task's step count.
            int steps = AdUtils.initCounter(percent, "0", 15, 50);

            new Thread(new CleanupProgressTask(this,steps)).start();

        }else {
            need_pciture.setImageResource(R.drawable.wave_top_blue);
            AdUtils.playLottie( activity,waveView, "lottie/wave_blue.json");
            start.setBackgroundColor(getResources().getColor(R.color.toolbar_bg_tint));// 设置文字背景颜色

            Animation animation = AnimationUtils.loadAnimation(activity, R.anim.anim_elec_flash_blue);

            AdUtils.setupAnimation( animation);


            spinnerImage.startAnimation(animation);
        }


        // One listener, built with this fragment, serves both the red and the blue state.
        cleanBtn.setOnClickListener(clickListener);


        return rootView;

    }




    @Override
    public void onResume() {
        super.onResume();
        // The flag must be refreshed before buildComplete reads it, or the screen would be styled
        // for the previous state.
        checkNeedNowClear();
        buildComplete();//判断是否显示已优化
    }

/**
 * Created with the no-argument Handler constructor, so it is bound to the looper of the thread
 * that constructs the fragment. Each message's what is treated as a percentage: it is stored in
 * MainAct.progressPercent, MainAct refreshes its own text, and the label shows "N%" while cleaning
 * is needed or "已优化" otherwise.
 */
public Handler UITaskHandler= new Handler() {
    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        MainAct mainAct = ChannelPhoneMemeryCleanupFragment.this.activity;
        mainAct.progressPercent = msg.what;
        mainAct.updateProgressText();
        if(needNowClear){
        percent.setText(String.valueOf(msg.what)+"%");
        }else {
            percent.setText("已优化");
        }
    }
};

    public final void buildComplete(){
        // isAdded guards the getResources() calls, which throw once the fragment is no longer
        // attached.
        if(isAdded()){
            if(needNowClear){
                percent.setTextColor(getResources().getColor(R.color.white));
                // Shows the last percent that UITaskHandler stored in MainAct, so a resumed screen
                // keeps the progress reached earlier.
                percent.setText(activity.progressPercent+"%");
                disk_status.setText("内存占用");
                pciture.setImageResource(R.drawable.bg_cleanup_iner_rotate);
                need_pciture.setImageResource(R.drawable.wave_top_red);
                AdUtils.playLottie( activity,waveView, "lottie/wave_red.json");
                start.setBackgroundColor(getResources().getColor(R.color.btn_bg_red));
                // Both branches restart the spinner flash with the animation whose color matches
                // the new state.
                spinnerImage.clearAnimation();
                Animation animation = AnimationUtils.loadAnimation(activity, R.anim.anim_elec_flash_red);
                AdUtils.setupAnimation( animation);
                spinnerImage.startAnimation(animation);
            }else {
                percent.setTextColor(getResources().getColor(R.color.white));
                disk_status.setText("手机状态很棒");
                percent.setText("已优化");
                pciture.setImageResource(R.drawable.bg_cleanup_finish_iner_rotate);
                need_pciture.setImageResource(R.drawable.wave_top_blue);
                AdUtils.playLottie( activity,waveView, "lottie/wave_blue.json");
                start.setBackgroundColor(getResources().getColor(R.color.toolbar_bg_tint));
                spinnerImage.clearAnimation();
                Animation animation = AnimationUtils.loadAnimation(activity, R.anim.anim_elec_flash_blue);
                AdUtils.setupAnimation( animation);
                spinnerImage.startAnimation(animation);
            }
        }

    }

    public final void checkNeedNowClear() {
        // With no stored time, the default 0 makes the difference huge, so a first run always
        // counts as needing cleanup. The threshold 3*60*1000 is 180000 ms: a cleanup 100 s ago
        // gives the blue state, one 200 s ago gives red.
        long lastTime = AdUtils.get(activity, "phone_cleanup_last_time", 0L);
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastTime > 3 * 60 * 1000) {
            needNowClear=true;
        }else {
            needNowClear=false;
        }
    }


    /**
     * Starts true, so until the first check the screen is treated as needing cleanup.
     */
    public boolean needNowClear=true;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setUserVisibleHint returns early until this flag has been set here.
        isbuildcomplete=true;

    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!isbuildcomplete) {
            return;
        }
    }


    
    
}
