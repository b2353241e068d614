/*
 * Shows cylinder sizes as selectable rows, with one row highlighted in orange and the rest drawn
 * in gray. The highlighted row is selectedPosition, which starts at 0, so the first size is
 * highlighted before any tap. A tap only reports its position through onSizeClick; the highlight
 * moves only when the subclass calls setSelectedPosition, which rebinds every row.
 */
package com.seldatra.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.seldatra.user.R;
import com.seldatra.user.databinding.WeightPickerItemBinding;
import com.seldatra.user.model.Cylinder_size_list;

import java.util.ArrayList;

public abstract class CylinderSizeAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * Index into sizes of the highlighted row; a value outside the list leaves every row gray.
     */
    private int selectedPosition = 0;
    private ArrayList<Cylinder_size_list> sizes;

    /**
     * Keeps the caller's list object, so later changes to it appear after a rebind.
     */
    public CylinderSizeAdapter(Context context, ArrayList<Cylinder_size_list> sizeArrayList) {
        this.context = context;
        this.sizes = sizeArrayList;
    }

    @Override
    public int getItemCount() {
        return sizes.size();
    }

    private WeightPickerItemBinding binding;


    /**
     * Receives the tapped row's position; to move the highlight, the implementation has to call
     * setSelectedPosition.
     */
    public abstract void onSizeClick(int position);

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // A full rebind is needed because both the old and the new highlighted rows change their
        // look.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof SizeViewHolder) {
            final SizeViewHolder sizeViewHolder = (SizeViewHolder) holder;
            sizeViewHolder.binding.pickerItemText.setText(sizes.get(position).getSize());

            // Both branches set the background and both text colors, so a recycled row never keeps
            // the look of its other state.
            if (selectedPosition == position) {
                sizeViewHolder.binding.itemLayout.setBackground(context.getResources().getDrawable(R.drawable.shape_round_orange_border));
                sizeViewHolder.binding.pickerItemText.setTextColor(context.getResources().getColor(R.color.color_orange));
                sizeViewHolder.binding.kgsText.setTextColor(context.getResources().getColor(R.color.color_orange));
            } else {
                sizeViewHolder.binding.itemLayout.setBackground(context.getResources().getDrawable(R.drawable.shape_round_gray_border));
                sizeViewHolder.binding.pickerItemText.setTextColor(context.getResources().getColor(R.color.text_light));
                sizeViewHolder.binding.kgsText.setTextColor(context.getResources().getColor(R.color.text_light));
            }

            sizeViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onSizeClick(position);
                }
            });

        }
    }

    /**
     * getItemViewType is not overridden and so returns 0 for every row, which means the loading
     * branch is not reached here.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.row_cylinder_size, parent, false);
            return new SizeViewHolder(binding);
        } else {
            return new LoadingViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_loading, parent, false));
        }
    }


    /**
     * Keeps the generated binding so that binding code reaches the row's views directly.
     */
    class SizeViewHolder extends RecyclerView.ViewHolder {
        WeightPickerItemBinding binding;

        public SizeViewHolder(WeightPickerItemBinding itemView) {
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
