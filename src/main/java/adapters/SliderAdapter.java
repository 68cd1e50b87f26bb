/*
 * Turns each ItemsData into one ViewPager page. A page has a title, a description, an optional
 * asset image, and a column of tappable answer views built by splitting the answer and image
 * strings on "::". A tap colours the chosen answer green or red and adds one to the shared
 * App.CORRECT_ANSWERS when it is the right one. It then strips the listeners from every answer on
 * that page, so only the first tap on a page can score. Each page view is also its own key object:
 * instantiateItem adds it and destroyItem removes it.
 */
package adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.calnezo.test4theory.App;
import com.calnezo.test4theory.R;

import dataClasses.ItemsData;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

//ONE PAGE A QUESTION: TITLE, IMAGE, DESC AND ITS ANSWERS
public class SliderAdapter extends PagerAdapter {
    private Context context;
    private List<ItemsData> itemsDataList;

    public SliderAdapter(Context context, List<ItemsData> itemsDataList) {
        this.context = context;
        this.itemsDataList = itemsDataList;
    }

    @Override
    public int getCount() {
        return itemsDataList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The key returned by instantiateItem is the page view itself, so an identity check is all
        // that is needed.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ItemsData data = itemsDataList.get(position);
        View view = LayoutInflater.from(context).inflate(R.layout.slide_layout, container, false);
        ((TextView) view.findViewById(R.id.question_title)).setText(data.title);
        ((TextView) view.findViewById(R.id.question_desc)).setText(data.desc);
        ImageView image = view.findViewById(R.id.question_image);
        // An empty image name hides the image view so it takes no space; any other name is loaded
        // from the app's assets.
        if (data.image.isEmpty()) {
            image.setVisibility(View.GONE);
        } else {
            image.setImageBitmap(loadImage(data.image));
        }

        //ANSWERS AND THEIR IMAGES ARE SEPARATED WITH "::"
        final LinearLayout answersLayout = view.findViewById(R.id.answers);
        String[] answers = data.answers.split("::");
        // The two arrays are matched by index and may differ in length: an empty imgdata splits to
        // a single empty string, and "a.png" with three answers gives only the first answer an
        // image.
        String[] images = data.imgdata.split("::");
        for (int i = 0; i < answers.length; i++) {
            TextView answer = new TextView(context);
            answer.setText(answers[i]);
            answer.setPadding(16, 24, 16, 24);
            if (i < images.length && !images[i].isEmpty()) {
                answer.setCompoundDrawablesWithIntrinsicBounds(null,
                        new BitmapDrawable(context.getResources(), loadImage(images[i])), null, null);
            }
            // right_answer is a zero-based index, so 2 marks the third piece of the split; the
            // flag is captured separately for each answer's listener.
            final boolean right = i == data.right_answer;
            answer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //ONE PICK A QUESTION: SHOW IT RIGHT OR WRONG
                    if (right) {
                        App.CORRECT_ANSWERS++;
                    }
                    v.setBackgroundColor(right ? Color.GREEN : Color.RED);
                    // Clearing every sibling, the tapped one included, means a later tap on any
                    // answer of this page, even the right one, neither recolours nor scores.
                    for (int j = 0; j < answersLayout.getChildCount(); j++) {
                        answersLayout.getChildAt(j).setOnClickListener(null);
                    }
                }
            });
            answersLayout.addView(answer);
        }
        // PagerAdapter expects instantiateItem to attach the page itself; the returned view is
        // then the object passed back to isViewFromObject and destroyItem.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    private Bitmap loadImage(String name) {
        try (InputStream is = context.getAssets().open(name)) {
            return BitmapFactory.decodeStream(is);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
