/*
 * Drives the detail screen for one skin, given its title, preview link and image link. setupUI
 * pushes preview and title to the view and picks REC_SKINS_COUNT random skins as recommendations,
 * keeping them so onRecommendSkinPressed can turn a tapped position into an Intent for another
 * SkinInfo screen. Both download actions hand the image link to the system DownloadManager: one
 * saves it as skin.png in the public Downloads folder, the other writes it to a fixed path under
 * external storage after deleting any old file there. onLikePressed stores the three strings
 * through DbUtils and passes on the boolean that addToDb returns.
 */
package com.drarerex.schoolskins.Presenters;

import android.app.DownloadManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import com.drarerex.schoolskins.Models.Skin;
import com.drarerex.schoolskins.UI.PageSkinListFragment;
import com.drarerex.schoolskins.UI.SkinInfo;
import com.drarerex.schoolskins.Utils.DbUtils;
import com.drarerex.schoolskins.Utils.SkinUtils;

import java.io.File;

public class SkinInfoPresenter extends BasePresenter<SkinInfoPresenter.SkinInfoCallback> {

    /**
     * Sets the length of both arrays in setupUI, so onRecommendSkinPressed accepts positions 0 to
     * REC_SKINS_COUNT - 1, that is 0, 1 or 2.
     */
    public static final int REC_SKINS_COUNT = 3;
    /**
     * Appended to the external storage root, which has no trailing slash, so the leading slash is
     * needed; FILE_NAME follows directly.
     */
    public static final String FILE_PATH = "/games/com.mojang/minecraftpe/";
    public static final String FILE_NAME = "custom.png";

    private String title;
    private String preview;
    private String image;

    private ContextWrapper contextWrapper;
    private Context context;

    /**
     * Filled only by setupUI; onRecommendSkinPressed indexes into it, so setupUI must run first.
     */
    private Skin[] recommendSkins;

    public SkinInfoPresenter(Context context, ContextWrapper contextWrapper, String title, String preview, String skin) {
        this.context = context;
        this.title = title;
        this.preview = preview;
        this.image = skin;
        this.contextWrapper = contextWrapper;
    }

    public void setupUI() {
        getView().setPreviewImage(preview);
        getView().setTitle(title);

        recommendSkins = new Skin[REC_SKINS_COUNT];
        String[] links = new String[REC_SKINS_COUNT];
        for (int i = 0; i < REC_SKINS_COUNT; ++i) {
            recommendSkins[i] = SkinUtils.getRandomSkin(context);
            // Links are taken from the stored skins in the same order, so image i in the view maps
            // back to recommendSkins[i].
            links[i] = recommendSkins[i].getPreview();
        }

        getView().setRecommendSkinImages(links);
    }

    public void onDownloadPressed() {
        Uri uri = Uri.parse(this.image);
        DownloadManager.Request request = new DownloadManager.Request(uri);
        request.setDescription("Downloading file");
        request.setTitle(this.title);
        // Both calls exist only from API 11; below that the request keeps the DownloadManager
        // default notification.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            request.allowScanningByMediaScanner();
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        }
        // Downloads may run over Wi-Fi or mobile data.
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
        // Always the same file name in the public Downloads folder, whatever the skin's title.
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "skin.png");

        // get download service and enqueue file
        DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        // Any exception from enqueue is shown to the user as a toast rather than propagated.
        try {
            manager.enqueue(request);
        } catch (Exception e){
            getView().setToast(e.getLocalizedMessage());
        }
    }

    public void onSetPressed(){
        // For example, with a storage root of /storage/emulated/0 this gives
        // /storage/emulated/0/games/com.mojang/minecraftpe/custom.png.
        String path = Environment.getExternalStorageDirectory() + FILE_PATH + FILE_NAME;
        File file = new File(path);
        // The old file is removed before the request is built, so the new download is written to
        // this exact path.
        if(file.exists()){
            file.delete();
        }
        Uri uri = Uri.parse(this.image);
        DownloadManager.Request request = new DownloadManager.Request(uri);
        request.setDescription("Downloading file");
        request.setTitle(this.title);
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            request.allowScanningByMediaScanner();
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        }
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
        // A file URI is used rather than a public-directory helper so the download lands at
        // exactly FILE_PATH plus FILE_NAME.
        request.setDestinationUri(Uri.fromFile(file));

        // get download service and enqueue file
        DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        try {
            manager.enqueue(request);
        } catch (Exception e){
            getView().setToast(e.getLocalizedMessage());
        }
    }

    public void onRecommendSkinPressed(int pos){
        Skin skin = recommendSkins[pos];
        Intent intent = new Intent(context, SkinInfo.class);
        intent.putExtra(PageSkinListFragment.ARG_PREVIEW, skin.getPreview());
        intent.putExtra(PageSkinListFragment.ARG_SKIN, skin.getImage());
        intent.putExtra(PageSkinListFragment.ARG_TITLE, skin.getTitle());
        getView().onRecommendSkinPressed(intent);
    }

    public void onLikePressed(){
        // A short-lived DbUtils is opened for the single insert and closed right after its result
        // is reported.
        DbUtils utils = new DbUtils(contextWrapper);
        getView().onLikeAccepted(utils.addToDb(title, preview, image));
        utils.close();
    }

    /**
     * Returns the attached view, or when none is set a callback that ignores every call.
     */
    private SkinInfoCallback getView(){
        if (view != null) return view;
        return new SkinInfoCallback() {
            @Override
            public void setPreviewImage(String link) {

            }

            @Override
            public void setTitle(String title) {

            }

            @Override
            public void setRecommendSkinImages(String[] links) {

            }

            @Override
            public void setToast(String message) {

            }

            @Override
            public void onRecommendSkinPressed(Intent intent) {

            }

            @Override
            public void onLikeAccepted(boolean addedToDb) {

            }

        };
    }

    public interface  SkinInfoCallback {
        void setPreviewImage(String link);

        void setTitle(String title);

        void setRecommendSkinImages(String[] links);

        void setToast(String message);

        void onRecommendSkinPressed(Intent intent);

        void onLikeAccepted(boolean addedToDb);
    }

}
