/*
 * Shows a non-cancelable prompt to retry unlocking free wifi for the ssid given at construction.
 * Tapping Again closes the dialog held by the listener's callback and has that callback's adapter
 * open the unlock dialog again for the same ssid. The close icon only dismisses this prompt.
 */
package com.cj.xcleaner.ui.dialog;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.cytalia.uicommon.base.BaseDialogFragment;
import com.cj.xcleaner.R;

import ui.wifi.callback.WifiDialogCallback;

public class AgainUnlcokFreewifiDialog extends BaseDialogFragment {

    /**
     * Null when the no-argument constructor is used, in which case Again passes null on to the
     * adapter.
     */
    public String ssid;
    public Listener listener;

    public AgainUnlcokFreewifiDialog() {
    }

    public AgainUnlcokFreewifiDialog(String ssid) {
        this.ssid = ssid;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_again_unlock_freewifi;
    }

    @Override
    public void initViews(View rootView) {

        rootView.findViewById(R.id.btnAgain).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, tapping Again does nothing and this prompt stays open.
                if (listener != null) {
                    // The listener is always the wifi list's unlock callback
                    WifiDialogCallback callback = (WifiDialogCallback) listener;
                    DialogFragment dialog = callback.dialog;
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    callback.adapter.showFreewifiUnlockDialog(ssid);
                }
            }
        });
        rootView.findViewById(R.id.ivClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        setCancelable(false);
        setDialogSize();
    }

    public interface Listener {
    }

}
