/*
 * Shows the score stored in App for the test just finished, decides pass or fail from the number
 * of questions, and closes when OK is pressed. It also shows a banner ad and requests
 * interstitials through App. onDestroy clears CORRECT_ANSWERS and releases both ads.
 */
package com.calnezo.test4theory;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;

public class ResultActivity extends AppCompatActivity {
    TextView result;
    TextView result_msg;
    TextView testName;
    Button ok_btn;
    private static final String TAG = "logevent";
    private AdView adView;
    private InterstitialAd interstitialAd;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result);
        result=findViewById(R.id.result);
        result_msg= findViewById(R.id.result_message);
        testName = findViewById(R.id.testName);
        ok_btn=findViewById(R.id.ok);
        // The pass mark depends on the test length: more than 40 questions needs at least 43
        // correct, 11 to 19 needs at least 13, and exactly 5 needs all 5. For example, 50
        // questions with 42 correct fails, and 15 with 13 passes. Any other count, such as 20 or
        // 40, sets no message.
        if(App.TOTAL_QUESTIONS>40){
            if(App.CORRECT_ANSWERS>=43){
                result_msg.setText("You passed!");
            }else{
                result_msg.setText("You failed!");
            }

        }else if(App.TOTAL_QUESTIONS>10 && App.TOTAL_QUESTIONS<20){
            if(App.CORRECT_ANSWERS>=13){
                result_msg.setText("You passed!");
            }else{
                result_msg.setText("You failed!");
            }
        }else if(App.TOTAL_QUESTIONS==5){
            if(App.CORRECT_ANSWERS==5){
                result_msg.setText("You passed!");
            }else{
                result_msg.setText("You failed!");
            }
        }

        testName.setText(App.TEST_NAME);
        // For example, this shows "You got 43 out of 50".
        result.setText("You got "+ App.CORRECT_ANSWERS+" out of " + App.TOTAL_QUESTIONS);

        ok_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This returns to the previous screen, and onDestroy then clears the
                // correct-answer count.
                finish();
            }
        });
        // With the call at the end of loadFbAds, this screen requests two interstitials. App keeps
        // only the later reference, which is the one onDestroy destroys.
        App.loadFbInterstitial(this.getBaseContext());
        loadFbAds();
    }

    public void loadFbAds() {
        adView = new AdView(this, getString(R.string.facebook_bannerAd), AdSize.BANNER_HEIGHT_90);
        // Find the Ad Container
        LinearLayout adContainer = findViewById(R.id.banner_container);
        // Add the ad view to your activity layout
        adContainer.addView(adView);
        // Request an ad
        adView.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
                Toast.makeText(ResultActivity.this.getBaseContext(), "Error: " + adError.getErrorMessage(), Toast.LENGTH_LONG).show();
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
        App.loadFbInterstitial(this.getBaseContext());
    }

    @Override
    protected void onDestroy() {
        // Only the correct-answer count is cleared here; TOTAL_QUESTIONS and TEST_NAME keep their
        // values.
        App.CORRECT_ANSWERS=0;
        if (adView != null) {
            adView.destroy();
        }
        if(App.getmInterstitialAd()!=null){
            App.getmInterstitialAd().destroy();
        }
        super.onDestroy();
    }
}
