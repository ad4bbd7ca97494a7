package android.support.v7.widget;

import android.content.Context;

/**
 * Stand-in for the support library's LinearLayoutManager: the RecyclerView stand-in always lays
 * its items out top to bottom.
 */
public class LinearLayoutManager extends RecyclerView.LayoutManager {

    /**
     * Empty here; the real manager lays out rows, vertically by default.
     */
    public LinearLayoutManager(Context context) {
    }
}
