/*
 * Lists the remaining two tests as a single-column list. A tap starts TestActivity with the
 * matching file name as the "fileName" extra and stores the title in App.TEST_NAME.
 */
package com.calnezo.test4theory;

import adapters.MoreAdapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FragmentMore extends Fragment implements MoreAdapter.ClickListener, View.OnClickListener {
    String[] tests={"Theory Questions","Road And Line Marking Test"};
    /**
     * These entries are paired by index with tests: position 0 opens "_50_theory_question" under
     * the title "Theory Questions". Both arrays must keep the same length and order.
     */
    String[] testsNames={"_50_theory_question","road_and_line_marking_test"};
    List<String> testItems= new ArrayList<>(Arrays.asList(tests));
    List<String> testItemsNames= new ArrayList<>(Arrays.asList(testsNames));
    RecyclerView recyclerView;
    MoreAdapter adapter;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment, container, false);
        setUpRecyclerView(view);
        return view;
    }

    void setUpRecyclerView(View view){
        // set up the RecyclerView
        recyclerView = view.findViewById(R.id.recyclerView);
        // With one span and vertical orientation, this grid behaves as a simple list.
        GridLayoutManager mLayoutManager = new GridLayoutManager(getContext(), 1, RecyclerView.VERTICAL, false);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(recyclerView.getContext(),
                DividerItemDecoration.VERTICAL);
        recyclerView.addItemDecoration(dividerItemDecoration);


        recyclerView.setLayoutManager(mLayoutManager);
        // Only the titles reach the adapter; onItemClick uses the position it reports to find the
        // file name in testItemsNames.
        adapter = new MoreAdapter(getContext(),testItems);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(int position, View v, int id) {
        Intent intent=new Intent(getContext(), TestActivity.class);
        intent.putExtra("fileName",testItemsNames.get(position));
        // Writes the shared title that ResultActivity later shows as its heading.
        App.TEST_NAME = testItems.get(position);
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {

    }
}
