// Stand-in for the support library's android.support.v7.widget.GridLayoutManager: holds the span
// count that the stand-in RecyclerView lays its items out in. Only vertical grids are supported.
package android.support.v7.widget;

import android.content.Context;

public class GridLayoutManager extends RecyclerView.LayoutManager {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    private final int spanCount;

    public GridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        if (spanCount < 1) {
            throw new IllegalArgumentException("Span count should be at least 1. Provided " + spanCount);
        }
        if (orientation != VERTICAL || reverseLayout) {
            throw new IllegalArgumentException("this stand-in lays out vertical, unreversed grids only");
        }
        this.spanCount = spanCount;
    }

    @Override
    public int getSpanCount() {
        return spanCount;
    }
}
