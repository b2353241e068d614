/*
 * Lists the items of an order under preview in a RecyclerView, with no scroll listener or paging.
 * Each bound row requests the brand image through GlideImageLoader and fills in type tag,
 * quantity, struck-through price, discounted price, discount, title and brand. setItems replaces
 * the list and rebinds every row; a null entry would be drawn as a loading row.
 */
package com.seldatra.user.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.seldatra.user.R;
import com.seldatra.user.databinding.OrderItemBaseBinding;
import com.seldatra.user.model.previeworder.Preview_list;
import com.seldatra.user.utils.glideUtils.GlideImageLoader;

import java.util.List;

public class PreviewOrderAdapter extends RecyclerView.Adapter {

    /**
     * Held by reference, not copied; setItems swaps it.
     */
    private List<Preview_list> items;
    private Context context;
    /**
     * Reassigned on every onCreateViewHolder call; rows are bound through each holder's own
     * binding.
     */
    private OrderItemBaseBinding binding;

    /**
     * One loader per adapter, built from the constructor's context.
     */
    private GlideImageLoader imageLoader;

    public PreviewOrderAdapter(Context context, List<Preview_list> items, final RecyclerView recyclerView) {
        this.items = items;
        this.context = context;
        this.imageLoader = new GlideImageLoader(context);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    // 0: preview item row, 2: loading row
    @Override
    public int getItemViewType(int position) {
        // Must match onCreateViewHolder: 0 gives an item row, and any other type gives the loading
        // row.
        return items.get(position) != null ? 0 : 2;
    }

    public void setItems(List<Preview_list> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        if (holder instanceof PreviewOrderViewHolder) {

            final PreviewOrderViewHolder orderViewHolder = (PreviewOrderViewHolder) holder;

            imageLoader.load(items.get(position).getBrand_image(), orderViewHolder.binding.ivProduct);

            // R and O match in either case, and anything else is New Purchase; a null type throws.
            // Both text and color are set on every path, so recycled rows show no stale tag.
            if (items.get(position).getType().equalsIgnoreCase("R")) {
                orderViewHolder.binding.tvType.setText("Refilling");
                orderViewHolder.binding.tvType.setBackgroundColor(context.getResources().getColor(R.color.color_tag_refilling));
            } else if (items.get(position).getType().equalsIgnoreCase("O")) {
                orderViewHolder.binding.tvType.setText("Outright");
                orderViewHolder.binding.tvType.setBackgroundColor(context.getResources().getColor(R.color.color_tag_outright));
            } else {
                orderViewHolder.binding.tvType.setText("New Purchase");
                orderViewHolder.binding.tvType.setBackgroundColor(context.getResources().getColor(R.color.color_tag_new_purchase));
            }

            orderViewHolder.binding.tvQuantity.setText("Qty : " + items.get(position).getQuantity());
            // Prices are shown as given after the KSh prefix, with no number formatting.
            orderViewHolder.binding.tvPrice.setText("KSh " + items.get(position).getPrice());
            // OR-ing keeps the view's other paint flags; since every row gets the strike, recycled
            // views need no reset.
            orderViewHolder.binding.tvPrice.setPaintFlags(orderViewHolder.binding.tvPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            orderViewHolder.binding.tvDiscountedPrice.setText("KSh " + items.get(position).getDiscounted_price());
            orderViewHolder.binding.tvDiscount.setText(items.get(position).getDiscount_percentage() + "% Discount");
            orderViewHolder.binding.tvTitle.setText(items.get(position).getTitle());
            orderViewHolder.binding.tvBrandName.setText(items.get(position).getBrand_name());

            // With 4 items, only row 3 hides its divider; rows 0 to 2 show it.
            if (position == items.size() - 1) {
                orderViewHolder.binding.viewDivider.setVisibility(View.GONE);
            } else {
                orderViewHolder.binding.viewDivider.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    R.layout.row_preview_order_details, parent, false);
            return new PreviewOrderViewHolder(binding);
        } else {
            return new LoadingViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.row_loading, parent, false));
        }
    }

    class PreviewOrderViewHolder extends RecyclerView.ViewHolder {
        OrderItemBaseBinding binding;

        public PreviewOrderViewHolder(OrderItemBaseBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    private class LoadingViewHolder extends RecyclerView.ViewHolder {

        private LoadingViewHolder(View view) {
            super(view);
        }
    }
}
