/*
 * Robolectric tests of MainActivity that work through its package-visible fields. One checks the
 * four tab titles in order, opens the third tab and taps its second row. It expects TestActivity
 * to be launched for "case_study_b" and App.TEST_NAME to be set. The other checks that back opens
 * a rating dialog: its positive button opens the store page and its negative button finishes the
 * activity.
 */
package com.calnezo.test4theory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void startShowsFourTabsAndTappedRowOpensItsTest() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        String[] titles = {"Theory Tests", "UK Road Signs Tests", "Case Study Tests", "More"};
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], activity.tabLayout.getTabAt(i).getText());
        }

        activity.tabLayout.getTabAt(2).select();
        // Idling lets the pager create and lay out the case-study fragment; before layout,
        // findViewHolderForAdapterPosition returns null.
        shadowOf(Looper.getMainLooper()).idle();
        FragmentCaseStudy caseStudies = (FragmentCaseStudy) activity.viewPagerAdapter.getItem(2);
        // Adapter position 1 is the second row, which the assertions below map to file
        // "case_study_b" and name "Case Study B".
        caseStudies.recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();

        // Robolectric records started intents instead of launching them, so the test reads back
        // the one the row tap produced.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(TestActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("case_study_b", started.getStringExtra("fileName"));
        assertEquals("Case Study B", App.TEST_NAME);
    }

    @Test
    public void backAsksToRateOrExit() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        TextView title = dialog.findViewById(androidx.appcompat.R.id.alertTitle);
        assertEquals("Did you like Test 4 Theory?", title.getText().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent rate = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://details?id=com.calnezo.test4theory", rate.getDataString());

        // A second back press builds a new dialog, which getLatestDialog returns instead of the
        // first one.
        activity.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
