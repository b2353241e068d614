/*
 * Fills a navigation drawer with a header row holding the logged-in user's name and profile image,
 * followed by one title row per string in items. Position 0 is the header, so the title at adapter
 * position p shows items.get(p - 1), and the count is items.size() + 1. A title tap first reports
 * the adapter position to the OnDrawerItemClickListener, then marks that title as selected in blue
 * and rebinds all rows; the header gets no click handler.
 */
package com.seldatra.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.seldatra.user.R;
import com.seldatra.user.databinding.ProfileItemBinding;
import com.seldatra.user.databinding.TitleBindingBase;
import com.seldatra.user.utils.glideUtils.GlideImageLoader;
import com.seldatra.user.utils.pref.PrefManager;

import java.util.ArrayList;

public class DrawerAdapter extends RecyclerView.Adapter<DrawerAdapter.DrawerViewHolder> {
    public Context context;
    private ArrayList<String> items;
    private OnDrawerItemClickListener listener;
    private PrefManager prefs;
    /**
     * Index into items, not the adapter position, of the blue title; 0 highlights the first title
     * before any tap.
     */
    private int selectedPosition = 0;
    private GlideImageLoader imageLoader;

    public DrawerAdapter(ArrayList<String> items, Context context) {
        this.items = items;
        this.context = context;
        // Login data is read from these prefs each time the header is bound, so a later login
        // shows after a rebind.
        prefs = new PrefManager(context);
        imageLoader = new GlideImageLoader(context);
    }

    @Override
    public int getItemCount() {
        // One extra row for the header.
        return items.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? 0 : 1;
    }

    @Override
    public void onBindViewHolder(DrawerViewHolder holder, int position) {
        if (position == 0) {
            // Without stored login data the header is left unbound and shows whatever its layout
            // holds.
            if (prefs.getLoginData() != null) {
                String userName = prefs.getLoginData().getUser_info().getFull_name();

                holder.headerBinding.userNameText.setText(userName);
                imageLoader.load(prefs.getLoginData().getUser_info().getProfile_image(), holder.headerBinding.profileImage);
            }
        } else {
            holder.itemBinding.tvTitle.setText(items.get(position - 1));
            // The adapter position maps to item position - 1; for example, a tap at adapter
            // position 3 sets selectedPosition to 2, so items index 2 is drawn in app blue and the
            // rest in the main text color.
            holder.itemBinding.tvTitle.setTextColor(selectedPosition == position - 1 ? context.getResources().getColor(R.color.app_blue) : context.getResources().getColor(R.color.text_main));

        }

    }

    @Override
    public DrawerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        if (viewType == 0) {
            ProfileItemBinding headerBinding = DataBindingUtil.inflate(layoutInflater, R.layout.row_drawer_header, parent, false);
            return new DrawerViewHolder(headerBinding, viewType);
        } else {
            TitleBindingBase titleBinding = DataBindingUtil.inflate(layoutInflater, R.layout.row_drawer_item, parent, false);
            return new DrawerViewHolder(titleBinding, viewType);
        }

    }

    class DrawerViewHolder extends RecyclerView.ViewHolder {

        ProfileItemBinding headerBinding;
        TitleBindingBase itemBinding;

        /**
         * Header holders get only headerBinding and leave itemBinding null, which is why binding
         * never treats position 0 as a title.
         */
        public DrawerViewHolder(ProfileItemBinding itemView, int viewType) {
            super(itemView.getRoot());
            if (viewType == 0)
                this.headerBinding = itemView;

        }

        public DrawerViewHolder(TitleBindingBase itemView, int viewType) {
            super(itemView.getRoot());
            if (viewType == 1)
                this.itemBinding = itemView;
            // The listener is used without a null check, so it must be set before the first tap;
            // it receives the adapter position with the header counted, so 1 is the first title.
            itemView.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onItemClick(view, getAdapterPosition());
                    selectedPosition = getAdapterPosition() - 1;
                    notifyDataSetChanged();
                }
            });
        }

    }

    /**
     * pos is the adapter position with the header included, so the items index is pos - 1.
     */
    public interface OnDrawerItemClickListener {
        void onItemClick(View v, int pos);
    }

    public void setOnItemClickListener(OnDrawerItemClickListener clickListener) {
        this.listener = clickListener;
    }

}
