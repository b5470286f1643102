package com.ralretia.textonphoto.utils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * Asks for the next page when a staggered grid is scrolled down near its last item. One page is
 * asked for at a time: the next request waits for onLoadMoreComplete, and none is made once the
 * list is marked ended.
 */
public class EndlessRecyclerOnScrollListener extends RecyclerView.OnScrollListener {

    /**
     * How many items before the end the next page is requested.
     */
    private static final int VISIBLE_THRESHOLD = 4;

    private final OnLoadMoreListener listener;
    private final StaggeredGridLayoutManager layoutManager;
    private int current_page = 1;
    private boolean loading = false;
    private boolean ended = false;

    public EndlessRecyclerOnScrollListener(OnLoadMoreListener listener, StaggeredGridLayoutManager layoutManager) {
        this.listener = listener;
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        if (dy <= 0 || loading || ended) {
            return;
        }
        int totalItemCount = layoutManager.getItemCount();
        int lastVisible = -1;
        for (int position : layoutManager.findLastVisibleItemPositions(null)) {
            lastVisible = Math.max(lastVisible, position);
        }
        if (totalItemCount > 0 && lastVisible >= totalItemCount - 1 - VISIBLE_THRESHOLD) {
            current_page++;
            loading = true;
            listener.onLoadMore(current_page);
        }
    }

    /**
     * The requested page has arrived; the next one may be asked for.
     */
    public void onLoadMoreComplete() {
        loading = false;
    }

    public void setEnded(boolean ended) {
        this.ended = ended;
    }

    /**
     * Restarts counting from the given page (a new search starts at 1).
     */
    public void setCurrent_page(int current_page) {
        this.current_page = current_page;
    }

    public interface OnLoadMoreListener {
        void onLoadMore(int page);
    }
}
