/*
 * Builds the favorites screen from skins stored in the local database: setupList opens a DbUtils
 * on the given wrapper, reads the stored skins and either hands a new SkinListAdapter to the view
 * or reports an empty list. A row tap becomes an Intent for SkinInfo carrying the skin's preview,
 * image and title under the PageSkinListFragment keys. clearList wipes the stored skins and
 * rebuilds the list, and detachView closes the database, so setupList has to run before either.
 */
package com.drarerex.schoolskins.Presenters;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.drarerex.schoolskins.Adapters.SkinListAdapter;
import com.drarerex.schoolskins.Models.Skin;
import com.drarerex.schoolskins.UI.PageSkinListFragment;
import com.drarerex.schoolskins.UI.SkinInfo;
import com.drarerex.schoolskins.Utils.DbUtils;

import java.util.List;

public class FavoritesPresenter extends BasePresenter<FavoritesPresenter.FavoritesCallback> {

    private Context context;
    /**
     * Replaced by each setupList call; clearList and detachView act on whichever instance is
     * current.
     */
    private DbUtils db;
    private ContextWrapper contextWrapper;

    public FavoritesPresenter(Context context){
        this.context = context;
    }

    public void setupList(ContextWrapper contextWrapper){
        this.contextWrapper = contextWrapper;
        db = new DbUtils(contextWrapper);
        List<Skin> skins = db.getSkins();
        // Only a null result counts as empty here; a non-null list, even of size 0, still gets an
        // adapter.
        if (skins != null){
            getView().onEmptyList(false);
            SkinListAdapter adapter = new SkinListAdapter(skins);
            adapter.setOnClickListener(new SkinListAdapter.ClickListener() {
                @Override
                public void onItemClick(Skin skin) {
                    onItemSelect(skin);
                }
            });
            getView().onCreatedAdapter(adapter);
        } else {
            getView().onEmptyList(true);
        }
    }

    private void onItemSelect(Skin skin) {
        Intent intent = new Intent(context, SkinInfo.class);
        intent.putExtra(PageSkinListFragment.ARG_PREVIEW, skin.getPreview());
        intent.putExtra(PageSkinListFragment.ARG_SKIN, skin.getImage());
        intent.putExtra(PageSkinListFragment.ARG_TITLE, skin.getTitle());
        view.onSkinClick(intent);
    }

    /**
     * Returns the attached view, or when none is set a callback whose methods do nothing, so calls
     * without a view are dropped.
     */
    private FavoritesCallback getView(){
        if (view != null) return view;
        return new FavoritesCallback() {
            @Override
            public void onEmptyList(boolean empty) {

            }

            @Override
            public void onCreatedAdapter(RecyclerView.Adapter adapter) {

            }

            @Override
            public void onSkinClick(Intent intent) {

            }

        };
    }

    /**
     * The old connection is closed first because setupList opens a new DbUtils; the re-read then
     * goes through the same empty-or-adapter branch as the first load.
     */
    public void clearList() {
        db.clearSkins();
        db.close();
        setupList(contextWrapper);
    }

    @Override
    public void detachView() {
        super.detachView();
        db.close();
    }

    public interface FavoritesCallback {

        void onEmptyList(boolean empty);

        void onCreatedAdapter(RecyclerView.Adapter adapter);

        void onSkinClick(Intent intent);
    }


}
