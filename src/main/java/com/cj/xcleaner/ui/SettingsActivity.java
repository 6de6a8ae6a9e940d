/*
 * Hosts the settings screen as a single SettingsFragment inside the container view and keeps that
 * fragment across activity recreation. On a fresh start, initData creates and adds the fragment.
 * After recreation it reuses the instance that onSaveInstanceState stored under the key
 * "myFragment", and builds a new one only if none was saved.
 */
package com.cj.xcleaner.ui;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.cj.xcleaner.ui.base.IBaseActivity;
import com.cj.xcleaner.ui.fragment.SettingsFragment;
import com.cj.xcleaner.R;

public class SettingsActivity extends IBaseActivity {
    public SettingsFragment mainFragment;
    public Fragment currentFragment;

    @Override
    public void initData() {
        ensureMainFragment();
        // A null saved state means a first launch, so the fragment has to be added. Otherwise the
        // fragment manager already holds the restored instance.
        if (null == savedInstanceState) {
            FragmentManager manager = this.getSupportFragmentManager();

            FragmentTransaction transaction = manager.beginTransaction();
            transaction.add(R.id.container, mainFragment);
            currentFragment = mainFragment;
            transaction.commit();
        } else {

            // Reads the reference written by onSaveInstanceState, so the key must match the one
            // used there.
            SettingsFragment fragment = (SettingsFragment) getSupportFragmentManager().getFragment(savedInstanceState,
                    "myFragment");
            if (null != fragment) {
                mainFragment = fragment;
                getSupportFragmentManager().beginTransaction().show(fragment).commit();
            } else {
                ensureMainFragment();
                FragmentManager manager = this.getSupportFragmentManager();

                FragmentTransaction transaction = manager.beginTransaction();
                transaction.add(R.id.container, mainFragment);
                currentFragment = mainFragment;
                transaction.commit();
            }
        }

    }

    @Override
    public void initView() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.act_settings;
    }

    @Override
    public void initListener() {

    }


    /**
     * Creates the fragment only when none exists, so repeated calls keep the same instance. Its
     * arguments carry type "mainFragment".
     */
    public final void ensureMainFragment() {
        if (null == mainFragment) {
            mainFragment = new SettingsFragment();
            Bundle bundle = new Bundle();
            bundle.putString("type", "mainFragment");
            mainFragment.setArguments(bundle);
        }
    }


    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);

        // Stores a reference to the fragment, not its contents, so initData can fetch the same
        // instance after recreation. It is skipped when no fragment was ever made.
        if (mainFragment != null) {
            getSupportFragmentManager().putFragment(outState, "myFragment",
                    mainFragment);
        }
    }
}
