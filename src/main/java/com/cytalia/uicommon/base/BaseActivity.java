package com.cytalia.uicommon.base;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

/**
 * Base of the app's activities: runs the subclass hooks in the order their code needs.
 */
public abstract class BaseActivity extends AppCompatActivity {
    /** True while the activity is alive; delayed runnables check it. */
    public boolean contentSet;
    public Bundle savedInstanceState;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        this.savedInstanceState = savedInstanceState;
        initBeforeLayout();
        super.onCreate(savedInstanceState);
        initParams();
        setContentView(getLayoutId());
        contentSet = true;
        ButterKnife.bind(this);
        handleIntent(getIntent());
        initData();
        initView();
        initListener();
    }

    public abstract int getLayoutId();

    public abstract void initData();

    public abstract void initView();

    public void initListener() {
    }

    public void initBeforeLayout() {
    }

    public void initParams() {
    }

    public void handleIntent(Intent intent) {
    }

    public void skipSplashOnResume() {
    }

    public void startActivity(Class<?> cls, @Nullable Bundle bundle) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void startActivityForResult(Class<?> cls, @Nullable Bundle bundle, int requestCode) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }
}
