/*
 * Reuses TheoryAdapter unchanged: same rows, same binding, same click listener.
 */
package adapters;

import android.content.Context;

import java.util.List;

public class MoreAdapter extends TheoryAdapter {
    public MoreAdapter(Context context, List<String> data) {
        super(context, data);
    }
}
