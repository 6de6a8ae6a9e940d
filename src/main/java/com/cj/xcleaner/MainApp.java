package com.cj.xcleaner;

import android.app.Application;

import com.cj.xcleaner.receiver.OutsideReceiver;

/**
 * The application: keeps the instance that services and helpers use as their Context.
 */
public class MainApp extends Application {
    public static MainApp instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        OutsideReceiver.register(this);
    }
}
