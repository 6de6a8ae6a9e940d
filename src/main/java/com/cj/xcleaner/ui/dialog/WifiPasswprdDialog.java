/*
 * Asks for the password of a given Wi-Fi network, prefilled from the constructor, with a label
 * that toggles between hidden and visible input. Cancel just dismisses. Connect hides the
 * keyboard, rejects empty or short input with a toast, and otherwise passes the ssid, the typed
 * password and a security type to the adapter's WifiConnector. The adapter, position and dialog to
 * close all come from the listener, which must be set for a connect to happen. With the no-arg
 * constructor, ssid and password stay null.
 */
package com.cj.xcleaner.ui.dialog;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import com.cytalia.uicommon.base.BaseDialogFragment;
import com.cj.xcleaner.R;
import com.cj.xcleaner.ui.adapter.WifiListAdapter;

import app.wifi.WifiConnector;

/**
 * wifi密码界面
 */
public class WifiPasswprdDialog extends BaseDialogFragment {

    public PasswordListener listener;
    public String ssid;
    public String password;

    public interface PasswordListener{}

    public WifiPasswprdDialog(){
        new Handler(Looper.getMainLooper());
    }

    public WifiPasswprdDialog(String ssid, String password, int i) {
        new Handler(Looper.getMainLooper());
        this.ssid = ssid;
        this.password = password;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_wifi_password_input;
    }

    @Override
    public void initViews(View view) {
        TextView titleTxt = view.findViewById(R.id.title_txt);
        EditText passwordEt = view.findViewById(R.id.password_et);
        TextView secureTxt = view.findViewById(R.id.secure_txt);
        TextView cancelTxt = view.findViewById(R.id.cancel_txt);
        TextView connectTxt = view.findViewById(R.id.connect_txt);

        // The ssid is inserted into the connect_wifi_title format string; a null ssid is formatted
        // as the text "null".
        titleTxt.setText(String.format(getResources().getString(R.string.connect_wifi_title), ssid));
        passwordEt.setText(password);
        secureTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label and input type flip together: when the label reads secure_text, a tap
                // switches to show_text with visible input, and any other label switches back to
                // secure_text with masked input.
                if (secureTxt.getText().equals(getResources().getString(R.string.secure_text))){
                    secureTxt.setText(getResources().getString(R.string.show_text));
                    passwordEt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                }else {
                    secureTxt.setText(getResources().getString(R.string.secure_text));
                    passwordEt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
            }
        });
        cancelTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        connectTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 隐藏软键盘
                View inputView = passwordEt;
                // The keyboard is hidden on every connect tap, before validation.
                InputMethodManager imm = (InputMethodManager) inputView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(inputView.getWindowToken(), 0);
                }
                // Empty input and input under 8 characters get different toasts; a 7-character
                // entry such as "abc1234" hits the second one, while 8 characters pass.
                if (TextUtils.isEmpty(passwordEt.getText().toString())){
                    Toast.makeText(getActivity(), "\u8bf7\u8f93\u5165WIFI\u5bc6\u7801", Toast.LENGTH_SHORT).show();
                }else if (passwordEt.getText().toString().length()<8){
                    Toast.makeText(getActivity(), "\u5bc6\u7801\u81f3\u5c118\u4f4d", Toast.LENGTH_SHORT).show();
                }else {
                    // With no listener, a valid password is ignored and the dialog stays open.
                    // listener must be a WifiListAdapter.ConnectAction.ConnectClick or the cast
                    // throws.
                    if (listener!=null){
                        String enteredPassword = passwordEt.getText().toString();
                        WifiListAdapter.ConnectAction.ConnectClick click = (WifiListAdapter.ConnectAction.ConnectClick) listener;
                        // The dialog dismissed is the one referenced by the listener, which is
                        // closed before the connect starts.
                        DialogFragment fragment = click.dialog;
                        if (fragment != null) {
                            fragment.dismiss();
                        }
                        WifiListAdapter.ConnectAction action = click.connectAction;
                        WifiListAdapter adapter = action.adapter;
                        // The security type comes from the scan result at action.position, not
                        // from the ssid field, so that position must still index the same network
                        // in scanResults.
                        adapter.wifiConnector.connect(ssid, enteredPassword,
                                WifiConnector.getSecurityType(adapter.context,
                                        adapter.scanResults.get(action.position).SSID));
                    }
                }
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // As in the other dialogs, only the buttons can close this one.
        setCancelable(false);
        setDialogSize();
    }

}
