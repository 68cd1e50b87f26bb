/*
 * Case-study test list that reuses TheoryAdapter's rows and click handling unchanged.
 */
package adapters;

import android.content.Context;

import java.util.List;

public class CaseStudyAdapter extends TheoryAdapter {
    public CaseStudyAdapter(Context context, List<String> data) {
        super(context, data);
    }
}
