/*
 * Builds the launcher: a ViewPager whose three pages are skin lists made by PageSkinListFragment,
 * a TabLayout whose tabs take their titles from that same adapter, and an options menu whose
 * favorites item starts the Favorites activity.
 */
package com.drarerex.schoolskins.UI;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;

import com.drarerex.schoolskins.R;

/**
 * Launcher screen: the boys, girls and other skin lists in tabs, and a menu action that opens
 * Favorites.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * The order sets both a tab's title and its page: index 0 is titled tab_boys and gets page
     * number 1, so adding an entry adds one tab and one page.
     */
    private static final int[] TAB_TITLES = {R.string.tab_boys, R.string.tab_girls, R.string.tab_other};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        ViewPager viewPager = findViewById(R.id.viewPager);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Pages are counted from 1: 1, 2 and 3 are the boys, girls and other lists.
                return PageSkinListFragment.newInstance(position + 1);
            }

            @Override
            public int getCount() {
                return TAB_TITLES.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return getString(TAB_TITLES[position]);
            }
        });
        TabLayout tabLayout = findViewById(R.id.tabLayout);
        // setupWithViewPager makes one tab per adapter page, names it with getPageTitle, and keeps
        // the selected tab in step with swipes.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.nav_favorites)
            startActivity(new Intent(this, Favorites.class));
        // The base class is called even after Favorites is started, so the result is whatever it
        // returns.
        return super.onOptionsItemSelected(item);
    }
}
