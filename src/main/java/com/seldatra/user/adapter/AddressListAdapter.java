/*
 * Shows a paged list of saved addresses in a RecyclerView, and draws each null entry in the list
 * as a loading row. The scroll listener added in the constructor asks the load-more listener for
 * the next page when the last visible row nears the end. It then stays blocked until the caller
 * reports the result through resetLoading or loadFailed. Taps on a row's edit, delete and body
 * views go to three abstract methods that a subclass supplies, and each gets the row's adapter
 * position at tap time. setAddresses replaces the whole list and rebinds every row.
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
import com.seldatra.user.databinding.SwipeAddressItemBinding;
import com.seldatra.user.model.Address_list;

import java.util.List;

public abstract class AddressListAdapter extends RecyclerView.Adapter{

    /**
     * While true, the load-more listener is not called again. Only resetLoading and loadFailed
     * clear it, so the caller must call one after each page arrives or fails.
     */
    private boolean loading;
    // Set by loadFailed until a page arrives.
    private boolean failed;
    /**
     * Number of rows from the end at which a page is asked for: with 20 rows, the call fires once
     * position 19 is visible, since 20 <= 19 + 1.
     */
    private int threshold = 1;
    /**
     * Written on every scroll and read only within that same callback.
     */
    private int totalItemCount, lastVisible;

    /**
     * Held by reference, not copied; a null element stands for the loading row.
     */
    private List<Address_list> items;
    private Context context;
    /**
     * Reassigned by each onCreateViewHolder call, so it holds the most recently created row's
     * binding; binding data goes through each holder's own field.
     */
    private SwipeAddressItemBinding binding;

    private OnLoadMoreListener listener;

    public AddressListAdapter(Context context, List<Address_list> addresses, final RecyclerView recyclerView) {
        this.items = addresses;
        this.context = context;

        // Needs a LinearLayoutManager already set on the RecyclerView before this adapter is
        // built; the same manager is used for every later scroll.
        final LinearLayoutManager layoutManager =
                (LinearLayoutManager) recyclerView.getLayoutManager();
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                totalItemCount = layoutManager.getItemCount();
                lastVisible = layoutManager.findLastVisibleItemPosition();
                if (!loading && (dy != 0 || !failed) && totalItemCount <= (lastVisible + threshold)) {
                    if (listener != null) {
                        listener.onLoadMore();
                    }

                    // Set after the listener returns, so loading ends up true even if the listener
                    // called resetLoading itself.
                    loading = true;
                }
            }
        });
    }


    // inserts a space after the 3rd and 6th digit
    private String formatMobile(String mobile){
        // For "0712345678" this gives "071 234 5678"; shorter input gets only the spaces its
        // length reaches, so "071" becomes "071 ". A null number throws.
        String output="";
        for (int i=0;i<mobile.length();i++){
            output+=mobile.charAt(i);
            if (i==2){
                output+=" ";
            }
            else if (i==5){
                output+=" ";
            }
        }
        return output;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    // 0: address row, 2: loading row
    @Override
    public int getItemViewType(int position) {
        // Must match onCreateViewHolder, which treats 0 as an address row and any other type as a
        // loading row.
        return items.get(position) != null ? 0 : 2;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        if (holder instanceof AddressViewHolder) {
            final AddressViewHolder addressViewHolder = (AddressViewHolder) holder;
            // Click callbacks look the position up at click time: a removal above leaves this one stale.
            addressViewHolder.binding.tvUserName.setText(items.get(position).getFull_name());
            addressViewHolder.binding.tvUserAddress.setText(items.get(position).getFormated_address());
            String strContactNumber = items.get(position).getCountry_code() + " - " + formatMobile(items.get(position).getMobile_number());
            addressViewHolder.binding.tvUserMobileNumber.setText(strContactNumber);

            // Only "Y", in either case, marks the default; both branches set the icon, so a
            // recycled row never keeps another address's state.
            if (items.get(position).getIs_default().equalsIgnoreCase("Y")){
                addressViewHolder.binding.ivSelected.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_selecte_green));
            } else {
                addressViewHolder.binding.ivSelected.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_unselected));
            }

            // Each bind replaces the previous listeners, so a recycled holder only reports its
            // current row.
            addressViewHolder.binding.ivBlock.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onEditClick(addressViewHolder.getAdapterPosition());
                    addressViewHolder.binding.laySwipe.close();
                }
            });

            addressViewHolder.binding.ivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onDeleteClick(addressViewHolder.getAdapterPosition());
                    addressViewHolder.binding.laySwipe.close();
                }
            });

            addressViewHolder.binding.llAddress.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onSetDefaultClick(addressViewHolder.getAdapterPosition());
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    R.layout.row_address, parent, false);
            return new AddressViewHolder(binding);
        } else {
            return new LoadingViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.row_loading, parent, false));
        }
    }

    public abstract void onEditClick(int pos);

    public abstract void onSetDefaultClick(int pos);

    public abstract void onDeleteClick(int pos);

    class AddressViewHolder extends RecyclerView.ViewHolder {
        SwipeAddressItemBinding binding;

        public AddressViewHolder(SwipeAddressItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    private class LoadingViewHolder extends RecyclerView.ViewHolder {

        private LoadingViewHolder(View view) {
            super(view);
        }
    }

    public void setAddresses(List<Address_list> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * Call after a page has been added; clearing both flags lets the next scroll to the end
     * request more.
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
}
