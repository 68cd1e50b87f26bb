/*
 * Hosts four tabs of test lists in a ViewPager, shows a banner ad and requests an interstitial,
 * and asks for a store rating before letting a back press exit. When it is started from a
 * notification carrying the "deeplink" action, it at once opens the "burl" extra with a VIEW
 * intent. onDestroy releases the banner and whichever interstitial App currently holds.
 */
package com.calnezo.test4theory;

import adapters.ViewPagerAdapter;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.iid.FirebaseInstanceId;

public class MainActivity extends AppCompatActivity {
    ViewPager viewPager;
    TabLayout tabLayout;
    Toolbar toolbar;
    ViewPagerAdapter viewPagerAdapter;
    /**
     * setAdapter applies these titles by index, so their order must match the order in which the
     * fragments are added there.
     */
    private String[] tabTitles = {"Theory Tests", "UK Road Signs Tests", "Case Study Tests", "More"};
    private static final String TAG = "logevent";
    private AdView adView;
    private InterstitialAd interstitialAd;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        toolbar=findViewById(R.id.title_bar);
        setSupportActionBar(toolbar);
        // The action bar is non-null here only because setSupportActionBar was called on the line
        // before.
        getSupportActionBar().setTitle(R.string.app_name);
        tabLayout=findViewById(R.id.tab_layout);
        viewPager=findViewById(R.id.view_pager);
        setAdapter();
        loadFbAds();
        // Comparing from the constant side gives false instead of throwing when the launch intent
        // has no action. The "deeplink" action is set by MyNotificationManager.
        if ("deeplink".equals(getIntent().getAction())) {
            // The link opens in whatever app handles it, on top of this activity, which stays in
            // the back stack.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getIntent().getStringExtra("burl"))));
        }
    }

    public void loadFbAds() {
        // A 90-dp banner is created here; it is placed in the banner_container layout before the
        // ad is requested.
        adView = new AdView(this, getString(R.string.facebook_bannerAd), AdSize.BANNER_HEIGHT_90);
// Find the Ad Container
        LinearLayout adContainer = findViewById(R.id.banner_container);
// Add the ad view to your activity layout
        adContainer.addView(adView);
// Request an ad
        adView.setAdListener(new AdListener() {
            // Load failures are both shown to the user as a toast and logged under the shared tag.
            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
                Toast.makeText(MainActivity.this, "Error: " + adError.getErrorMessage(), Toast.LENGTH_LONG).show();
                Log.d(TAG, "fb banner ad error:" + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Ad loaded callback
                Log.d(TAG, "fb banner ad loaded");
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
            }
        });
        adView.loadAd();
       // The interstitial is shown automatically once it loads, by the listener set up in App.
       App.loadFbInterstitial(getBaseContext());
        // Only whether a token exists is logged, never its value.
        String token = FirebaseInstanceId.getInstance().getToken();
        Log.d(TAG, "token available: " + (token != null));

    }

    @Override
    protected void onDestroy() {
        // This guard skips cleanup if the banner was never created.
        if (adView != null) {
            adView.destroy();
        }
        // App keeps only the latest interstitial, which may have been requested by another screen.
        // That is the one destroyed here.
        if(App.getmInterstitialAd()!=null){
            App.getmInterstitialAd().destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        String appName = getResources().getString(R.string.app_name);
        // A back press never exits directly. It shows a dialog, and only the Exit button goes on
        // to normal back handling.
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this).setTitle("Did you like " + appName + "?").setMessage("Please support us by giving a good rating").setPositiveButton("Rate " + appName, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Uri uri = Uri.parse("market://details?id=" + MainActivity.this.getBaseContext().getPackageName());
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                // FLAG_ACTIVITY_NEW_DOCUMENT exists only from API 21, so older versions get the
                // other two flags. NO_HISTORY keeps the store page out of the back stack once the
                // user leaves it.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                } else {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                }
                try {
                    MainActivity.this.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // If no app handles the market scheme, the same listing is opened as a web
                    // page.
                    MainActivity.this.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + MainActivity.this.getBaseContext().getPackageName())));
                }
            }
        }).setNegativeButton("Exit", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // This calls the superclass directly; calling this override again would only
                // reopen the dialog.
                MainActivity.super.onBackPressed();
            }
        });
        AlertDialog alert = alertDialog.show();
        // getButton returns the button only after show has created the dialog, so this must follow
        // the show call.
        alert.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.parseColor("#808080"));
    }

    public void setAdapter(){
        viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
        viewPagerAdapter.addFragment(new FragmentTheoryTest());
        viewPagerAdapter.addFragment(new FragmentRoadSigns());
        viewPagerAdapter.addFragment(new FragmentCaseStudy());
        viewPagerAdapter.addFragment(new FragmentMore());
        viewPager.setAdapter(viewPagerAdapter);

        viewPagerAdapter.notifyDataSetChanged();
        // setupWithViewPager creates one tab per adapter page. getTabAt(0) to getTabAt(3) are
        // non-null only because exactly four fragments were added above.
        tabLayout.setupWithViewPager(viewPager);              //Setting Tab layout with view pager
        tabLayout.getTabAt(0).setText(tabTitles[0]);          //Naming Individual tabs
        tabLayout.getTabAt(1).setText(tabTitles[1]);
        tabLayout.getTabAt(2).setText(tabTitles[2]);
        tabLayout.getTabAt(3).setText(tabTitles[3]);
    }
}
