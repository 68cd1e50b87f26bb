/*
 * Runs a quiz screen: it reads a JSON question file named by the launching intent from the assets
 * folder, builds a shuffled list of ItemsData from it and shows one question per page in a pager
 * that moves only through the next and back buttons. GetData reads and parses the file in the
 * background, then builds the list on the UI thread, sets the adapter and attaches the page
 * listener. That listener keeps current_page in step with the pager for the buttons to read. A
 * banner loads on start, interstitial loads fire every few pages, and onDestroy releases both.
 */
package com.calnezo.test4theory;

import adapters.SliderAdapter;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

import dataClasses.ItemsData;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import utils.CustomViewPager;

public class TestActivity extends AppCompatActivity {
    String JSONFILE;
    ImageView dismiss_btn, back_btn;
    CustomViewPager viewPager;
    Button next_btn;
    SliderAdapter sliderAdapter;
    String[][] imagearray;
    List<ItemsData> itemsDataList = new ArrayList<>();
    /**
     * Only onPageSelected changes this value; the back and next handlers read it to pick the
     * neighbouring page.
     */
    int current_page = 0;
    final int NEXT_BUTTON = 100;
    final int BACK_BUTTON = 200;
    int FROM = NEXT_BUTTON;
    private AdView fbadView;

    private String TAG = "logevent";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The no-title feature has to be requested before super.onCreate and setContentView,
        // because requesting a window feature after content is added throws.
        this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);

        //RECEIVE JSONFILE
        Bundle qfile = getIntent().getExtras();
        // The asset name without its ".json" suffix, which loadJSONFromAsset appends.
        JSONFILE = qfile.getString("fileName");


        dismiss_btn = findViewById(R.id.dismiss_btn);
        next_btn = findViewById(R.id.next_btn);
        back_btn = findViewById(R.id.back_btn);
        viewPager = findViewById(R.id.viewpager);
        // The first page has no previous page, so back starts hidden until onPageSelected reports
        // a later position.
        back_btn.setVisibility(View.INVISIBLE);
        dismiss_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        back_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewPager.setCurrentItem(current_page - 1);
            }
        });

        next_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On any page but the last this advances one page; on the last page it opens
                // ResultActivity and finishes this activity, so back navigation will not return to
                // the quiz.
                if (itemsDataList.size() - 1 != current_page) {

                    viewPager.setCurrentItem(current_page + 1);
                } else {
                    Intent resultActivity = new Intent(TestActivity.this, ResultActivity.class);
                    startActivity(resultActivity);
                    finish();
                }
            }
        });

        // Parsing starts only after every view is bound, because onPostExecute uses viewPager and
        // the listener.
        GetData getdata = new GetData();
        getdata.execute();
        loadFbAds();


    }

    public void loadFbAds() {
        fbadView = new AdView(TestActivity.this, getString(R.string.facebook_bannerAd), AdSize.BANNER_HEIGHT_90);
        AdListener adListener = new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
                Toast.makeText(
                        TestActivity.this,
                        "Error: " + adError.getErrorMessage(), Toast.LENGTH_LONG)
                        .show();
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
        };

        // Add the ad listener to the ad view.
        fbadView.setAdListener(adListener);
        // The banner is added to banner_container from activity_test, so this must run after
        // setContentView.
        LinearLayout adContainer = findViewById(R.id.banner_container);
        adContainer.addView(fbadView);
        // Start loading the banner
        fbadView.loadAd();
    }

    //READ QUESTIONS FROM JSONFILE INSIDE ASSET FOLDER
    public String loadJSONFromAsset(String category) {
        String json = null;
        try {

            // Reads the whole asset in one call, sizing the buffer from available(), and decodes
            // it as UTF-8; any IOException is logged and null is returned instead of a string.
            InputStream is = getAssets().open(category + ".json");

            int size = is.available();

            byte[] buffer = new byte[size];

            is.read(buffer);

            is.close();

            json = new String(buffer, "UTF-8");


        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }

        return json;

    }

    //SLIDER SET ADAPTER TASK AND GET QUESTIONS
    class GetData extends AsyncTask<String, Void, JSONArray> {
        @Override
        protected JSONArray doInBackground(String... strings) {
            //JSONARRAY
            JSONArray jsonArray = null;
            try {
                // Runs off the UI thread; a JSONException is only logged, so null reaches
                // onPostExecute.
                jsonArray = new JSONArray(loadJSONFromAsset(JSONFILE));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return jsonArray;

        }

        @Override
        protected void onPostExecute(JSONArray jsonArray) {
            try {
                // The file's top level is an array whose first object holds the "questions" array.
                JSONObject jsonObject = jsonArray.getJSONObject(0);
                jsonArray = jsonObject.getJSONArray("questions");


                //SAVE EACH QUESTION IN ITEMSDATALIST
                for (int i = 1; i < jsonArray.length(); i++) {
                    // Only odd indices are read, so entries 0, 2, 4 and so on are skipped; for
                    // example, with seven entries the questions at 1, 3 and 5 are kept.
                    if (i % 2 != 0) {   //DO 1 3 5 7...
                        ItemsData data = new ItemsData();
                        JSONObject quizobj = jsonArray.getJSONObject(i);

                        //GET TITLE IMAGE AND DESC FROM JSON OBJECT
                        String title = quizobj.getString("title");
                        String image = quizobj.getString("image");
                        String desc = quizobj.getString("desc");


                        //SAVE TITLE IMAGE AND DESC INTO ITEMSDATA
                        data.title = title;
                        data.image = image;                   //title,image,description
                        data.desc = desc;


                        // -1 stays when no kept answer has an "isCorrect" key.
                        data.right_answer = -1;

                        //GET ANSWERS AND IMAGE ANSWER CORRESPONDING TO IT FROM ANSWER TITLE AND FROM
                        //ANSWERS ARRAY
                        JSONArray answers = quizobj.getJSONArray("answers");
                        String answer_tv = "", answer_img = "";

                        for (int j = 1; j < answers.length(); j++) {
                            // As with questions, only odd answer entries are kept.
                            if (j % 2 != 0) {    // j=1 j=3 j=5...
                                JSONObject answer_obj = answers.getJSONObject(j);

                                if (answer_obj.has("isCorrect")) {
                                    // j / 2 turns the odd index into a zero-based position among
                                    // kept answers: j=1 gives 0, j=3 gives 1, j=5 gives 2. If
                                    // several answers carry "isCorrect", the last one wins.
                                    data.right_answer = j / 2; // SAVE INT POSITION OF THE CORRECT ANSWER

                                }

                                if (j == 1) {
                                    if (answer_obj.has("image"))
                                        answer_img = answer_obj.getString("image");   //GET IMAGE "url" corresponding to answer
                                    answer_tv = answer_obj.getString("title");          //GET ANSWER "a" ...

                                } else {
                                    // Titles are joined with "::", for example "a::b::c". An image
                                    // part is appended only when that answer has one, so the nth
                                    // image part matches the nth answer only if every earlier kept
                                    // answer has an image.
                                    if (answer_obj.has("image"))   //SEPARATE ANSWERS WITH "::" SPECIAL SYMBOLS
                                        answer_img = answer_img + "::" + answer_obj.getString("image"); //MAKE ANSWER_IMG PROPER STRUCTURE
                                    answer_tv = answer_tv + "::" + answer_obj.getString("title");       //FOR SPLIT METHOD
                                }

                                Log.d(TAG, "img:" + answer_obj.optString("image"));
                            }

                        }

                        //SAVE ANSWERS AND ANSWER IMAGE INTO ITEMSDATA
                        data.answers = answer_tv;
                        data.imgdata = answer_img;


                        //ADD EACH QUESTION IN ITEMSDATALIST
                        itemsDataList.add(data);


                    }
                }

                //TOTAL_QUESTIONS = number of questions read
                App.TOTAL_QUESTIONS = itemsDataList.size() ;

                //**SHUFFLE RANDOM QUESTIONS**
                Collections.shuffle(itemsDataList);

                //SET ADAPTER FOR EACH QUESTION AND ANSWERS
                sliderAdapter = new SliderAdapter(TestActivity.this, itemsDataList);
                // Swiping is turned off, so pages change only through the buttons.
                viewPager.disableScroll(true);
                viewPager.setAdapter(sliderAdapter);

                // This keeps every other page alive next to the current one, so pages are not
                // rebuilt as the user moves through the quiz.
                viewPager.setOffscreenPageLimit(itemsDataList.size() - 1);
                viewPager.addOnPageChangeListener(listener);

            } catch (JSONException e) {
                e.printStackTrace();
                Toast.makeText(TestActivity.this, e.toString(), Toast.LENGTH_LONG).show();
            }

        }

    }

    //AFTER UPDATES CHECK ADVERTS AND BACK BUTTON
    ViewPager.OnPageChangeListener listener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            current_page = position;
            // Sets the interstitial interval to a third of the question count. For example, with
            // 10 questions the interval is 3, so pages 0, 3, 6 and 9 trigger a load.
            int divisionmodulo = itemsDataList.size() / 3;

            if (position == 0) {
                back_btn.setVisibility(View.INVISIBLE);
            } else {
                back_btn.setVisibility(View.VISIBLE);
            }


            int modul = position % divisionmodulo;

            Log.d(TAG, "position:" + position + " modul?" + modul);
            if (modul == 0) {
                Log.d(TAG, "ad shown at " + position);
                //trigger the loading function the ad as soon as possible
                App.loadFbInterstitial(getBaseContext());
            }


        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    //AFTER ACTIVITY ENDED...
    @Override
    protected void onDestroy() {
        // Clears the shared score so the next quiz run starts from zero.
        App.CORRECT_ANSWERS = 0;
        if (fbadView != null) {
            fbadView.destroy();

        }

        // The interstitial is held by App, so it is released here along with the banner.
        if (App.getmInterstitialAd() != null) {
            App.getmInterstitialAd().destroy();
        }

        super.onDestroy();
    }


}
