/*
 * Abstract RecyclerView adapter that shows purchase entries with title, size, a struck-through
 * full price, a discounted price, the discount percentage and a brand logo, and it turns null
 * entries into loading rows. The constructor attaches a scroll listener to the given RecyclerView.
 * That listener asks the registered OnLoadMoreListener for another page once the last visible row
 * is within threshold of the end. The caller then reports each page's outcome through resetLoading
 * or loadFailed, which clear the loading flag. Detail and remove taps go to the subclass by row
 * position.
 */
package com.seldatra.user.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.seldatra.user.R;
import com.seldatra.user.databinding.ProductItemBaseBinding;
import com.seldatra.user.model.Purchase_list;
import com.seldatra.user.utils.glideUtils.GlideImageLoader;

import java.util.List;

public abstract class PurchaseListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ProductItemBaseBinding binding;
    private List<Purchase_list> items = null;
    private Context context;
    private GlideImageLoader imageLoader;
    /**
     * How many rows from the end trigger a request: with 20 items, loading starts once the last
     * visible position reaches 19, since 20 <= 19 + 1 holds while 20 <= 18 + 1 does not.
     */
    private int threshold = 1;

    public PurchaseListAdapter(Context context,
                               List<Purchase_list> items,
                               RecyclerView recyclerView) {
        this.items = items;
        this.context = context;
        imageLoader = new GlideImageLoader(context);
        // The cast throws ClassCastException unless a LinearLayoutManager, or a subclass of it, is
        // already set on the RecyclerView before this adapter is built.
        final LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                totalItemCount = layoutManager.getItemCount();
                lastVisible = layoutManager.findLastVisibleItemPosition();
                // The loading flag lets this fire at most once until resetLoading or loadFailed is
                // called. The flag is set even when no listener is registered, so a listener added
                // later is not called until a reset.
                if (!loading && (dy != 0 || !failed) && totalItemCount <= lastVisible + threshold) {
                    if (listener != null) {
                        listener.onLoadMore();
                    }
                    loading = true;
                }
            }
        });

    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A null entry marks a loading row: any type other than 0 gets the row_loading layout in
        // onCreateViewHolder and is skipped by onBindViewHolder.
        return items.get(position) != null ? 0 : 2;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof PurchaseViewHolder) {
            PurchaseViewHolder purchaseViewHolder = (PurchaseViewHolder) holder;
            purchaseViewHolder.binding.tvTitle.setText(items.get(position).getTitle());
            purchaseViewHolder.binding.tvSize.setText(items.get(position).getSize());
            // Prices are shown as "KSh " followed by the raw value. The strike-through flag is
            // OR-ed into the existing paint flags, so the flags the view already had stay set.
            purchaseViewHolder.binding.tvPrice.setText("KSh " + items.get(position).getPrice());
            purchaseViewHolder.binding.tvPrice.setPaintFlags(purchaseViewHolder.binding.tvPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            purchaseViewHolder.binding.tvDiscountPrice.setText("KSh " +  items.get(position).getDiscount_price());
            // The value comes first, so 15 reads "15% Discount".
            purchaseViewHolder.binding.tvDiscount.setText(items.get(position).getDiscount()+"% Discount");
            purchaseViewHolder.binding.tvBrandName.setText(items.get(position).getBrand_name());
            imageLoader.load(items.get(position).getBrand_image(),purchaseViewHolder.binding.ivBrand);
            // Both buttons report the position this row was bound at. Each bind sets new
            // listeners, replacing those left by the view's previous row.
            purchaseViewHolder.binding.btnDetails.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onDetailsClick(position);
                }
            });
            purchaseViewHolder.binding.btnRemove.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onRemoveClick(position);
                }
            });




        }


    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            // The field keeps only the most recently inflated binding, while each holder keeps its
            // own.
            binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.row_purchase, parent, false);
            return new PurchaseViewHolder(binding);

        } else {
            return new LoadingViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_loading, parent, false));
        }


    }

    public abstract void onRemoveClick(int position);

    public abstract void onDetailsClick(int position);

    /**
     * Replaces the list reference and redraws every row. It leaves the loading and failed flags
     * alone, so resetLoading is still needed after a page arrives.
     */
    public void setItems(List<Purchase_list> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    private boolean loading;
    // Set by loadFailed until a page arrives.
    private boolean failed;
    private int totalItemCount;
    private int lastVisible;

    /**
     * Must be called after each page arrives, and loadFailed after a failed one, or no further
     * onLoadMore calls are made.
     */
    public void resetLoading() {
        loading = false;
        failed = false;
    }

    /**
     * After a failed page, a scroll asks for it again. The layout that drops the loading row
     * reports a scroll of 0, which does not, so a failing server is not asked over and over.
     */
    public void loadFailed() {
        loading = false;
        failed = true;
    }

    public interface OnLoadMoreListener {
        public void onLoadMore();
    }

    private OnLoadMoreListener listener;

    /**
     * Only one listener is held, and a new call replaces the earlier one.
     */
    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.listener = listener;
    }

    private class LoadingViewHolder extends RecyclerView.ViewHolder {
        private LoadingViewHolder(View view) {
            super(view);

        }
    }

    /**
     * Keeps the row's binding so onBindViewHolder reaches its views directly.
     */
    class PurchaseViewHolder extends RecyclerView.ViewHolder {
        ProductItemBaseBinding binding;

        public PurchaseViewHolder(ProductItemBaseBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

    }
}
