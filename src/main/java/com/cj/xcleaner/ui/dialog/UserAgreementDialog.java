/*
 * Shows the opening agreement prompt: two tappable, underlined ranges at the end of the body text
 * open the user agreement and privacy policy screens through the host's splash activity. Disagree
 * dismisses the dialog and finishes the listener's activity. Agree dismisses it, stores the
 * first-install flag and starts the splash permission request. Both host and listener are public
 * fields assigned from outside and cast to concrete holder types, so they must be set before the
 * user taps or the taps do nothing.
 */
package com.cj.xcleaner.ui.dialog;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.cytalia.uicommon.base.BaseDialogFragment;
import com.cj.xcleaner.R;
import com.cj.xcleaner.ui.PrivatePolicyAct;
import com.cj.xcleaner.ui.SplashAct;
import com.cj.xcleaner.ui.UserAgreementAct;

import ads.lottie.util.AdUtils;
import adlisteners.AgreementDialogHolder;
import adlisteners.SplashAgreementHost;
import app.ad.nativeexpress.listener.AgreementDialogHost;
import app.ad.nativeexpress.listener.AgreementDialogListener;

/**
 * 用户协议弹窗
 */
public class UserAgreementDialog extends BaseDialogFragment {

    public TextView agreementText;
    public TextView disagreeButton;
    public TextView agreeButton;
    public AgreementDialogListener listener;
    public AgreementDialogHost host;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_privacy_agreement;
    }

    @Override
    public void initViews(View view) {
        disagreeButton = view.findViewById(R.id.disagree_btn);
        agreeButton = view.findViewById(R.id.agree_btn);
        agreementText = view.findViewById(R.id.content_txt);

        // Both ranges are measured back from the end of the layout's text. The agreement link
        // covers [length-9, length-5), one character is left unlinked, and the policy link covers
        // the last four characters; a 30-character text gives [21,25) and [26,30). The text must
        // be at least 9 characters long or setSpan rejects the negative start.
        SpannableStringBuilder content = new SpannableStringBuilder(agreementText.getText());
        content.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // Links do nothing until host is set, and host must be a
                // SplashAgreementHost or the cast throws.
                if (host!=null){
                    ((SplashAgreementHost)host).splashActivity.startActivity(UserAgreementAct.class, null);
                }
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                // getResources runs at draw time, so the span only paints while the fragment is
                // attached.
                ds.setColor(getResources().getColor(R.color.colorPrimary));
                ds.setUnderlineText(true);    //设置是否显示下划线
            }
        }, content.length() - 9, content.length() - 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        content.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                if (host!=null){
                    ((SplashAgreementHost)host).splashActivity.startActivity(PrivatePolicyAct.class, null);
                }
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.colorPrimary));
                ds.setUnderlineText(true);
            }
        }, content.length() - 4, content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        agreementText.setText(content);
        // Without LinkMovementMethod the spans would still be coloured, but taps would never reach
        // their onClick.
        agreementText.setMovementMethod(LinkMovementMethod.getInstance());

        disagreeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is cast to AgreementDialogHolder, so declining closes the whole
                // hosting activity, not just the dialog.
                if (listener!=null){
                    ((AgreementDialogHolder) listener).dialog.dismiss();
                    ((AgreementDialogHolder) listener).activity.finish();
                }

            }
        });

        agreeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener!=null){
                    ((AgreementDialogHolder) listener).dialog.dismiss();
                    Context context = ((AgreementDialogHolder) listener).activity;
                    // The first-install flag is written as false before the permission dialog
                    // opens.
                    AdUtils.apply(context.getSharedPreferences("sp_global_file", Context.MODE_PRIVATE).edit().putBoolean("first_install_app", false));
                    // The permission request gets the holder's activity, which stays open here,
                    // unlike on the disagree path.
                    SplashAct.startPermissionRequest(((AgreementDialogHolder)listener).activity);
                }
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Non-cancelable means back presses and outside touches are ignored, so only the two
        // buttons can close the prompt.
        setCancelable(false);
        setDialogSize();
    }

}
