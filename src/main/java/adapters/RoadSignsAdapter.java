/*
 * A TheoryAdapter with no changes, so rows and clicks behave identically.
 */
package adapters;

import android.content.Context;

import java.util.List;

public class RoadSignsAdapter extends TheoryAdapter {
    public RoadSignsAdapter(Context context, List<String> data) {
        super(context, data);
    }
}
