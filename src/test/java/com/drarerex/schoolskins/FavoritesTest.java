/*
 * Robolectric tests of the Favorites screen: the empty state, liked skins saved through DbUtils
 * and shown as rows, a row tap that opens SkinInfo, the clear and home menu actions, and a check
 * that the list code closes each cursor it opens. Each test sets up Picasso's provider first and
 * builds its activity only after any rows are stored, so the screen reads them when it is created.
 */
package com.drarerex.schoolskins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContextWrapper;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.drarerex.schoolskins.Presenters.FavoritesPresenter;
import com.drarerex.schoolskins.UI.Favorites;
import com.drarerex.schoolskins.UI.PageSkinListFragment;
import com.drarerex.schoolskins.UI.SkinInfo;
import com.drarerex.schoolskins.Utils.DbUtils;
import com.squareup.picasso.PicassoProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FavoritesTest {

    @Before
    public void startPicasso() {
        // Registers PicassoProvider so Picasso's default instance has a context when rows load
        // their previews.
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    @Test
    public void withNothingLikedShowsTheNoSkinsText() {
        Favorites activity = Robolectric.buildActivity(Favorites.class).setup().get();

        assertEquals(View.VISIBLE, activity.findViewById(R.id.tvNoSkins).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.recyclerView).getVisibility());
    }

    @Test
    public void listsLikedSkinsOpensOneClearsAndCloses() {
        DbUtils db = new DbUtils(RuntimeEnvironment.getApplication());
        // Rows are stored before the activity is built; SKIN 3 is added second and is expected as
        // row 1, so rows follow insertion order.
        db.addToDb("SKIN 2", "file:///android_asset/girls_2.png", "https://example.com/skins/girls_2.png");
        db.addToDb("SKIN 3", "file:///android_asset/other_3.png", "https://example.com/skins/other_3.png");
        Favorites activity = Robolectric.buildActivity(Favorites.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        TextView noSkins = activity.findViewById(R.id.tvNoSkins);

        assertEquals(View.GONE, noSkins.getVisibility());
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("SKIN 3", ((TextView) list.getChildAt(1).findViewById(R.id.tvTitle)).getText());

        // Tapping row 1 must start SkinInfo carrying that row's title and skin image in the extras
        // keyed by PageSkinListFragment's ARG constants.
        list.getChildAt(1).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(SkinInfo.class.getName(), intent.getComponent().getClassName());
        assertEquals("SKIN 3", intent.getStringExtra(PageSkinListFragment.ARG_TITLE));
        assertEquals("https://example.com/skins/other_3.png", intent.getStringExtra(PageSkinListFragment.ARG_SKIN));

        shadowOf(activity).clickMenuItem(R.id.nav_clear);
        // Clearing from the menu must bring back the no-skins text on the same screen, without
        // rebuilding it.
        assertEquals(View.VISIBLE, noSkins.getVisibility());

        shadowOf(activity).clickMenuItem(android.R.id.home);
        // android.R.id.home is the action bar's up button; it is expected to finish Favorites.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void loadingTheListClosesEveryCursorWithOrWithoutRows() {
        final List<Cursor> cursors = new ArrayList<>();
        // The wrapper gives every database it opens a cursor factory that records each cursor, so
        // the test sees every query made through this context.
        ContextWrapper wrapper = new ContextWrapper(RuntimeEnvironment.getApplication()) {
            @Override
            public SQLiteDatabase openOrCreateDatabase(String name, int mode, SQLiteDatabase.CursorFactory factory) {
                return super.openOrCreateDatabase(name, mode, new SQLiteDatabase.CursorFactory() {
                    @Override
                    public Cursor newCursor(SQLiteDatabase db, SQLiteCursorDriver driver, String editTable, SQLiteQuery query) {
                        Cursor cursor = new SQLiteCursor(driver, editTable, query);
                        cursors.add(cursor);
                        return cursor;
                    }
                });
            }
        };
        // The row is stored through the plain application context, so its work adds nothing to the
        // recorded cursors.
        new DbUtils(RuntimeEnvironment.getApplication()).addToDb("SKIN 1", "file:///android_asset/boys_1.png", "https://example.com/skins/boys_1.png");
        FavoritesPresenter presenter = new FavoritesPresenter(wrapper);
        presenter.setupList(wrapper);
        presenter.clearList();

        // setupList and clearList together must open exactly two cursors through the wrapper, and
        // each must be closed by the time they return.
        assertEquals(2, cursors.size());
        for (Cursor cursor : cursors) {
            assertTrue(cursor.isClosed());
        }
    }
}
