/*
 * Builds one page of the skin catalogue from string-array resources: setupList maps a page number
 * to a pair of arrays, one of skin image links and one of preview links, and initList zips them
 * into Skin objects titled by position. The resulting adapter forwards row taps to the view's
 * onSkinClick and is delivered to the view through onCreatedAdapter before initList returns.
 */
package com.drarerex.schoolskins.Presenters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.drarerex.schoolskins.Adapters.SkinListAdapter;
import com.drarerex.schoolskins.Models.Skin;
import com.drarerex.schoolskins.R;

import java.util.ArrayList;
import java.util.List;

public class SkinListPresenter extends BasePresenter<SkinListPresenter.SkinListCallback> {

    private List<Skin> skins;

    public void setupList(int page, Context context){
        // Stays 0 for any page other than 1, 2 or 3; getStringArray then gets resource id 0 and
        // throws Resources.NotFoundException.
        int skinImagesRes = 0;
        int previewImagesRes = 0;



        switch (page){
            case 1:
                skinImagesRes = R.array.skin_images_boys;
                previewImagesRes = R.array.preview_images_boys;
                break;
            case 2:
                skinImagesRes = R.array.skin_images_girls;
                previewImagesRes = R.array.preview_images_girls;
                break;
            case 3:
                skinImagesRes = R.array.skin_images_other;
                previewImagesRes = R.array.preview_images_other;
                break;
        }

        initList(context.getResources().getStringArray(skinImagesRes),
                context.getResources().getStringArray(previewImagesRes));
    }

    private void initList(String[] skinImages, String[] previewImages) {
        skins = new ArrayList<>();
        // Loops over skinImages, so previewImages must be at least as long or the lookup throws
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < skinImages.length; ++i){
            // Titles are 1-based: index 0 becomes "SKIN 1", index 4 becomes "SKIN 5".
            Skin skin = new Skin("SKIN " + Integer.toString(i+1), previewImages[i], skinImages[i]);
            skins.add(skin);
        }

        // A new list and adapter are built on each setupList call; the earlier ones are not
        // reused.
        SkinListAdapter adapter = new SkinListAdapter(skins);
        adapter.setOnClickListener(new SkinListAdapter.ClickListener() {
            @Override
            public void onItemClick(Skin skin) {
                getView().onSkinClick(skin);
            }
        });

        getView().onCreatedAdapter(adapter);
    }



    /**
     * Returns the attached view, or when none is set a callback that ignores every call.
     */
    private SkinListCallback getView(){
        if (view != null) return view;
        return new SkinListCallback() {
            @Override
            public void onCreatedAdapter(RecyclerView.Adapter adapter) {

            }

            @Override
            public void onSkinClick(Skin skin) {

            }

        };
    }

    public interface SkinListCallback{
        void onCreatedAdapter(RecyclerView.Adapter adapter);

        void onSkinClick(Skin skin);
    }
}
