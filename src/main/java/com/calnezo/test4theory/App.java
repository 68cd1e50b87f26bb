/*
 * Holds process-wide state shared by the screens: the title of the test being taken, the score
 * counters that ResultActivity reads, and the one interstitial ad currently tracked. On start-up
 * it initializes the Audience Network SDK before any activity builds an ad view.
 * loadFbInterstitial creates a new interstitial, stores it so activities can destroy it in
 * onDestroy, and shows it as soon as it has loaded.
 */
package com.calnezo.test4theory;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

public class App extends Application {
    /**
     * The list fragments set this just before starting TestActivity, so it always holds the title
     * of the most recently opened test.
     */
    public static String TEST_NAME;
    /**
     * ResultActivity reads this and resets it to 0 in its onDestroy.
     */
    public static int CORRECT_ANSWERS;
    public static int TOTAL_QUESTIONS;
    /**
     * Only one reference is kept, so each loadFbInterstitial call replaces the previous ad here.
     */
    public static InterstitialAd mInterstitialAd;
    public static boolean IS_CHECKED;

    public static InterstitialAd getmInterstitialAd() {
        return mInterstitialAd;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Initialize the Audience Network SDK
        AudienceNetworkAds.initialize(this.getBaseContext());
    }

    public static void setmInterstitialAd(InterstitialAd mInterstitialAd) {
        App.mInterstitialAd = mInterstitialAd;
    }
    public static void loadFbInterstitial(Context context) {
        // Instantiate an InterstitialAd object.
        InterstitialAd interstitialAd = new InterstitialAd(context, context.getString(R.string.facebook_interstitialAd));
        // The ad is stored before loading starts so that onDestroy can still reach it if loading
        // never finishes.
        setmInterstitialAd(interstitialAd);
// Set listeners for the Interstitial Ad
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial displayed callback
                Log.e("logevent", "Interstitial ad displayed.");
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial dismissed callback
                Log.e("logevent", "Interstitial ad dismissed.");
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
                Log.e("logevent", "Interstitial ad failed to load: " + adError.getErrorMessage());
            }

            // Because show is called from the load callback, callers never call show themselves,
            // and the ad appears over whichever screen is in front when loading ends.
            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
                Log.d("logevent", "Interstitial ad is loaded and ready to be displayed!");
                // Show the ad
                interstitialAd.show();
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
                Log.d("logevent", "Interstitial ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
                Log.d("logevent", "Interstitial ad impression logged!");
            }
        });
        interstitialAd.loadAd();
    }


}
