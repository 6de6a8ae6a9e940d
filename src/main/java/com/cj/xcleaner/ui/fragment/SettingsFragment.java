/*
 * Builds the settings screen: fills the version line from the settings_version format string with
 * the app's version name and code, and wires the about, rate, feedback and back views to listeners
 * that each receive this fragment. Both version values are cached in static AppVersion fields, so
 * PackageManager is asked only while a field is still empty or 0. hostActivity, set in onAttach,
 * serves as the Context for those lookups.
 */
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
import com.cj.xcleaner.R;
import com.cj.xcleaner.ui.SettingsActivity;

import app.process.cmdline.AppVersion;
import app.ui.handlers.FinishClickListener;
import app.ui.handlers.PrivacyPolicyClickListener;
import app.ui.handlers.SettingsAgreementClickListener;
import app.ui.handlers.SettingsFeedbackClickListener;

public class SettingsFragment extends BaseFragment {
    /**
     * Stays null unless the attaching activity is a SettingsActivity; the version lookups use it
     * as their Context.
     */
    public SettingsActivity hostActivity;
    public TextView aboutView;
    public TextView rateView;
    public TextView feedbackView;
    public TextView versionText;



    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof SettingsActivity) {
            hostActivity = (SettingsActivity) activity;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_settings, null);
        TextView title_text = view.findViewById(R.id.tv_title);
        aboutView = view.findViewById(R.id.tv_about);
        rateView = view.findViewById(R.id.tv_rate);
        feedbackView = view.findViewById(R.id.tv_feedback);
        RelativeLayout title_layout = view.findViewById(R.id.rl_title_bar);
        versionText = view.findViewById(R.id.tv_version);
        String app_version = getResources().getString(R.string.settings_version);
        // Two arguments in order: version name, then version code, for the placeholders of
        // settings_version.
        Object[] formatArgs = new Object[2];

        // Version name, cached after the first lookup
        Context context = hostActivity;
        String versionName;
        // A null or empty cached name triggers a lookup; if it throws, the trace is printed and
        // whatever the field held is used.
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
        // 0 means not yet cached; a failed lookup leaves it 0, so the next view creation tries
        // again.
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

        ImageView img = view.findViewById(R.id.iv_back);
        // The back arrow is made visible here, and its click listener receives this fragment.
        img.setVisibility(View.VISIBLE);
        img.findViewById(R.id.iv_back).setOnClickListener(new FinishClickListener(this));

        return view;
    }
}
