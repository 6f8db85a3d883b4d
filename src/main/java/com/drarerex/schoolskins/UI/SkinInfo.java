/*
 * Shows one skin's detail screen: title, preview image, three recommended skins, a banner ad, and
 * buttons to download, set or like the skin. onCreate reads the title, preview and skin strings
 * from the launching intent, binds the views with ButterKnife and passes those strings to a
 * SkinInfoPresenter, which it attaches and asks to set up the screen. Taps are routed from onClick
 * into presenter methods, and the presenter answers through the SkinInfoCallback methods, which
 * only update views, show toasts or start another screen. The presenter is detached in onDestroy.
 */
package com.drarerex.schoolskins.UI;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.drarerex.schoolskins.Presenters.SkinInfoPresenter;
import com.drarerex.schoolskins.R;
import com.squareup.picasso.Picasso;

/**
 * Serves both as the click listener for all six tappable views and as the callback target the
 * presenter reports back to.
 */
public class SkinInfo extends AppCompatActivity implements View.OnClickListener, SkinInfoPresenter.SkinInfoCallback{

    @BindView(R.id.ivMain) ImageView ivMain;
    @BindView(R.id.tvTitle) TextView tvTitle;
    @BindView(R.id.fabLike) FloatingActionButton fabLike;
    @BindView(R.id.ivRecommend1) ImageView ivRecommend1;
    @BindView(R.id.ivRecommend2) ImageView ivRecommend2;
    @BindView(R.id.ivRecommend3) ImageView ivRecommend3;
    @BindView(R.id.btnDownload) Button btnDownload;
    @BindView(R.id.btnSet) Button btnSet;

    private SkinInfoPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_skin_info);
        // Must run after setContentView, because binding looks up the @BindView ids in the
        // inflated layout; until it runs every bound field is null.
        ButterKnife.bind(this);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // The three extras are keyed by constants from PageSkinListFragment; a missing extra comes
        // back as null and is passed to the presenter as it is.
        String title    = getIntent().getStringExtra(PageSkinListFragment.ARG_TITLE);
        String preview  = getIntent().getStringExtra(PageSkinListFragment.ARG_PREVIEW);
        String skin     = getIntent().getStringExtra(PageSkinListFragment.ARG_SKIN);

        btnDownload.setOnClickListener(this);
        btnSet.setOnClickListener(this);
        ivRecommend1.setOnClickListener(this);
        ivRecommend2.setOnClickListener(this);
        ivRecommend3.setOnClickListener(this);
        fabLike.setOnClickListener(this);


        // BANNER
        MobileAds.initialize(this,
                getResources().getString(R.string.admob_app_id));
        AdView mAdView = findViewById(R.id.adView);
        Bundle extras = new Bundle();
        // When the stored consent status is non-personalized, the AdMob extra npa=1 is added so
        // the request asks for non-personalized ads; otherwise the extras bundle stays empty.
        if (ConsentInformation.getInstance(this).getConsentStatus().
                equals(ConsentStatus.NON_PERSONALIZED))
            extras.putString("npa", "1");
        AdRequest adRequest = new AdRequest.Builder()
                .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").build();
        mAdView.loadAd(adRequest);

        presenter = new SkinInfoPresenter(this, this, title, preview, skin);

        presenter.attachView(this);

        // setupUI is called last, after attachView, so any callbacks it makes during setup already
        // reach this activity.
        presenter.setupUI();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow enabled in onCreate closes this screen; the event is still passed to the
        // superclass afterwards.
        if (item.getItemId() == android.R.id.home)
            finish();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View v) {
        // Each recommend thumbnail maps to a zero-based index: ivRecommend1 sends 0, ivRecommend2
        // sends 1 and ivRecommend3 sends 2, the same order setRecommendSkinImages uses to fill
        // them.
        switch (v.getId()) {
            case R.id.btnDownload:
                presenter.onDownloadPressed();
                break;
            case R.id.btnSet:
                presenter.onSetPressed();
                break;
            case R.id.ivRecommend1:
                presenter.onRecommendSkinPressed(0);
                break;
            case R.id.ivRecommend2:
                presenter.onRecommendSkinPressed(1);
                break;
            case R.id.ivRecommend3:
                presenter.onRecommendSkinPressed(2);
                break;
            case R.id.fabLike:
                presenter.onLikePressed();
                break;
        }
    }

    @Override
    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    @Override
    public void setPreviewImage(String imageUrl) {
        Picasso.get().load(imageUrl).into(ivMain);
    }

    @Override
    public void onLikeAccepted(boolean addedToDb) {
        // true means the like was stored and shows the added-to-favorites message; false shows the
        // already-in-favorites message.
        if (addedToDb)
            Toast.makeText(this, R.string.added_to_fav, Toast.LENGTH_SHORT).show();
        else
            Toast.makeText(this, R.string.already_in_fav, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void setRecommendSkinImages(String[] imageUrl) {
        // Reads indices 0 to 2, so the array must hold at least three URLs; entry 0 goes to
        // ivRecommend1, entry 1 to ivRecommend2 and entry 2 to ivRecommend3.
        Picasso.get().load(imageUrl[0]).into(ivRecommend1);
        Picasso.get().load(imageUrl[1]).into(ivRecommend2);
        Picasso.get().load(imageUrl[2]).into(ivRecommend3);
    }

    @Override
    public void setToast(String toast) {
        Toast.makeText(this, toast, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRecommendSkinPressed(Intent intent) {
        startActivity(intent);
        // Finishing after starting the new screen keeps this skin out of the back stack, so Back
        // returns to whatever launched it.
        finish();
    }

    @Override
    protected void onDestroy() {
        // Detaches before super.onDestroy so the presenter stops referring to this activity as it
        // is torn down.
        presenter.detachView();
        super.onDestroy();
    }
}
