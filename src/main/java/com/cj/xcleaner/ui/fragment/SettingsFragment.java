package com.cj.xcleaner.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cytalia.uicommon.base.BaseFragment;
import com.cj.xcleaner.ui.SettingsActivity;

import app.process.cmdline.AppVersion;
import app.ui.handlers.FinishClickListener;
import app.ui.handlers.PrivacyPolicyClickListener;
import app.ui.handlers.SettingsAgreementClickListener;
import app.ui.handlers.SettingsFeedbackClickListener;

public class SettingsFragment extends BaseFragment {
    public SettingsActivity hostActivity;
    public TextView aboutView;
    public TextView rateView;
    public TextView feedbackView;
    public TextView versionText;



    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // hostActivity is needed below for the version lookups and is only set under
        // SettingsActivity.
        if (activity instanceof SettingsActivity) {
            hostActivity = (SettingsActivity) activity;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(2131492947, null);
        TextView title_text = view.findViewById(2131297456);
        aboutView = view.findViewById(2131297437);
        rateView = view.findViewById(2131297460);
        feedbackView = view.findViewById(2131297407);
        RelativeLayout title_layout = view.findViewById(2131297230);
        versionText = view.findViewById(2131297461);
        String app_version = getResources().getString(2131755154);
        // The format string receives the version name first and the version code second.
        Object[] formatArgs = new Object[2];

        // Version name, cached after the first lookup
        Context context = hostActivity;
        String versionName;
        // The name is cached in a static field and an empty value counts as not yet looked up. If
        // the lookup throws, the previous value is used as it is.
        if (!TextUtils.isEmpty(AppVersion.versionName)) {
            versionName = AppVersion.versionName;
        } else {
            try {
                AppVersion.versionName = context.getPackageManager()
                        .getPackageInfo(context.getPackageName(), 0).versionName;
            } catch (Exception e) {
                e.printStackTrace();
            }
            versionName = AppVersion.versionName;
        }
        formatArgs[0] = versionName;

        // Version code, cached after the first lookup
        Context codeContext = hostActivity;
        int versionCode = AppVersion.versionCode;
        // 0 means not yet cached, so an app whose versionCode really is 0 is looked up every time.
        if (versionCode == 0) {
            try {
                AppVersion.versionCode = codeContext.getPackageManager()
                        .getPackageInfo(codeContext.getPackageName(), 0).versionCode;
            } catch (Exception e) {
                e.printStackTrace();
            }
            versionCode = AppVersion.versionCode;
        }
        formatArgs[1] = versionCode;

        versionText.setText(String.format(app_version, formatArgs));
        aboutView.setOnClickListener(new PrivacyPolicyClickListener(this));
        rateView.setOnClickListener(new SettingsAgreementClickListener(this));
        feedbackView.setOnClickListener(new SettingsFeedbackClickListener(this));

        ImageView img = view.findViewById(2131296518);
        img.setVisibility(View.VISIBLE);
        // findViewById on a view returns that view itself when the id matches, so the back
        // listener goes on img.
        img.findViewById(2131296518).setOnClickListener(new FinishClickListener(this));

        return view;
    }
}
