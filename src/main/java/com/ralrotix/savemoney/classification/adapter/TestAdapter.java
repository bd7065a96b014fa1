/*
 * Shows exactly three rows, each inflated from category_left_item with nothing bound to it; the
 * list given to the constructor is stored but is never read by any method here.
 */
package com.ralrotix.savemoney.classification.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrotix.base.base.adapter.MultiTypeAsyncAdapter;
import com.ralrotix.savemoney.R;

import java.util.List;

public class TestAdapter extends RecyclerView.Adapter<TestAdapter.viewHolder> {

    private List<MultiTypeAsyncAdapter.IItem> data;

    public TestAdapter(List<MultiTypeAsyncAdapter.IItem> data) {
        this.data = data;
    }

    @NonNull
    @Override
    public viewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // With a null parent, the layout params declared on the XML root are not applied to the
        // inflated view.
        return new viewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.category_left_item,null,false));
    }

    @Override
    public void onBindViewHolder(@NonNull viewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        // The count is fixed at 3, whatever the size of data.
        return 3;
    }

    static class viewHolder extends RecyclerView.ViewHolder{
        public viewHolder(View itemView) {
            super(itemView);
        }
    }
}
