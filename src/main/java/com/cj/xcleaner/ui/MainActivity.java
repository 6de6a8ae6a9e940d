/*
 * Hosts two fragments behind a TabLayout. initData builds the fragment array, registers a
 * selection listener, then creates one custom tab view per fragment. Selecting a tab calls
 * showFragment, which swaps the matching fragment into the R.id.fragment container, and then
 * restyles every tab so only the selected one uses the highlighted icon, color and bold title. Tab
 * index, fragment index and the ResourceIds arrays are matched by position, so they must keep the
 * same order and enough entries.
 */
package com.cj.xcleaner.ui;

import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.cj.xcleaner.R;
import com.cj.xcleaner.ui.base.IBaseActivity;
import com.cj.xcleaner.ui.fragment.FreeWifiFrament;
import com.cj.xcleaner.ui.fragment.MainFragment;
import com.google.android.material.tabs.TabLayout;

import adlisteners.ResourceIds;

public class MainActivity extends IBaseActivity {



    /**
     * Also assigned by findViewById in initData, so the layout must contain tab_layout whether or
     * not a binding has filled it first.
     */
    @BindView(R.id.tab_layout)
    public TabLayout mTabLayout;




    public long wechatCacheSize;
    public long appFilesSize;
    public long cleanupSize;


    public long junkSize;
    public long junkTotalSize;
    public long garbageFileSize;

    public Fragment[] fragments;
    public Fragment currentFragment;
    public int memoryPercent;

    public MainActivity() {
        // the handler is created but not kept
        new Handler(Looper.getMainLooper());
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_layout;
    }

    @Override
    public void initData() {
        // Array order sets tab order: index 0 is the first tab and the fragment shown at start,
        // index 1 the second.
        fragments = new Fragment[]{
                new MainFragment(),
                new FreeWifiFrament()
        };

        mTabLayout = findViewById(R.id.tab_layout);
        // The listener is registered before any tab is added because TabLayout selects the first
        // tab added to an empty layout. That selection fires onTabSelected for position 0, which
        // shows fragments[0] and applies the selected style with no separate initial call.
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                //选中时调用
                showFragment(MainActivity.this, tab.getPosition());

                // Every tab is restyled, not just the new one, which also resets the previously
                // selected tab; getCustomView() is non-null here because the loop below sets a
                // custom view before each addTab.
                for (int i = 0; i < mTabLayout.getTabCount(); i++) {
                    View tabView = null;
                    tabView = mTabLayout.getTabAt(i).getCustomView();

                    ImageView icon = tabView.findViewById(R.id.icon);
                    TextView title = tabView.findViewById(R.id.title);

                    // drawableIds gives the selected icon and iconIds the unselected one, both
                    // indexed by tab position; for example, selecting tab 1 sets drawableIds[1] on
                    // tab 1 and iconIds[0] on tab 0.
                    if (i == tab.getPosition()) {
                        icon.setImageResource(ResourceIds.drawableIds[i]);
                        title.setTextColor(getResources().getColor(R.color.main_tab_sel));
                        title.getPaint().setFakeBoldText(true);
                    } else {
                        icon.setImageResource(ResourceIds.iconIds[i]);
                        title.setTextColor(getResources().getColor(R.color.main_tab_unsel));
                        title.getPaint().setFakeBoldText(false);
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) { //没有选中时调用
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) { //重复选择时调用
            }
        });

        for (int i = 0; i < fragments.length; i++) {
            TabLayout.Tab tab = mTabLayout.newTab();
            View view = null;

            view = LayoutInflater.from(this).inflate(R.layout.wifi_main_tab, null);

            ImageView icon = view.findViewById(R.id.icon);
            icon.setImageResource(ResourceIds.iconIds[i]);
            TextView title = view.findViewById(R.id.title);
            title.setText(ResourceIds.titles[i]);
            tab.setCustomView(view);
            mTabLayout.addTab(tab);
        }


    }

    /**
     * Positions outside 0 to 3 leave fragment null and return with nothing changed; otherwise
     * currentFragment is updated and the container content is replaced.
     */
    public static void showFragment(MainActivity activity, int position) {
        Fragment fragment = null;

        switch (position) {
            case 0:
                fragment = activity.fragments[0];

                break;
            case 1:
                fragment = activity.fragments[1];

                break;
            case 2:
                fragment = activity.fragments[2];
                break;
            case 3:
                fragment = activity.fragments[3];
                break;
        }

        if (fragment == null) {
            return;
        }
        activity.currentFragment = fragment;

        // replace() removes whatever fragment sits in R.id.fragment before adding this one, and
        // commit() schedules the change rather than applying it at once.
        activity
                .getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.fragment, fragment)
                .commit();
    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {

    }
}
