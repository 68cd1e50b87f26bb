/*
 * Adds a switch to the pager that blocks all touch handling, so pages can be changed only from
 * code.
 */
package utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class CustomViewPager extends ViewPager {
    //DO NOT ALLOW SWIPING LEFT RIGHT -- disable

    private Boolean disable = false;

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * While disabled, both overrides return false, so touches are neither intercepted nor used for
     * swiping.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return (disable) ? false : super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return (disable) ? false : super.onTouchEvent(event);
    }

    public void disableScroll(Boolean bool) {
        this.disable = bool;
    }



}
