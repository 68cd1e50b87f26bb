/*
 * Lists the fifteen numbered theory tests in one column and opens TestActivity for the tapped
 * entry. A tap records the position in currentPosition, and goToTest then reads that field to pick
 * both the display title, which is stored in App.TEST_NAME, and the file name, which is sent as
 * the "fileName" extra.
 */
package com.calnezo.test4theory;

import adapters.TheoryAdapter;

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

public class FragmentTheoryTest extends Fragment implements TheoryAdapter.ClickListener {
    String[] tests={"Theory Test 1","Theory Test 2","Theory Test 3","Theory Test 4","Theory Test 5","Theory Test 6","Theory Test 7","Theory Test 8",
            "Theory Test 9","Theory Test 10","Theory Test 11","Theory Test 12","Theory Test 13","Theory Test 14","Theory Test 15"};
    /**
     * Paired by index with tests; for example, position 9 maps "Theory Test 10" to "theorytest10".
     * Both arrays must keep fifteen entries in the same order.
     */
    String[] testsNames={"theorytest1","theorytest2","theorytest3","theorytest4","theorytest5","theorytest6","theorytest7","theorytest8","theorytest9","theorytest10",
            "theorytest11","theorytest12","theorytest13","theorytest14","theorytest15"};
    List<String> testItems= new ArrayList<>(Arrays.asList(tests));
    List<String> testItemsNames= new ArrayList<>(Arrays.asList(testsNames));
    RecyclerView recyclerView;
    TheoryAdapter adapter;
    /**
     * Keeps the last tapped row. It starts at 0, so a goToTest call before any tap would open
     * Theory Test 1.
     */
    int currentPosition = 0;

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
        // With one span, the grid manager shows a single vertical column.
        GridLayoutManager mLayoutManager = new GridLayoutManager(getContext(), 1, RecyclerView.VERTICAL, false);

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(recyclerView.getContext(),
                DividerItemDecoration.VERTICAL);
        recyclerView.addItemDecoration(dividerItemDecoration);
        
                recyclerView.setLayoutManager(mLayoutManager);
        adapter = new TheoryAdapter(getContext(),testItems);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(int position, View v, int id) {
        // The position is kept in a field rather than passed along, so goToTest can be called
        // again later and reopen the same test.
        currentPosition = position;
        goToTest();
    }


    /**
     * Both lookups use currentPosition, so the title and the file always come from the same index.
     */
    void goToTest(){
        App.TEST_NAME = testItems.get(currentPosition);
        Intent intent=new Intent(getContext(), TestActivity.class);
        intent.putExtra("fileName",testItemsNames.get(currentPosition));
        startActivity(intent);
    }
}
