/*
 * Shows a feedback form with two drop-down pickers, one for the question type and one for the
 * contact method, plus text fields for the message and contact details. initData fills the
 * question items and builds both SpinnerPopup instances with their adapters. It must run before
 * initView, which uses those popups to attach click and selection listeners. Picking an item
 * writes its text to the visible label and its 1-based position to the label's tag as a string.
 * Submitting checks the message and question type, collects the package name, an encoded device
 * id, the texts and the tags into a map, shows a thank-you toast and closes the screen a second
 * later.
 */
package com.cj.xcleaner.ui;

import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.cytalia.uicommon.view.BorderLoadingView;
import com.cytalia.uicommon.view.FontsTextView;
import com.cj.xcleaner.R;
import com.cj.xcleaner.ui.base.IBaseActivity;
import com.google.android.material.snackbar.Snackbar;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import ads.lottie.util.AdUtils;
import app.ui.spinner.SpinnerPopup;
import app.ui.spinner.adapter.SpinnerAdapter;

public class FeedBackActivity extends IBaseActivity {

    @BindView(R.id.iv_back)
    public ImageView iv_back;
    @BindView(R.id.tv_title)
    public TextView tv_title;
    @BindView(R.id.rl_contact_spinner)
    public RelativeLayout rl_contact_spinner;
    @BindView(R.id.tv_contact_spinner)
    public TextView tv_contact_spinner;
    @BindView(R.id.rl_q_spinner)
    public RelativeLayout rl_q_spinner;
    @BindView(R.id.tv_q_spinner)
    public TextView tv_q_spinner;
    @BindView(R.id.et_content)
    public EditText et_content;
    @BindView(R.id.et_contact)
    public EditText et_contact;
    @BindView(R.id.ft_submit)
    public FontsTextView ft_submit;

    @BindView(R.id.borderLoading)
    public BorderLoadingView borderLoading;

    public SpinnerAdapter questionAdapter;
    public SpinnerPopup questionSpinner;

    public String[] questionItems;

    public SpinnerAdapter contactAdapter;
    public SpinnerPopup contactSpinner;

    /**
     * An item's 1-based position becomes the message_type value, so reordering this array changes
     * what each choice maps to.
     */
    public String[] contactItems = new String[]{
            "微信", "QQ", "电话", "邮箱"
    };

    public Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Posted after a submit; onDestroy removes it so a pending finish does not run after the
     * screen is gone.
     */
    public Runnable finishRunnable = new Runnable() {
        @Override
        public void run() {
            finish();
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    public void initData() {
        tv_title.setText(getResources().getString(R.string.activity_feedback));
        questionItems = new String[]{
                "产品意见",
                "其它"
        };
        initQuestionSpinner();
        initContactSpinner();

        // measure(0, 0) passes UNSPECIFIED specs, so both rows get a measured width that the click
        // handlers later use as the popup width.
        rl_q_spinner.measure(0, 0);
        rl_contact_spinner.measure(0, 0);
    }

    @Override
    public void initView() {
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        rl_q_spinner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is as wide as the row and one 40dp row high per item. With two
                // question items and 40dp at 80px, it is 160px tall.
                int measuredWidth = rl_q_spinner.getMeasuredWidth();
                // One 40dp row per item
                int height = AdUtils.dp2px(FeedBackActivity.this, 40.0)
                        * questionItems.length;
                questionSpinner.popupWindow.setHeight(height);
                questionSpinner.popupWindow.setWidth(measuredWidth);
                questionSpinner.popupWindow.showAsDropDown(tv_q_spinner, 0, 0);
            }
        });
        questionSpinner.listener = new SpinnerPopup.OnItemSelectListener() {
            @Override
            public void onItemSelect(AdapterView<?> parent, View view, int pos, long id) {
                tv_q_spinner.setText(questionItems[pos]);
                // The tag holds pos + 1 as a String, so the first item gives "1"; submit casts it
                // back to String for type, and it stays null until an item is picked.
                tv_q_spinner.setTag(String.valueOf((pos + 1)));
                questionSpinner.dismiss();
            }
        };
        rl_contact_spinner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int measuredWidth = rl_contact_spinner.getMeasuredWidth();
                // One 40dp row per item
                int height = AdUtils.dp2px(FeedBackActivity.this, 40.0)
                        * contactItems.length;
                // Sized the same way as the question popup; four contact items at 80px per row
                // give 320px.
                contactSpinner.popupWindow.setHeight(height);
                contactSpinner.popupWindow.setWidth(measuredWidth);
                contactSpinner.popupWindow.showAsDropDown(tv_contact_spinner, 0, 0);
            }
        });
        contactSpinner.listener = new SpinnerPopup.OnItemSelectListener() {
            @Override
            public void onItemSelect(AdapterView<?> parent, View view, int pos, long id) {
                tv_contact_spinner.setText(contactItems[pos]);
                // Uses the same 1-based string tag as the question picker; it becomes message_type
                // on submit.
                tv_contact_spinner.setTag(String.valueOf((pos + 1)));
                contactSpinner.dismiss();
            }
        };
        ft_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both checks return before the loading view appears. The question check reads the
                // label text, not its tag.
                if (TextUtils.isEmpty(et_content.getText().toString())) {
                    Snackbar.make(ft_submit, getResources().getString(R.string.feedback_hint_1), Snackbar.LENGTH_SHORT).show();
                    return;
                } else if (TextUtils.isEmpty(tv_q_spinner.getText().toString())) {
                    Snackbar.make(ft_submit, "请选择您的问题", Snackbar.LENGTH_SHORT).show();
                    return;
                }
                borderLoading.setVisibility(View.VISIBLE);
                Map<String, String> mParams = new HashMap<>();
                mParams.put("package", getPackageName());
                // Base64.DEFAULT ends its output with a line break, which the trim below removes.
                // If UTF-8 is reported unsupported, the id falls back to an empty string.
                String android_id = Settings.System.getString(getContentResolver(), "android_id");
                try {
                    android_id = new String(Base64.encode(android_id.getBytes(), Base64.DEFAULT), "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                    android_id = "";
                }
                mParams.put("android_id", android_id.trim());
                mParams.put("content", et_content.getText().toString());
                // Tags are added only when set, so an unpicked contact method leaves message_type
                // out of the map.
                if (tv_q_spinner.getTag() != null) {
                    mParams.put("type", (String) tv_q_spinner.getTag());
                }
                if (tv_contact_spinner.getTag() != null) {
                    mParams.put("message_type", (String) tv_contact_spinner.getTag());
                }
                mParams.put("message_number", et_contact.getText().toString());
                Toast.makeText(FeedBackActivity.this, "感谢您的反馈！我们会尽快改善！", Toast.LENGTH_SHORT).show();
                // finish runs 1000 ms later through handler, so the toast is shown before the
                // screen closes.
                handler.postDelayed(finishRunnable, 1000);
            }
        });
    }

    @Override
    public void initListener() {
    }

    /**
     * Relies on questionItems already being set; initData assigns it just before calling this.
     */
    private void initQuestionSpinner() {
        questionSpinner = new SpinnerPopup(this);
        questionAdapter = new SpinnerAdapter(this, questionItems);
        questionSpinner.listView.setAdapter(questionAdapter);
    }

    private void initContactSpinner() {
        contactSpinner = new SpinnerPopup(this);
        contactAdapter = new SpinnerAdapter(this, contactItems);
        contactSpinner.listView.setAdapter(contactAdapter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes a pending delayed finish so it cannot run after the screen is destroyed.
        if (handler != null) {
            handler.removeCallbacks(finishRunnable);
        }
    }
}
