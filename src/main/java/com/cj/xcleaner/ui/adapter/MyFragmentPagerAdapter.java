/*
 * Gives a ViewPager fragments from a list supplied at construction. getItem returns the list entry
 * at the position, getCount returns the list size or 0 for a null list, and finishUpdate only
 * delegates to the superclass.
 */
package com.cj.xcleaner.ui.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class MyFragmentPagerAdapter extends FragmentPagerAdapter {
    public List<Fragment> fragments;

    public MyFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public void finishUpdate(@NonNull ViewGroup container) {
        super.finishUpdate(container);
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the stored instance rather than creating one, so position must be below
        // getCount() and the list must be non-null.
        return this.fragments.get(position);
    }

    @Override
    public int getCount() {
        if (this.fragments != null) {
            return this.fragments.size();
        }
        return 0;
    }
}
