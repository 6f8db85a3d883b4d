/*
 * Activity showing the user's saved skins. onCreate binds views with ButterKnife, configures the
 * list and a banner ad, then creates a FavoritesPresenter, attaches itself and calls setupList;
 * the presenter answers through onEmptyList, onCreatedAdapter and onSkinClick. The clear menu item
 * asks the presenter to wipe and reload the list, and onDestroy detaches it, which also closes its
 * database.
 */
package com.drarerex.schoolskins.UI;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.drarerex.schoolskins.Presenters.FavoritesPresenter;
import com.drarerex.schoolskins.R;

public class Favorites extends AppCompatActivity implements FavoritesPresenter.FavoritesCallback {
    private FavoritesPresenter presenter;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tvNoSkins)
    TextView tvNoSkins;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favorites);
        // Must follow setContentView so the bound views exist; recyclerView and tvNoSkins are null
        // until this runs.
        ButterKnife.bind(this);

        // The up arrow's tap arrives as android.R.id.home in onOptionsItemSelected, which finishes
        // the activity.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        setTitle(R.string.favorite);

        MobileAds.initialize(this, getResources().getString(R.string.admob_app_id));
        AdView adView = findViewById(R.id.adView);
        Bundle extras = new Bundle();
        // Putting "npa" = "1" in the AdMobAdapter extras requests non-personalized ads; otherwise
        // the extras bundle is sent empty.
        if (ConsentInformation.getInstance(Favorites.this).getConsentStatus().equals(ConsentStatus.NON_PERSONALIZED)) {
            extras.putString("npa", "1");
        }
        AdRequest adRequest = new AdRequest.Builder()
                .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                .build();
        adView.loadAd(adRequest);

        // attachView must come before setupList, since setupList reports through the view and
        // would otherwise reach only the presenter's no-op fallback.
        presenter = new FavoritesPresenter(this);
        presenter.attachView(this);
        // The activity itself serves as the ContextWrapper the presenter opens its database with.
        presenter.setupList(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_fav, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            case android.R.id.home:
                finish();
                break;
            case R.id.nav_clear:
                presenter.clearList();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onEmptyList(boolean empty) {
        // Shows either the no-skins text or the list, never both.
        if (empty) {
            tvNoSkins.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else{
            tvNoSkins.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCreatedAdapter(RecyclerView.Adapter adapter) {
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onSkinClick(Intent intent) {
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        // Detached before super.onDestroy while the presenter still holds its database, since
        // detachView also closes it.
        presenter.detachView();
        super.onDestroy();
    }


}
