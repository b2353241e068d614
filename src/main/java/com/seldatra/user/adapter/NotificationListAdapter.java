/*
 * Shows notifications in a RecyclerView, draws each null entry as a loading row, and requests more
 * pages as the user scrolls near the end. The scroll listener from the constructor shares the
 * loading and failed flags with resetLoading and loadFailed, so it fires onLoadMore once and then
 * waits for one of them. Each bound row puts the message into either a bold or a plain title
 * according to its type. It also shows a relative time that formatTimestamp builds from a
 * timestamp in seconds.
 */
package com.seldatra.user.adapter;

import android.content.Context;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.seldatra.user.R;
import com.seldatra.user.databinding.NotificationItemBinding;
import com.seldatra.user.model.Notification_list;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class NotificationListAdapter extends RecyclerView.Adapter {

    private boolean loading;
    // Set by loadFailed until a page arrives.
    private boolean failed;
    /**
     * With threshold 1 and 15 rows, a page is asked for once position 14 is visible, since 15 <=
     * 14 + 1.
     */
    private int threshold = 1;
    private int totalItemCount, lastVisible;

    /**
     * Held by reference; a null element marks the loading row.
     */
    private List<Notification_list> notifications;
    private Context context;
    /**
     * Holds the binding of the most recently created row; each holder keeps its own for binding
     * data.
     */
    private NotificationItemBinding binding;

    private OnLoadMoreListener listener;

    public NotificationListAdapter(Context context, List<Notification_list> notifications, final RecyclerView recyclerView) {
        this.notifications = notifications;
        this.context = context;

        final LinearLayoutManager layoutManager =
                (LinearLayoutManager) recyclerView.getLayoutManager();
        // After firing once, the listener stays blocked until resetLoading or loadFailed is called.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                totalItemCount = layoutManager.getItemCount();
                lastVisible = layoutManager.findLastVisibleItemPosition();
                // A retry after a failure needs a real scroll: with failed set, dy 0 blocks the
                // call while dy 12 lets it through.
                if (!loading && (dy != 0 || !failed) && totalItemCount <= (lastVisible + threshold)) {
                    if (listener != null) {
                        listener.onLoadMore();
                    }

                    // Set after the listener returns, so a listener that calls resetLoading at
                    // once still leaves loading true.
                    loading = true;
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return notifications.size();
    }

    // 0: notification row, 2: loading row
    @Override
    public int getItemViewType(int position) {
        // Must match onCreateViewHolder, which makes a notification row for 0 and a loading row
        // for any other type.
        return notifications.get(position) != null ? 0 : 2;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        if (holder instanceof NotificationViewHolder) {

            final NotificationViewHolder notificationViewHolder = (NotificationViewHolder) holder;

            // Only the two cancel types show the bold title. Both titles get the same text below,
            // so the type only changes which one is visible. A null type throws.
            if (notifications.get(position).getType().equalsIgnoreCase("cancel_status_rider") ||
                    notifications.get(position).getType().equalsIgnoreCase("cancel_status_user")) {
                notificationViewHolder.binding.tvTitle.setVisibility(View.GONE);
                notificationViewHolder.binding.tvTitleBold.setVisibility(View.VISIBLE);
            } else {
                notificationViewHolder.binding.tvTitle.setVisibility(View.VISIBLE);
                notificationViewHolder.binding.tvTitleBold.setVisibility(View.GONE);
            }

            notificationViewHolder.binding.tvTitle.setText(notifications.get(position).getMessage());
            notificationViewHolder.binding.tvTitleBold.setText(notifications.get(position).getMessage());
            // The timestamp string must hold whole seconds; a null or non-numeric value makes
            // parseLong throw NumberFormatException.
            notificationViewHolder.binding.tvDate.setText(formatTimestamp(Long.parseLong(notifications.get(position).getTimestamp())));

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    R.layout.row_notification, parent, false);
            return new NotificationViewHolder(binding);
        } else {
            return new LoadingViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.row_loading, parent, false));
        }
    }

    class NotificationViewHolder extends RecyclerView.ViewHolder {
        NotificationItemBinding binding;

        public NotificationViewHolder(NotificationItemBinding binding) {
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
     * Replaces the list reference without copying and rebinds every row.
     */
    public void setNotifications(List<Notification_list> notifications) {
        this.notifications = notifications;
        notifyDataSetChanged();
    }

    /**
     * Call after a page has been added, so the next scroll to the end can request another.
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

    /**
     * Rounds elapsed time down to whole seconds, minutes, hours or days and appends the unit text
     * from string resources; 7 days or more falls back to an absolute date and time. A timestamp
     * 90 minutes old gives 5,400,000 ms, which lands in the hour bucket and yields 1 followed by
     * hour_ago. A future timestamp gives a negative elapsed time and lands in the seconds bucket.
     */
    public String formatTimestamp(long timestamp) {

        // create calendar object for given time stamp
        Calendar cal = Calendar.getInstance(Locale.ENGLISH);
        // Used only by the absolute-date fallback at the end.
        cal.setTimeInMillis(timestamp*1000L);

        // number of milliseconds elapsed from now till time in given time stamp
        long ms = System.currentTimeMillis()-(timestamp*1000L);


        // return relative date/time
        if(ms < 60*1000) {
            // less than 60 seconds from now
            return String.valueOf(TimeUnit.MILLISECONDS.toSeconds(ms)) + context.getResources().getString(R.string.sec_ago);
        } else if(ms < 60*60*1000) {
            // more than 60 seconds & less than 60 minutes from now
            return String.valueOf(TimeUnit.MILLISECONDS.toMinutes(ms)) + context.getResources().getString(R.string.min_ago);
        } else if(ms < 24*60*60*1000) {
            // more than 60 minutes & less than 24 hours from now
            return String.valueOf(TimeUnit.MILLISECONDS.toHours(ms)) + context.getResources().getString(R.string.hour_ago);
        } else if(ms < 7*24*60*60*1000) {
            // more than 24 hours & less than 7 days from now
            return String.valueOf(TimeUnit.MILLISECONDS.toDays(ms)) + context.getResources().getString(R.string.day_ago);
        } else {
            // 7 days or more from now
            return DateFormat.format("dd/MMM/yyyy, HH:mm", cal).toString();
        }
    }
}
