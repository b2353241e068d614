/*
 * Lists the items of a single order in a RecyclerView, with no scroll listener or paging. Each
 * bound row loads the brand image through GlideImageLoader and fills in brand, type tag, quantity,
 * prices, discount and title, with a line struck through the original price. setItems replaces the
 * list and rebinds every row, and a null entry would be drawn as a loading row.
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
import com.seldatra.user.databinding.BaseOrderSummaryItemBinding;
import com.seldatra.user.model.orderdetails.Order_list;
import com.seldatra.user.utils.glideUtils.GlideImageLoader;

import java.util.List;

public class OrderDetailsAdapter extends RecyclerView.Adapter {

    private List<Order_list> items;
    private Context context;
    /**
     * Reassigned on every onCreateViewHolder call; rows are bound through each holder's own
     * binding.
     */
    private BaseOrderSummaryItemBinding binding;

    /**
     * One loader per adapter, built from the constructor's context.
     */
    private GlideImageLoader imageLoader;

    public OrderDetailsAdapter(Context context, List<Order_list> items, final RecyclerView recyclerView) {
        this.items = items;
        this.context = context;
        this.imageLoader = new GlideImageLoader(context);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    // 0: order item row, 2: loading row
    @Override
    public int getItemViewType(int position) {
        // Must match onCreateViewHolder, which makes an item row for 0 and a loading row
        // otherwise.
        return items.get(position) != null ? 0 : 2;
    }

    public void setItems(List<Order_list> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        if (holder instanceof OrderDetailsViewHolder) {

            final OrderDetailsViewHolder orderViewHolder = (OrderDetailsViewHolder) holder;

            imageLoader.load(items.get(position).getBrand_image(), orderViewHolder.binding.ivProduct);

            orderViewHolder.binding.tvBrandName.setText(items.get(position).getBrand_name());

            // R and O match in either case, and any other type becomes New Purchase. Each branch
            // sets both text and color, so a recycled row shows no stale tag. A null type throws.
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
            // OR-ing keeps the view's other paint flags; every row gets the strike, so a recycled
            // view needs no reset.
            orderViewHolder.binding.tvPrice.setPaintFlags(orderViewHolder.binding.tvPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            orderViewHolder.binding.tvDiscountedPrice.setText("KSh " + items.get(position).getDiscounted_price());
            orderViewHolder.binding.tvDiscount.setText(items.get(position).getDiscount_percentage() + "% Discount");
            orderViewHolder.binding.tvTitle.setText(items.get(position).getTitle());

            // Hides the divider only under the last row: with 3 items, rows 0 and 1 show it and
            // row 2 does not.
            if (position == items.size() - 1) {
                orderViewHolder.binding.viewDivider.setVisibility(View.GONE);
            } else {
                orderViewHolder.binding.viewDivider.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than 0 gets the loading layout.
        if (viewType == 0) {
            binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    R.layout.row_order_details, parent, false);
            return new OrderDetailsViewHolder(binding);
        } else {
            return new LoadingViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.row_loading, parent, false));
        }
    }

    class OrderDetailsViewHolder extends RecyclerView.ViewHolder {
        BaseOrderSummaryItemBinding binding;

        public OrderDetailsViewHolder(BaseOrderSummaryItemBinding binding) {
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
