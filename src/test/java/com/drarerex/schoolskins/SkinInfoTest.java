/*
 * Robolectric tests of the SkinInfo screen, each started with the extras of SKIN 1 from the boys
 * lists: a recommendation tap, the spread of random recommendations, the download and set buttons'
 * DownloadManager requests, and liking twice. assertListed ties a skin back to the resource
 * arrays, checking that its preview, image and title sit at one index of one tab.
 */
package com.drarerex.schoolskins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Environment;
import android.widget.TextView;

import com.drarerex.schoolskins.Models.Skin;
import com.drarerex.schoolskins.Presenters.SkinInfoPresenter;
import com.drarerex.schoolskins.UI.PageSkinListFragment;
import com.drarerex.schoolskins.UI.SkinInfo;
import com.drarerex.schoolskins.Utils.DbUtils;
import com.drarerex.schoolskins.Utils.SkinUtils;
import com.squareup.picasso.PicassoProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class SkinInfoTest {

    /**
     * Suffixes of the preview_images_ and skin_images_ array names, searched in this order.
     */
    private static final String[] TABS = {"boys", "girls", "other"};

    private SkinInfo activity;
    private Resources res;

    @Before
    public void launch() {
        Robolectric.setupContentProvider(PicassoProvider.class);
        Intent intent = new Intent();
        intent.putExtra(PageSkinListFragment.ARG_TITLE, "SKIN 1");
        intent.putExtra(PageSkinListFragment.ARG_PREVIEW, "file:///android_asset/boys_1.png");
        intent.putExtra(PageSkinListFragment.ARG_SKIN, "https://example.com/skins/boys_1.png");
        activity = Robolectric.buildActivity(SkinInfo.class, intent).setup().get();
        res = activity.getResources();
    }

    @Test
    public void recommendationOpensItsSkinAndClosesThisScreen() {
        assertEquals("SKIN 1", ((TextView) activity.findViewById(R.id.tvTitle)).getText());

        // A recommendation tap must start another SkinInfo for a listed skin and finish this one.
        activity.findViewById(R.id.ivRecommend2).performClick();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SkinInfo.class.getName(), next.getComponent().getClassName());
        assertListed(next.getStringExtra(PageSkinListFragment.ARG_TITLE),
                next.getStringExtra(PageSkinListFragment.ARG_PREVIEW),
                next.getStringExtra(PageSkinListFragment.ARG_SKIN));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void recommendationsComeFromAllCategoriesUnderTheListsTitles() {
        Set<String> tabs = new HashSet<>();
        // Recommendations are random, so 300 are drawn; each must come from one of the three tabs,
        // and every tab must turn up at least once.
        for (int i = 0; i < 300; i++) {
            Skin skin = SkinUtils.getRandomSkin(activity);
            tabs.add(assertListed(skin.getTitle(), skin.getPreview(), skin.getImage()));
        }
        assertEquals(3, tabs.size());
    }

    @Test
    public void downloadEnqueuesTheSkinToDownloads() {
        activity.findViewById(R.id.btnDownload).performClick();

        DownloadManager.Request request = onlyRequest();
        assertEquals(Uri.parse("https://example.com/skins/boys_1.png"), shadowOf(request).getUri());
        // The download must land as skin.png in the public Downloads directory, whatever the
        // skin's title.
        assertEquals(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "skin.png").getPath(),
                shadowOf(request).getDestination().getPath());
    }

    @Test
    public void setReplacesTheGamesCustomSkin() throws Exception {
        // A file is put where the game's custom skin lives, joining FILE_PATH and FILE_NAME to the
        // storage root with no separator added; set must delete it and enqueue the skin to that
        // same file.
        File file = new File(Environment.getExternalStorageDirectory() + SkinInfoPresenter.FILE_PATH + SkinInfoPresenter.FILE_NAME);
        file.getParentFile().mkdirs();
        assertTrue(file.createNewFile());

        activity.findViewById(R.id.btnSet).performClick();

        assertFalse(file.exists());
        assertEquals(Uri.fromFile(file), shadowOf(onlyRequest()).getDestination());
    }

    @Test
    public void likeAddsTheSkinOnce() {
        activity.findViewById(R.id.fabLike).performClick();
        assertEquals(res.getString(R.string.added_to_fav), ShadowToast.getTextOfLatestToast());

        // A second like of the same skin must give the already-in-favorites toast and store no
        // duplicate row.
        activity.findViewById(R.id.fabLike).performClick();
        assertEquals(res.getString(R.string.already_in_fav), ShadowToast.getTextOfLatestToast());

        List<Skin> skins = new DbUtils(activity).getSkins();
        assertEquals(1, skins.size());
        assertEquals("SKIN 1", skins.get(0).getTitle());
    }

    /**
     * Fails unless exactly one request was enqueued, then returns it.
     */
    private DownloadManager.Request onlyRequest() {
        ShadowDownloadManager manager = shadowOf((DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE));
        assertEquals(1, manager.getRequestCount());
        return manager.getRequest(0);
    }

    /** Fails unless the skin stands in a tab's arrays under the title the lists give it; returns the tab. */
    private String assertListed(String title, String preview, String image) {
        for (String tab : TABS) {
            String[] previews = res.getStringArray(res.getIdentifier("preview_images_" + tab, "array", activity.getPackageName()));
            String[] images = res.getStringArray(res.getIdentifier("skin_images_" + tab, "array", activity.getPackageName()));
            // Matching is by preview; the image at the same index and the title SKIN i+1 must then
            // agree, so a match at index 0 means SKIN 1.
            for (int i = 0; i < previews.length; i++) {
                if (previews[i].equals(preview)) {
                    assertEquals(images[i], image);
                    assertEquals("SKIN " + (i + 1), title);
                    return tab;
                }
            }
        }
        // fail throws, so the null return is never reached; it is there because the method must
        // return on every path.
        fail("not in the lists: " + preview);
        return null;
    }
}
