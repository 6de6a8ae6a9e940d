/*
 * Wraps a MainAct as a MediationAdCallback, keeping only that reference and declaring no methods
 * of its own.
 */
package adlisteners;

import com.cj.xcleaner.ui.MainAct;

import ads.mediation.listener.MediationAdCallback;

public class MainActHolder implements MediationAdCallback {

    public final MainAct activity;

    public MainActHolder(MainAct mainAct) {
        this.activity = mainAct;
    }
}
