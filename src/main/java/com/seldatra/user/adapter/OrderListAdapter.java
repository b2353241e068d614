/*
 * Shows a paged list of orders in a RecyclerView, draws each null entry as a loading row, and
 * passes row taps to the abstract onItemClick. The scroll listener from the constructor calls
 * onLoadMore near the end of the list, then stays quiet until resetLoading or loadFailed is
 * called. Binding picks the date source by is_manual and the status label and color by order
 * status, and it loads the brand image through GlideImageLoader. formatDate turns a seconds
 * timestamp into day, month, year and time in the device time zone.
 */
package com.seldatra.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.seldatra.user.R;
import com.seldatra.user.databinding.BaseOrderItemBinding;
import com.seldatra.user.model.Order_list;
import com.seldatra.user.util.DateUtils;
import com.seldatra.user.utils.glideUtils.GlideImageLoader;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public abstract class OrderListAdapter extends RecyclerView.Adapter {

    private boolean loading;
    // Set by loadFailed until a page arrives.
    private boolean failed;
    /**
     * With threshold 1 and 10 rows, the listener fires once position 9 is visible, since 10 <= 9 +
     * 1.
     */
    private int threshold = 1;
    private int totalItemCount, lastVisible;

    /**
     * Held by reference, not copied; a null element marks the loading row.
     */
    private List<Order_list> orders;
    private Context context;
    /**
     * Holds the binding of the most recently created row; each holder keeps its own.
     */
    private BaseOrderItemBinding binding;

    /**
     * One image loader per adapter, built from the constructor's context.
     */
    private GlideImageLoader imageLoader;

    private OnLoadMoreListener listener;

    public OrderListAdapter(Context context, List<Order_list> orders, final RecyclerView recyclerView, boolean isInProgress) {
        this.orders = orders;
        this.context = context;
        this.imageLoader = new GlideImageLoader(context);

        // Needs a LinearLayoutManager already set on the RecyclerView; the manager is read once
        // here and used for every later scroll.
        final LinearLayoutManager layoutManager =
                (LinearLayoutManager) recyclerView.getLayoutManager();
        // The listener fires once per clear-to-set change of loading. resetLoading must run after
        // each page, and loadFailed after a failed one, so it can fire again.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                totalItemCount = layoutManager.getItemCount();
                lastVisible = layoutManager.findLastVisibleItemPosition();
                // After loadFailed, only a real scroll retries: dy 0 from a layout pass is
                // blocked, while dy 8 from a drag gets through.
                if (!loading && (dy != 0 || !failed) && totalItemCount <= (lastVisible + threshold)) {
                    if (listener != null) {
                        listener.onLoadMore();
                    }

                    // Set after the listener returns, so loading stays true even if the listener
                    // called resetLoading right away.
                    loading = true;
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return orders.size();
    }

    // 0: order row, 2: loading row
    @Override
    public int getItemViewType(int position) {
        // Must match onCreateViewHolder, which makes an order row for 0 and a loading row
        // otherwise.
        return orders.get(position) != null ? 0 : 2;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        if (holder instanceof OrderViewHolder) {

            final OrderViewHolder orderViewHolder = (OrderViewHolder) holder;

            orderViewHolder.binding.tvDescription.setText(orders.get(position).getOrder_description());
            orderViewHolder.binding.tvBrandName.setText(orders.get(position).getBrand_name());

            // A null order_date hides the date; otherwise the date view is made visible again,
            // since a recycled row may have hidden it.
            if (orders.get(position).getOrder_date() != null) {

                orderViewHolder.binding.tvDate.setVisibility(View.VISIBLE);
                // When is_manual is "0", order_date must be a whole number of seconds, or
                // parseLong throws. On a ParseException in the other branch, the date text is
                // cleared, so a recycled row does not keep another order's date.
                if (orders.get(position).getIs_manual().equalsIgnoreCase("0")) {
                    orderViewHolder.binding.tvDate.setText(formatDate(Long.parseLong(orders.get(position).getOrder_date())));
                } else {
                    try {
                        // This branch shows c_date through DateUtils, not order_date; order_date
                        // only decides whether a date is shown at all.
                        orderViewHolder.binding.tvDate.setText(DateUtils.formatDate(orders.get(position).getC_date()));
                    } catch (ParseException e) {
                        e.printStackTrace();
                        orderViewHolder.binding.tvDate.setText("");
                    }
                }
            } else {
                orderViewHolder.binding.tvDate.setVisibility(View.GONE);
            }

            // Requested on every bind for this order's brand image.
            imageLoader.load(orders.get(position).getBrand_image(), orderViewHolder.binding.ivBrandImage);

            // Status codes map as follows: "1", "3" and "4" are on going (yellow), "7" is delivered
            // (green), "8", "9" and "2" are cancelled (red), and "10" is rejected (red). Any other
            // code sets neither text nor color, and a null status throws.
            if (orders.get(position).getOrder_status().equalsIgnoreCase("1") || orders.get(position).getOrder_status().equalsIgnoreCase("3") || orders.get(position).getOrder_status().equalsIgnoreCase("4")) {
                orderViewHolder.binding.tvStatus.setText(context.getResources().getString(R.string.on_going));
                orderViewHolder.binding.tvStatus.setBackgroundColor(context.getResources().getColor(R.color.color_yellow));
            } else if (orders.get(position).getOrder_status().equalsIgnoreCase("7")) {
                orderViewHolder.binding.tvStatus.setText(context.getResources().getString(R.string.delivered));
                orderViewHolder.binding.tvStatus.setBackgroundColor(context.getResources().getColor(R.color.color_green));
            } else if (orders.get(position).getOrder_status().equalsIgnoreCase("8") || orders.get(position).getOrder_status().equalsIgnoreCase("9") || orders.get(position).getOrder_status().equalsIgnoreCase("2")) {
                orderViewHolder.binding.tvStatus.setText(context.getResources().getString(R.string.cancelled));
                orderViewHolder.binding.tvStatus.setBackgroundColor(context.getResources().getColor(R.color.colorBtnRed));
            } else if (orders.get(position).getOrder_status().equalsIgnoreCase("10")) {
                orderViewHolder.binding.tvStatus.setText(context.getResources().getString(R.string.rejected));
                orderViewHolder.binding.tvStatus.setBackgroundColor(context.getResources().getColor(R.color.colorBtnRed));
            }

            // Master id, quantity and total price are shown as given after fixed text, with no
            // number formatting.
            orderViewHolder.binding.tvOrderId.setText("VT" + orders.get(position).getMaster_id());
            orderViewHolder.binding.tvQuantity.setText("Qty : " + orders.get(position).getQuantity());
            orderViewHolder.binding.tvTotalPrice.setText("KSh " + orders.get(position).getTotal_price());

            // The listener is replaced on each bind and reports the position this row was bound
            // at; setOrders rebinds every row, so positions follow a full list swap.
            orderViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClick(position);
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    R.layout.row_order, parent, false);
            return new OrderViewHolder(binding);
        } else {
            return new LoadingViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.row_loading, parent, false));
        }
    }

    /**
     * Receives the bound position, an index into the current orders list.
     */
    public abstract void onItemClick(int pos);

    class OrderViewHolder extends RecyclerView.ViewHolder {
        BaseOrderItemBinding binding;

        public OrderViewHolder(BaseOrderItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    private class LoadingViewHolder extends RecyclerView.ViewHolder {

        private LoadingViewHolder(View view) {
            super(view);
        }
    }

    /**
     * Replaces the list reference without copying and rebinds every row; the paging flags are left
     * as they are.
     */
    public void setOrders(List<Order_list> orders) {
        this.orders = orders;
        notifyDataSetChanged();
    }

    /**
     * Call after a page has arrived; clearing both flags lets the next scroll to the end ask for
     * more.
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

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.listener = listener;
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    // ts is in seconds
    public String formatDate(long ts) {
        // The seconds value is multiplied by 1000 in long arithmetic. For example, ts 86400 gives
        // 86,400,000 ms, one day after the epoch, shown in the device time zone with the default
        // locale's month abbreviation.
        Calendar cal = Calendar.getInstance();
        TimeZone tz = cal.getTimeZone();
        // A new formatter is built on each call, so no SimpleDateFormat instance is shared between
        // binds.
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MMM/yyyy, HH:mm");
        sdf.setTimeZone(tz);
        return sdf.format(new Date((ts*1000L)));
    }
}
