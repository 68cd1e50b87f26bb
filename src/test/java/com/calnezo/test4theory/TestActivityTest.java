/*
 * Drives TestActivity and ResultActivity end to end. The first test loads "case_study_a" with
 * AsyncTask work run inline and walks all five pages, checking each page's text against its
 * ItemsData. It scores four right answers and one wrong one, then follows the result intent into
 * ResultActivity to check the score and the verdict. The second test writes total and correct
 * counts straight into the App fields and checks only the verdict line. Both depend on App's
 * static counters rather than on state kept in the activities.
 */
package com.calnezo.test4theory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import dataClasses.ItemsData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class TestActivityTest {
    @Test
    public void caseStudyIsShownScoredAndEndsOnResult() {
        // Runs each AsyncTask's background work on the calling thread, so the questions are loaded
        // by the time setup and idle return.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        App.TEST_NAME = "Case Study A";
        ActivityController<TestActivity> controller = Robolectric.buildActivity(TestActivity.class,
                new Intent().putExtra("fileName", "case_study_a")).setup();
        shadowOf(Looper.getMainLooper()).idle();
        TestActivity activity = controller.get();
        assertEquals(5, App.TOTAL_QUESTIONS);
        assertEquals(View.INVISIBLE, activity.back_btn.getVisibility());

        for (int page = 0; page < 5; page++) {
            assertEquals(page, activity.viewPager.getCurrentItem());
            ItemsData data = activity.itemsDataList.get(page);
            ViewGroup answers = answersOf(activity, data);
            // Assumes three answers per question; rejoining the three labels with "::" must give
            // back the raw string, which also proves they keep the split order.
            assertEquals(data.answers, ((TextView) answers.getChildAt(0)).getText() + "::"
                    + ((TextView) answers.getChildAt(1)).getText() + "::" + ((TextView) answers.getChildAt(2)).getText());
            // the last question gets a wrong pick, then a second pick on the right answer
            int pick = page < 4 ? data.right_answer : (data.right_answer + 1) % 3;
            answers.getChildAt(pick).performClick();
            // After the first tap every answer on the page has lost its listener, so this tap
            // never changes the colour or the score.
            answers.getChildAt(data.right_answer).performClick();
            assertEquals(page < 4 ? Color.GREEN : Color.RED,
                    ((ColorDrawable) answers.getChildAt(pick).getBackground()).getColor());
            activity.next_btn.performClick();
        }
        // One point from each of the first four pages; the last page's later tap on the right
        // answer added nothing.
        assertEquals(4, App.CORRECT_ANSWERS);
        assertTrue(activity.isFinishing());

        Intent result = shadowOf(activity).getNextStartedActivity();
        ResultActivity resultActivity = Robolectric.buildActivity(ResultActivity.class, result).setup().get();
        controller.destroy();
        assertEquals("Case Study A", resultActivity.testName.getText().toString());
        assertEquals("You got 4 out of 5", resultActivity.result.getText().toString());
        assertEquals("You failed!", resultActivity.result_msg.getText().toString());
        resultActivity.ok_btn.performClick();
        assertTrue(resultActivity.isFinishing());
    }

    /**
     * The pager holds only some pages as children, in no guaranteed order, so the page is found by
     * its title; once the children run out, getChildAt returns null and the lookup throws.
     */
    private static ViewGroup answersOf(TestActivity activity, ItemsData data) {
        for (int i = 0; ; i++) {
            View page = activity.viewPager.getChildAt(i);
            if (((TextView) page.findViewById(R.id.question_title)).getText().equals(data.title)) {
                assertEquals(data.desc, ((TextView) page.findViewById(R.id.question_desc)).getText().toString());
                return page.findViewById(R.id.answers);
            }
        }
    }

    @Test
    public void resultVerdictFollowsTheTestSize() {
        // Rows pair with verdicts by index: 42 correct of 50 expects "You failed!", while totals
        // of 40, 20 and 10 expect an empty verdict even with every answer right.
        int[][] totalAndCorrect = {{41, 43}, {50, 42}, {11, 13}, {19, 12}, {5, 5}, {5, 4}, {40, 40}, {20, 20}, {10, 10}};
        String[] verdicts = {"You passed!", "You failed!", "You passed!", "You failed!", "You passed!", "You failed!", "", "", ""};
        for (int i = 0; i < verdicts.length; i++) {
            App.TOTAL_QUESTIONS = totalAndCorrect[i][0];
            App.CORRECT_ANSWERS = totalAndCorrect[i][1];
            // Started without an intent, so the verdict can only come from the two App fields set
            // just above.
            ResultActivity activity = Robolectric.buildActivity(ResultActivity.class).setup().get();
            assertEquals(verdicts[i], activity.result_msg.getText().toString());
        }
    }
}
