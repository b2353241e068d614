/*
 * Abstract RecyclerView adapter that lists brands with their logo and name, and a null entry in
 * the list becomes a loading row. Only the arrow icon in a row takes taps, and it passes the row
 * position to the subclass through onBrandClick. The list given to the constructor is used as is,
 * and no method here replaces it.
 */
package com.seldatra.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.seldatra.user.R;
import com.seldatra.user.databinding.ImageTextRowBinding;
import com.seldatra.user.model.Brand_list;
import com.seldatra.user.utils.glideUtils.GlideImageLoader;

import java.util.List;

public abstract class SelectedBrandAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ImageTextRowBinding binding;
    private List<Brand_list> brands = null;
    private Context context;
    private GlideImageLoader imageLoader;

    public SelectedBrandAdapter(Context context, List<Brand_list> brands) {
        this.brands = brands;
        this.context = context;
        imageLoader = new GlideImageLoader(context);
    }

    @Override
    public int getItemCount() {
        // The count is read from the constructor's list on each call, so a null list throws
        // NullPointerException at the first layout.
        return brands.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Null entries map to type 2, which onCreateViewHolder inflates as row_loading and
        // onBindViewHolder never fills.
        return brands.get(position) != null ? 0 : 2;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof BrandViewHolder) {
            BrandViewHolder brandViewHolder = (BrandViewHolder) holder;
            imageLoader.load(brands.get(position).getBrand_image(), brandViewHolder.binding.ivIcon);
            brandViewHolder.binding.tvLabel.setText(brands.get(position).getBrand_name());


            // Only ivArrow gets a listener, so taps elsewhere in the row do nothing. It reports
            // the position captured at bind time.
            brandViewHolder.binding.ivArrow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBrandClick(position);
                }
            });


        }


    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            // The field holds just the last inflated binding, while each BrandViewHolder keeps its
            // own.
            binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.row_selected_brand, parent, false);
            return new BrandViewHolder(binding);

        } else {
            return new LoadingViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_loading, parent, false));
        }


    }

    public abstract void onBrandClick(int position);

    private class LoadingViewHolder extends RecyclerView.ViewHolder {
        private LoadingViewHolder(View view) {
            super(view);

        }
    }

    class BrandViewHolder extends RecyclerView.ViewHolder {
        ImageTextRowBinding binding;

        public BrandViewHolder(ImageTextRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

    }
}
