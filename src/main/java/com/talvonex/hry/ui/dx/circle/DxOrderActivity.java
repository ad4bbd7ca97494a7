/*
 * Decodes the JSON array from the "data" extra into DxOrderBean items and shows them in a
 * RecyclerView built in code, which is the whole content view. The one list feeds both the
 * adapter, whose rows show each period's time_str, and OrderItemDecoration, so the two always
 * agree on count and order.
 */
package com.talvonex.hry.ui.dx.circle;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talvonex.hry.enty.DxOrderBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Order flow page: one row per period, each under its income/expense strip, from the JSON array
 * in the Intent's "data" extra.
 */
public class DxOrderActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String data = getIntent().getStringExtra("data");
        // A missing extra gives an empty list; the TypeToken subclass carries the element type, so
        // Gson builds DxOrderBean items rather than maps.
        final List<DxOrderBean> list = data == null ? new ArrayList<DxOrderBean>()
                : new Gson().<List<DxOrderBean>>fromJson(data, new TypeToken<List<DxOrderBean>>() {}.getType());
        RecyclerView recyclerView = new RecyclerView(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // ViewHolder is abstract, hence the empty subclass; the root of simple_list_item_1
                // is a TextView, which is why onBindViewHolder can cast itemView to it.
                return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(android.R.layout.simple_list_item_1, parent, false)) {};
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                ((TextView) holder.itemView).setText(list.get(position).getTime_str());
            }

            @Override
            public int getItemCount() {
                return list.size();
            }
        });
        // The decoration reads the adapter's own list.
        recyclerView.addItemDecoration(new OrderItemDecoration(this, list));
        // With no items the whole list is hidden.
        recyclerView.setVisibility(list.isEmpty() ? View.GONE : View.VISIBLE);
        setContentView(recyclerView);
    }
}
