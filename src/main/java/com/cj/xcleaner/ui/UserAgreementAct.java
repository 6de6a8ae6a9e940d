/*
 * Shows the user agreement page in a WebView under a title bar with a back button. initData sets
 * up a loading spinner, and ProgressWebChromeClient hides or shows it as the page loads. The
 * WebView is destroyed with the activity.
 */
package com.cj.xcleaner.ui;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.cytalia.uicommon.base.BaseActivity;
import com.cj.xcleaner.R;
import com.github.ybq.android.spinkit.SpinKitView;
import com.github.ybq.android.spinkit.SpriteFactory;
import com.github.ybq.android.spinkit.Style;
import com.github.ybq.android.spinkit.sprite.Sprite;

/**
 * 用户协议
 */
public class UserAgreementAct extends BaseActivity {

    /**
     * Filled by ButterKnife from the layout's view ids.
     */
    @BindView(R.id.tv_title)
    public TextView tv_title;
    @BindView(R.id.iv_back)
    public ImageView iv_back;
    @BindView(R.id.webview)
    public WebView webview;
    @BindView(R.id.spin_kit)
    public SpinKitView spin_kit;

    @Override
    public void initView() {
        // Back simply finishes this screen and returns to the caller.
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initData() {
        tv_title.setText(getResources().getString(R.string.user_agreement));
        // Picks the indicator by enum position, so reordering Style changes the spinner shown.
        Sprite indicator = SpriteFactory.create(Style.values()[7]);
        indicator.setColor(getResources().getColor(R.color.text_dark));
        spin_kit.setIndeterminateDrawable(indicator);
    }

    @Override
    public void initListener() {
        // Enables JavaScript, script-opened windows and DOM storage before the page loads.
        WebSettings webSettings = webview.getSettings();
        // 设置与Js交互的权限
        webSettings.setJavaScriptEnabled(true);
        // 设置允许JS弹窗
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setDomStorageEnabled(true);

        webview.setWebViewClient(new PageWebViewClient());
        webview.setWebChromeClient(new ProgressWebChromeClient());
        webview.loadUrl("https://agreement.example/doc/user-agreement");
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_user_agreement;
    }

    public class PageWebViewClient extends WebViewClient {
        /**
         * Returns the superclass result, so the WebView handles link navigation itself rather than
         * an outside app.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // 如果拦截了该页面要跳转的拦截，返回true
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }
    }

    public class ProgressWebChromeClient extends WebChromeClient {

        @Override
        public void onProgressChanged(WebView view, final int progress) {
            // At 100 the spinner hides. A later load reporting less than 100 shows it again, but
            // only if it is currently hidden.
            if (progress == 100) {
                // Null-checked because the callback can arrive after the view binding is gone.
                if (spin_kit != null) {
                    spin_kit.setVisibility(View.GONE);
                }
            } else {
                if (spin_kit != null && spin_kit.getVisibility() == View.GONE) {
                    spin_kit.setVisibility(View.VISIBLE);
                }
            }
            super.onProgressChanged(view, progress);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Destroying the WebView releases its resources when the screen closes.
        if (webview != null) {
            webview.destroy();
        }
    }
}
