/*
 * Lists zip codes as rows of area name over code and narrows them with an Android Filter that
 * matches a query against either field. allZipcodes keeps the full list and filteredList holds
 * what is shown; both start as the same list, and publishResults swaps in a new filteredList and
 * rebinds. A row tap hands the shown zip code and its position in filteredList to the
 * OnZipcodeSelectedListener, if one is set.
 */
package com.seldatra.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.seldatra.user.R;
import com.seldatra.user.databinding.ListHeaderBinding;
import com.seldatra.user.model.Zipcodes;

import java.util.ArrayList;

public class ZipcodeAdapter extends RecyclerView.Adapter<ZipcodeAdapter.ZipcodeViewHolder> implements Filterable {

    private OnZipcodeSelectedListener onItemClickListener;
    /**
     * Binding, counting and taps all read this list, so every position refers to it and not to
     * allZipcodes.
     */
    private ArrayList<Zipcodes> filteredList;
    private ArrayList<Zipcodes> allZipcodes;

    public ZipcodeAdapter(Context context, ArrayList<Zipcodes> zipcodes) {
        this.filteredList = zipcodes;
        this.allZipcodes = zipcodes;
    }

    private Filter filter;

    /**
     * Case-insensitive substring match: the caller lowercases the query and each field is
     * lowercased here, so the query "00" keeps every entry whose code contains "00", in
     * allZipcodes order.
     */
    private ArrayList<Zipcodes> filterByQuery(String query) {
        ArrayList<Zipcodes> resultList = new ArrayList<>();
        for (Zipcodes item : allZipcodes) {
            if (item.getZipcode_area().toLowerCase().contains(query) || item.getZipcode_code().toLowerCase().contains(query)) {
                resultList.add(item);
            }
        }
        return resultList;
    }

    @Override
    public Filter getFilter() {
        // Built once and then reused, so repeated getFilter calls share one Filter.
        if (filter == null) {
            filter = new Filter() {
                @Override
                protected FilterResults performFiltering(CharSequence constraint) {

                    // An empty constraint returns the full list object itself rather than a copy;
                    // Android's Filter runs this on a worker thread and publishResults on the main
                    // thread.
                    ArrayList<Zipcodes> list = constraint.length() == 0 ? allZipcodes : filterByQuery(constraint.toString().toLowerCase());
                    FilterResults filterResults = new FilterResults();
                    filterResults.values = list;
                    return filterResults;
                }

                @Override
                protected void publishResults(CharSequence constraint, FilterResults filterResults) {
                    // Replacing the list and then notifying keeps getItemCount and binding on the
                    // same list.
                    filteredList = (ArrayList<Zipcodes>) filterResults.values;
                    notifyDataSetChanged();
                }
            };
        }

        return filter;
    }

    class ZipcodeViewHolder extends RecyclerView.ViewHolder {
        ListHeaderBinding binding;

        ZipcodeViewHolder(ListHeaderBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps made while no listener is set do nothing.
                    if (onItemClickListener != null) {
                        onItemClickListener.onZipcodeSelected(filteredList.get(getAdapterPosition()), getAdapterPosition());
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return filteredList.size();
    }

    @Override
    public void onBindViewHolder(ZipcodeViewHolder holder, int position) {
        holder.binding.tvPrimary.setText(filteredList.get(position).getZipcode_area());
        holder.binding.tvSecondary.setText(filteredList.get(position).getZipcode_code());

    }

    @Override
    public ZipcodeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ListHeaderBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.autocomplete_layout, parent, false);

        return new ZipcodeViewHolder(binding);
    }

    public interface OnZipcodeSelectedListener {
        void onZipcodeSelected(Zipcodes data, int position);
    }

    public void setOnItemClickListener(OnZipcodeSelectedListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
