// Stand-in for the support library's android.support.v7.widget.GridLayoutManager: holds the span
// count that the stand-in RecyclerView lays its items out in. Only vertical grids are supported.
package android.support.v7.widget;

import android.content.Context;

public class GridLayoutManager extends RecyclerView.LayoutManager {
    private final int spanCount;

    public GridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        // orientation and reverseLayout are ignored here, unlike the support library.
        this.spanCount = spanCount;
    }

    @Override
    public int getSpanCount() {
        return spanCount;
    }
}
