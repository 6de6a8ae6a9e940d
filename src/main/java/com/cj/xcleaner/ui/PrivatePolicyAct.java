/*
 * Shows the privacy policy as a web page inside a WebView, with a back arrow that closes the
 * screen and a spinner that follows page loading. The bound views come from the layout returned by
 * getLayoutId. initData sets the title and styles the spinner, initView wires the back arrow, and
 * initListener configures the WebView and starts the load. ProgressChromeClient hides or shows the
 * spinner as load progress changes, and onDestroy releases the WebView.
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

public class PrivatePolicyAct extends BaseActivity {
    /**
     * These ids must match the views in layout act_private_policy, or binding fails.
     */
    @BindView(R.id.iv_back)
    public ImageView iv_back;
    @BindView(R.id.tv_title)
    public TextView tv_title;
    @BindView(R.id.webview)
    public WebView webview;
    @BindView(R.id.spin_kit)
    public SpinKitView spin_kit;

    @Override
    public void initData() {
        tv_title.setText(getResources().getString(R.string.privacy_policy));

        // Picks a spinner animation by its position in the Style enum and tints it with the app's
        // blue background colour before handing it to the SpinKitView.
        Sprite drawable = SpriteFactory.create(Style.values()[7]);
        drawable.setColor(this.getResources().getColor(R.color.colorBgBlue));
        spin_kit.setIndeterminateDrawable(drawable);


    }

    @Override
    public void initView() {
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initListener() {
        //绑定javascrip解析；
        WebSettings webSettings = webview.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setDomStorageEnabled(true);

        // Both clients are attached before loadUrl, so progress events from the very first load
        // already reach ProgressChromeClient.
        webview.setWebViewClient(new PageViewClient());
        webview.setWebChromeClient(new ProgressChromeClient());
        //加载地址
        webview.loadUrl("https://docs.qq.com/doc/DWnBlS2RQSGZCeXJH");

    }

    @Override
    public int getLayoutId() {
        return R.layout.act_private_policy;
    }

    /**
     * Both callbacks defer to WebViewClient, so links open in this same WebView with default
     * handling rather than in another app.
     */
    public class PageViewClient extends WebViewClient {

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return super.shouldOverrideUrlLoading(view, url);
        }
    }

    public class ProgressChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {

            // At 100 the page has finished and the spinner is hidden. Any lower value brings a
            // hidden spinner back, for example 30 when a tapped link starts a new load after the
            // first page finished. The null checks cover callbacks that arrive after the fields
            // were cleared.
            if (newProgress == 100) {
                if (spin_kit != null) {
                    spin_kit.setVisibility(View.GONE);
                }
            } else {
                if (spin_kit != null && spin_kit.getVisibility() == View.GONE) {
                    spin_kit.setVisibility(View.VISIBLE);
                }
            }
            super.onProgressChanged(view, newProgress);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers a field already cleared, as unbind in the binding class does.
        // destroy releases the WebView once the activity is gone.
        if (webview != null) {
            webview.destroy();
        }
    }

}
