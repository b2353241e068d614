/*
 * Shows a list of brands as rows with an image, a name and a selected or unselected marker, and
 * leaves what a tap does to a subclass. Each row is bound from the brand at its position, and a
 * null entry in the list yields a loading row instead. The adapter stores a count of selected
 * brands, set in the constructor or through setSelectedCount, and passes it with the tapped
 * position to onBrandSelected, so a subclass that changes the selection has to push the new count
 * back.
 */
package com.seldatra.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.seldatra.user.R;
import com.seldatra.user.databinding.ImageTextItemBinding2;
import com.seldatra.user.model.Brand_list;
import com.seldatra.user.utils.glideUtils.GlideImageLoader;

import java.util.List;

public abstract class BrandAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * Count of selected brands; the adapter only stores it and forwards it, and never derives it
     * from the list.
     */
    private int selectedCount = 0;
    private List<Brand_list> brands;
    private GlideImageLoader imageLoader;

    /**
     * One image loader is built here and shared by every row; the list is kept as the caller's own
     * object, not a copy.
     */
    public BrandAdapter(Context context, List<Brand_list> brands, int selectedCount) {
        this.brands = brands;
        this.context = context;
        this.selectedCount = selectedCount;
        imageLoader = new GlideImageLoader(context);
    }

    @Override
    public int getItemCount() {
        return brands.size();
    }

    private ImageTextItemBinding2 binding;

    /**
     * Type 0 marks a real brand and 2 a null entry; onCreateViewHolder treats any type other than
     * 0 as a loading row.
     */
    @Override
    public int getItemViewType(int position) {
        return brands.get(position) != null ? 0 : 2;
    }

    /**
     * Receives the tapped row's position and the stored selected count; the subclass decides how
     * the selection changes.
     */
    public abstract void onBrandSelected(int position, int selectedCount);

    /**
     * No rebind is triggered, because the click listeners read this field when tapped, so the new
     * count reaches onBrandSelected anyway.
     */
    public void setSelectedCount(int selectedCount) {
        this.selectedCount = selectedCount;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Loading rows carry no data, so only brand rows are filled in.
        if (holder instanceof BrandViewHolder) {
            final BrandViewHolder brandViewHolder = (BrandViewHolder) holder;
            imageLoader.load(brands.get(position).getBrand_image(), brandViewHolder.binding.ivIcon);
            brandViewHolder.binding.tvLabel.setText(brands.get(position).getBrand_name());
            // The marker follows the brand's own flag: "Y" in any letter case shows the selected
            // icon, and any other value shows the unselected one.
            if (brands.get(position).getIsSelected().equalsIgnoreCase("Y"))
                brandViewHolder.binding.ivArrow.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_selected_blue));
            else
                brandViewHolder.binding.ivArrow.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_unselected));

            brandViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Passes the position bound to this row and the count of selected brands held
                    // at click time.
                    onBrandSelected(position, selectedCount);
                }
            });

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.row_brand, parent, false);
            return new BrandViewHolder(binding);
        } else {
            return new LoadingViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_loading, parent, false));
        }
    }


    /**
     * Keeps the generated binding so that binding code reaches the row's views directly.
     */
    class BrandViewHolder extends RecyclerView.ViewHolder {
        ImageTextItemBinding2 binding;

        public BrandViewHolder(ImageTextItemBinding2 itemView) {
            super(itemView.getRoot());
            binding = itemView;
        }
    }

    private class LoadingViewHolder extends RecyclerView.ViewHolder {
        private LoadingViewHolder(View itemView) {
            super(itemView);
        }
    }
}
