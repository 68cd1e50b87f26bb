/*
 * Shows a list of strings in a RecyclerView, one test_item row per string with the text in
 * test_name, and forwards row taps to a single optional ClickListener. The listener gets the row's
 * current adapter position, the tapped view and that view's id; with no listener set, taps are
 * ignored. The three tab adapters subclass it without changes.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnezo.test4theory.R;

import java.util.List;

//LIST OF TESTS; THE OTHER TABS' ADAPTERS REUSE IT
public class TheoryAdapter extends RecyclerView.Adapter<TheoryAdapter.ViewHolder> {
    private List<String> mData;
    private LayoutInflater mInflater;
    private ClickListener mClickListener;

    public TheoryAdapter(Context context, List<String> data) {
        this.mInflater = LayoutInflater.from(context);
        this.mData = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.test_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.testName.setText(mData.get(position));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * May be set or replaced at any time, even after rows are bound, because each holder reads the
     * field when it is tapped.
     */
    public void setOnItemClickListener(ClickListener clickListener) {
        this.mClickListener = clickListener;
    }

    public interface ClickListener {
        void onItemClick(int position, View v, int id);
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView testName;

        ViewHolder(View itemView) {
            super(itemView);
            testName = itemView.findViewById(R.id.test_name);
            // The listener is attached once per holder, not on each bind, and getAdapterPosition
            // is read on every tap, so a recycled row reports its current position, or NO_POSITION
            // (-1) if it cannot be resolved.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mClickListener != null) {
                mClickListener.onItemClick(getAdapterPosition(), v, v.getId());
            }
        }
    }
}
