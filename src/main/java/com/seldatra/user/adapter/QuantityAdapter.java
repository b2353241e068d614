/*
 * Abstract RecyclerView adapter that shows a fixed picker of ten quantities, labelled 1 to 10,
 * with one of them highlighted. Taps reach the subclass through onQuantityClick. The highlight
 * moves only when the caller passes the chosen position to setSelectedPosition, which redraws
 * every row, so a tap by itself changes nothing visible.
 */
package com.seldatra.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.seldatra.user.R;
import com.seldatra.user.databinding.PickerItemBinding;

public abstract class QuantityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private PickerItemBinding binding;
    private Context context;
    /**
     * Zero-based position of the highlighted row, so the starting 0 highlights the label 1.
     */
    private int selected = 0;

    public QuantityAdapter(Context context) {
        this.context = context;

    }

    @Override
    public int getItemCount() {
        // Always ten rows, and position p is labelled p + 1, so position 9 reads "10".
        return 10;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof QuantityViewHolder) {
            QuantityViewHolder quantityViewHolder = (QuantityViewHolder) holder;
            // The sum is computed before "" is appended, so position 2 shows "3" and not "21".
            quantityViewHolder.binding.pickerItem.setText(position + 1 + "");

            // Each bind sets both background and text colour, so a recycled view that held the
            // selected row loses its orange styling.
            if (selected == position) {
                quantityViewHolder.binding.pickerItem.setBackground(context.getResources().getDrawable(R.drawable.shape_round_orange_border));
                quantityViewHolder.binding.pickerItem.setTextColor(context.getResources().getColor(R.color.color_orange));
            } else {
                quantityViewHolder.binding.pickerItem.setBackground(context.getResources().getDrawable(R.drawable.shape_round_gray_border));
                quantityViewHolder.binding.pickerItem.setTextColor(context.getResources().getColor(R.color.text_light));
            }
            quantityViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the zero-based position, so the quantity shown on that row is the
                    // position plus one.
                    onQuantityClick(position);

                }
            });


        }


    }

    public abstract void onQuantityClick(int adapterPosition);

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.row_quantity, parent, false);
            return new QuantityViewHolder(binding);

        } else {
            return new LoadingViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_loading, parent, false));

        }


    }

    /**
     * Takes a zero-based position. A value outside 0 to 9 leaves no row highlighted.
     */
    public void setSelectedPosition(int selectedPosition) {
        selected = selectedPosition;
        notifyDataSetChanged();
    }

    private class LoadingViewHolder extends RecyclerView.ViewHolder {
        private LoadingViewHolder(View view) {
            super(view);

        }
    }

    class QuantityViewHolder extends RecyclerView.ViewHolder {
        PickerItemBinding binding;

        public QuantityViewHolder(PickerItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

    }
}
