/*
 * Robolectric tests of the launcher: three tabs, the boys list's rows and their loaded previews, a
 * row tap that opens SkinInfo with that skin's extras, and the favorites menu action. Each test
 * starts from a freshly set-up MainActivity.
 */
package com.drarerex.schoolskins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.drarerex.schoolskins.UI.Favorites;
import com.drarerex.schoolskins.UI.MainActivity;
import com.drarerex.schoolskins.UI.PageSkinListFragment;
import com.drarerex.schoolskins.UI.SkinInfo;
import com.squareup.picasso.PicassoProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity activity;
    private RecyclerView list;

    @Before
    public void launch() {
        Robolectric.setupContentProvider(PicassoProvider.class);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // findViewById returns the first RecyclerView in the hierarchy; the tests expect it to be
        // the boys page, the pager's first.
        list = activity.findViewById(R.id.recyclerView);
    }

    @Test
    public void launcherShowsThreeTabsAndTheBoysRowsWithPreviews() throws Exception {
        TabLayout tabs = activity.findViewById(R.id.tabLayout);
        assertEquals(3, tabs.getTabCount());
        assertEquals("Other", tabs.getTabAt(2).getText());

        // Row count and titles are checked against the boys image array: row i must read SKIN i+1,
        // so row 0 is SKIN 1.
        String[] boys = activity.getResources().getStringArray(R.array.skin_images_boys);
        assertEquals(boys.length, list.getAdapter().getItemCount());
        for (int i = 0; i < boys.length; i++) {
            assertEquals("SKIN " + (i + 1), ((TextView) list.getChildAt(i).findViewById(R.id.tvTitle)).getText());
        }
        ImageView preview = list.getChildAt(0).findViewById(R.id.imageView);
        // Picasso decodes off the main thread and posts back to the main looper, so each round
        // advances the looper 250 ms and sleeps 20 ms of real time; after 50 rounds the assert
        // below fails if no drawable has arrived.
        for (int i = 0; i < 50 && preview.getDrawable() == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            Thread.sleep(20);
        }
        assertNotNull(preview.getDrawable());
    }

    @Test
    public void tapOnRowOpensThatSkin() {
        list.getChildAt(1).performClick();

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(SkinInfo.class.getName(), intent.getComponent().getClassName());
        assertEquals("SKIN 2", intent.getStringExtra(PageSkinListFragment.ARG_TITLE));
        // Row 1 maps to index 1 of the boys preview and skin arrays and to the title SKIN 2.
        assertEquals(activity.getResources().getStringArray(R.array.preview_images_boys)[1],
                intent.getStringExtra(PageSkinListFragment.ARG_PREVIEW));
        assertEquals(activity.getResources().getStringArray(R.array.skin_images_boys)[1],
                intent.getStringExtra(PageSkinListFragment.ARG_SKIN));

        // The started intent is handed to a new SkinInfo to check that the title survives the
        // hand-off.
        SkinInfo skinInfo = Robolectric.buildActivity(SkinInfo.class, intent).setup().get();
        assertEquals("SKIN 2", ((TextView) skinInfo.findViewById(R.id.tvTitle)).getText());
    }

    @Test
    public void menuOpensFavorites() {
        shadowOf(activity).clickMenuItem(R.id.nav_favorites);

        assertEquals(Favorites.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
