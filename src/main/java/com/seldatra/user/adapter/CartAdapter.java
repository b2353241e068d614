/*
 * Shows cart items as rows with an image, title, brand, a struck-through list price, the
 * discounted price, the discount percent, the quantity and a purchase-type tag. Taps on a row's
 * add and delete areas go to a subclass through onIncrementClick and onDeleteClick, and a null
 * entry in the list becomes a loading row. updateQuantity writes a new quantity string into the
 * item and rebinds every row, and that rebind also switches the remove button between a minus icon
 * and a delete icon.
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
import com.seldatra.user.databinding.AbstractCartItemBinding;
import com.seldatra.user.model.Cart_item_list;
import com.seldatra.user.utils.glideUtils.GlideImageLoader;

import java.util.List;

public abstract class CartAdapter extends RecyclerView.Adapter {

    private Context context;
    private GlideImageLoader imageLoader;
    private List<Cart_item_list> items;

    /**
     * Keeps the caller's list object and creates one image loader that all rows share.
     */
    public CartAdapter(Context context, List<Cart_item_list> items) {
        this.items = items;
        this.context = context;
        imageLoader = new GlideImageLoader(context);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    private AbstractCartItemBinding binding;

    /**
     * Type 0 marks a cart item and 2 a null entry; any type other than 0 yields a loading row.
     */
    @Override
    public int getItemViewType(int position) {
        return items.get(position) != null ? 0 : 2;
    }

    /**
     * The quantity stays a string because the row shows it as is and parses it with
     * Integer.parseInt during binding, so it must hold a whole number; notifyDataSetChanged
     * rebinds every row, not only the changed one.
     */
    public void updateQuantity(int position,String qty) {
        items.get(position).setQuantity(qty);
        notifyDataSetChanged();
    }

    /**
     * Receives the position of the row whose add area was tapped.
     */
    public abstract void onIncrementClick(int position);

    /**
     * Receives the position of the row whose delete area was tapped, whether that area shows the
     * minus or the delete icon.
     */
    public abstract void onDeleteClick(int position);

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof CartViewHolder) {
            final CartViewHolder cartViewHolder = (CartViewHolder) holder;
            imageLoader.load(items.get(position).getBrand_image(), cartViewHolder.binding.brandImage);
            cartViewHolder.binding.titleText.setText(items.get(position).getTitle());
            cartViewHolder.binding.brandNameText.setText(items.get(position).getBrand_name());
            cartViewHolder.binding.totalPriceText.setText("KSh " + items.get(position).getPrice());
            // The strike-through flag is OR'ed into the existing paint flags so other flags stay
            // set; the discounted price shown beside it reads as the current price.
            cartViewHolder.binding.totalPriceText.setPaintFlags(cartViewHolder.binding.totalPriceText.getPaintFlags() |
                    Paint.STRIKE_THRU_TEXT_FLAG);

            cartViewHolder.binding.discountPriceText.setText("KSh " + items.get(position).getDiscounted_price());
            cartViewHolder.binding.discountText.setText(items.get(position).getDiscount_percentage() + "% Discount");
            cartViewHolder.binding.quantityText.setText(items.get(position).getQuantity());

            // A quantity above 1, such as "3", shows the minus icon; "1" or anything lower shows
            // the delete icon, so the same button reads as delete for the last unit.
            if (Integer.parseInt(items.get(position).getQuantity()) > 1) {
                cartViewHolder.binding.removeImage.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_less));
            } else {
                cartViewHolder.binding.removeImage.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_delete));
            }


            // Type codes map to tags, compared ignoring case: "C" gives New Purchase, "R"
            // Refilling and "O" Outright, each with its own color; any other code sets neither the
            // text nor the color.
            if (items.get(position).getType().equalsIgnoreCase("C")) {
                cartViewHolder.binding.statusText.setText("New Purchase");
                cartViewHolder.binding.statusText.setBackgroundColor(context.getResources().getColor(R.color.color_tag_new_purchase));
            } else if (items.get(position).getType().equalsIgnoreCase("R")) {
                cartViewHolder.binding.statusText.setText("Refilling");
                cartViewHolder.binding.statusText.setBackgroundColor(context.getResources().getColor(R.color.color_tag_refilling));
            } else if (items.get(position).getType().equalsIgnoreCase("O")) {
                cartViewHolder.binding.statusText.setText("Outright");
                cartViewHolder.binding.statusText.setBackgroundColor(context.getResources().getColor(R.color.color_tag_outright));
            }

            // Both handlers pass the position the row was bound at; the subclass hooks decide what
            // happens to the item.
            cartViewHolder.binding.addLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onIncrementClick(position);
                }
            });

            cartViewHolder.binding.deleteLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onDeleteClick(position);
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.row_cart, parent, false);
            return new CartViewHolder(binding);
        } else {
            return new LoadingViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_loading, parent, false));
        }
    }


    /**
     * Keeps the generated binding so that binding code reaches the row's views directly.
     */
    class CartViewHolder extends RecyclerView.ViewHolder {
        AbstractCartItemBinding binding;

        public CartViewHolder(AbstractCartItemBinding itemView) {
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
