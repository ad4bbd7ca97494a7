/*
 * Decodes the "data" extra into HomeData items with Gson and hands them, with this Activity, to a
 * LimitTimeAdapter on a ListView that forms the whole content view.
 */
package com.talvonex.hry.ui.limit;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talvonex.hry.enty.HomeData;

import java.util.ArrayList;
import java.util.List;

/**
 * Limited-time goods list, from the JSON array in the Intent's "data" extra.
 */
public class LimitTimeActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String data = getIntent().getStringExtra("data");
        // A missing extra gives an empty list and so an empty ListView.
        List<HomeData> list = data == null ? new ArrayList<HomeData>()
                : new Gson().<List<HomeData>>fromJson(data, new TypeToken<List<HomeData>>() {}.getType());
        ListView listView = new ListView(this);
        listView.setAdapter(new LimitTimeAdapter(list, this));
        setContentView(listView);
    }
}
