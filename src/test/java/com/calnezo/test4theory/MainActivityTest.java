package com.calnezo.test4theory;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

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
        shadowOf(Looper.getMainLooper()).idle();
        FragmentCaseStudy caseStudies = (FragmentCaseStudy) activity.ViewPagerAdapter.getItem(2);
        caseStudies.recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(TestActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("case_study_b", started.getStringExtra("fileName"));
        assertEquals("Case Study B", App.TEST_NAME);
    }
}
