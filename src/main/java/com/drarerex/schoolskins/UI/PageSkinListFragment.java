/*
 * Fragment for one page of the skin catalogue, with a banner ad and an interstitial ad. The page
 * number comes from the arguments set by newInstance and goes to a SkinListPresenter, which
 * returns the adapter through onCreatedAdapter and reports row taps through onSkinClick. A tap
 * builds an Intent for SkinInfo in the shared intent field, which is started right away or, when
 * an interstitial is ready and the timeToAd counter allows, by the ad listener once the ad closes.
 * The ARG_PREVIEW, ARG_SKIN and ARG_TITLE constants are also the extra keys the presenters use for
 * skin data.
 */
package com.drarerex.schoolskins.UI;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.drarerex.schoolskins.Models.Skin;
import com.drarerex.schoolskins.Presenters.SkinListPresenter;
import com.drarerex.schoolskins.R;

public class PageSkinListFragment extends Fragment implements SkinListPresenter.SkinListCallback{

    public static final String ARG_PAGE = "ARG_PAGE";
    /**
     * Extra keys for SkinInfo intents, shared with FavoritesPresenter and SkinInfoPresenter.
     */
    public static final String ARG_PREVIEW = "ARG_PREVIEW";
    public static final String ARG_SKIN = "ARG_SKIN";
    public static final String ARG_TITLE = "ARG_TITLE";

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private int page;
    private SkinListPresenter presenter;
    /**
     * Rebuilt by onSkin on each tap and read later by the ad listener, so it holds the most
     * recently tapped skin.
     */
    private Intent intent;
    InterstitialAd mInterstitialAd;

    public static PageSkinListFragment newInstance(int page) {
        Bundle args = new Bundle();
        args.putInt(ARG_PAGE, page);

        PageSkinListFragment fragment = new PageSkinListFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments page stays 0, which matches no case in SkinListPresenter.setupList.
        if (getArguments() != null){
            page = getArguments().getInt(ARG_PAGE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_page_skin_list, container, false);
        ButterKnife.bind(this, rootView);

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        MobileAds.initialize(getActivity(), getResources().getString(R.string.admob_app_id));

        AdView adView = rootView.findViewById(R.id.adView);
        Bundle extras = new Bundle();
        // Putting "npa" = "1" in the AdMobAdapter extras requests non-personalized ads; otherwise
        // the extras bundle is sent empty.
        if (ConsentInformation.getInstance(getActivity()).getConsentStatus().equals(ConsentStatus.NON_PERSONALIZED)) {
            extras.putString("npa", "1");
        }
        AdRequest adRequest = new AdRequest.Builder()
                .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                .build();
        adView.loadAd(adRequest);

        mInterstitialAd = new InterstitialAd(getActivity());
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.ad_fullscreen_id));
        // Only the first interstitial is requested here; later loads come from
        // requestNewInterstitial when an ad closes.
        mInterstitialAd.loadAd(new AdRequest.Builder().build());

        // When the ad closes, the next ad is preloaded and the skin screen opens. This uses the
        // intent that onSkinClick builds with onSkin right after show.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                requestNewInterstitial();
                startActivity(intent);
            }
        });

        // Runs last because the presenter sets the adapter synchronously through onCreatedAdapter,
        // which needs the bound and configured recyclerView.
        setupPresenter();

        return rootView;
    }

    private void setupPresenter() {
        presenter = new SkinListPresenter();
        presenter.attachView(this);
        presenter.setupList(page, getActivity());
    }

    @Override
    public void onCreatedAdapter(RecyclerView.Adapter adapter) {
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onSkinClick(Skin skin) {

        // The && short-circuits, so timeToAd runs and advances its counter only when an ad is
        // already loaded.
        if (mInterstitialAd.isLoaded() && timeToAd()) {
            mInterstitialAd.show();
            onSkin(skin);
        } else {
            Log.d("TAG", "The interstitial wasn't loaded yet.");
            // onSkin must run before startActivity so intent holds this skin rather than an
            // earlier one or null.
            onSkin(skin);
            startActivity(intent);
        }

        onSkin(skin);

    }

    /**
     * Counter kept in the "ads" preferences under "time", starting at 0. A value of 0 or 1 is
     * incremented and false returned; a value above 1 is reset to 0 and true returned. From a
     * fresh start calls return false, false, true and then repeat, so every third tap with a
     * loaded ad shows it.
     */
    private boolean timeToAd() {
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("ads", Context.MODE_PRIVATE);
        int i = sharedPreferences.getInt("time", 0);
        if (i > 1){
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putInt("time", 0);
            // apply updates the in-memory value at once and writes to disk in the background, so
            // the next call already sees the new count.
            editor.apply();
            return true;
        } else {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putInt("time", i + 1);
            editor.apply();
            return false;
        }
    }

    private void onSkin(Skin skin){
        // Replaces the shared field on every call; the extras use the ARG_ keys SkinInfo screens
        // read elsewhere.
        intent = new Intent(getActivity(), SkinInfo.class);
        intent.putExtra(ARG_PREVIEW, skin.getPreview());
        intent.putExtra(ARG_SKIN, skin.getImage());
        intent.putExtra(ARG_TITLE, skin.getTitle());
    }

    /**
     * An interstitial can be shown once per load, so a fresh request is made after each close.
     */
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();

        mInterstitialAd.loadAd(adRequest);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaching makes any later presenter callback go to its no-op fallback instead of this
        // fragment.
        presenter.detachView();
    }


}
