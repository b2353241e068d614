/*
 * Hosts three order lists behind a segmented RadioGroup and swaps the matching fragment into
 * R.id.rootLayout. Each check change restyles all three buttons so only the chosen one has a
 * filled blue shape and white text, then replaces the shown fragment. Every onCreateView restores
 * the first-tab styling, shows CompletedOrdersFragment again, and adds a notification item to the
 * toolbar menu.
 */
package com.seldatra.user.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.seldatra.user.R;
import com.seldatra.user.databinding.PaymentOptionsBindingBase;
import com.seldatra.user.ui.activity.NotificationListActivity;
import com.seldatra.user.base.BaseFragment;

public class OrdersFragment extends BaseFragment implements RadioGroup.OnCheckedChangeListener {

    private PaymentOptionsBindingBase binding;

    /**
     * Replaces whatever fragment sits in R.id.rootLayout with a fresh instance; nothing is added
     * to the back stack, so Back does not return to the previous tab.
     */
    private void showFragment(Fragment fragment) {

        FragmentTransaction transaction = getFragmentManager().beginTransaction();

        transaction.replace(R.id.rootLayout, fragment);

        transaction.commit();

    }

    /**
     * Registers this fragment as the check listener and applies the same styling as the rbComplete
     * case, so the first tab looks selected whenever the view is created.
     */
    private void setupViews() {

        binding.radioGroup.setOnCheckedChangeListener(this);

        binding.radioFirst.setBackground(getResources().getDrawable(R.drawable.shape_left_round_blue));
        binding.radioFirst.setTextColor(getResources().getColor(R.color.white));

        binding.radioSecond.setBackground(getResources().getDrawable(R.drawable.shape_blue_border));
        binding.radioSecond.setTextColor(getResources().getColor(R.color.text_main));

        binding.radioThird.setBackground(null);
        binding.radioThird.setTextColor(getResources().getColor(R.color.text_main));

        showFragment(new CompletedOrdersFragment());

    }


    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {

        BaseFragment fragment = null;

        // The middle button keeps a blue border when not chosen, while the outer ones lose their
        // background entirely. The chosen button gets the left-round, plain or right-round filled
        // shape that matches its position.
        switch (checkedId) {

            case R.id.rbComplete:

                binding.radioFirst.setBackground(getResources().getDrawable(R.drawable.shape_left_round_blue));
                binding.radioFirst.setTextColor(getResources().getColor(R.color.white));

                binding.radioSecond.setBackground(getResources().getDrawable(R.drawable.shape_blue_border));
                binding.radioSecond.setTextColor(getResources().getColor(R.color.text_main));

                binding.radioThird.setBackground(null);
                binding.radioThird.setTextColor(getResources().getColor(R.color.text_main));

                fragment = new CompletedOrdersFragment();

                break;

            case R.id.rbOutRight:

                binding.radioFirst.setBackground(null);
                binding.radioFirst.setTextColor(getResources().getColor(R.color.text_main));

                binding.radioSecond.setBackground(getResources().getDrawable(R.drawable.shape_blue));
                binding.radioSecond.setTextColor(getResources().getColor(R.color.white));

                binding.radioThird.setBackground(null);
                binding.radioThird.setTextColor(getResources().getColor(R.color.text_main));

                fragment = new OutrightFragment();

                break;


            case R.id.rbRefilling:

                binding.radioFirst.setBackground(null);
                binding.radioFirst.setTextColor(getResources().getColor(R.color.text_main));

                binding.radioSecond.setBackground(getResources().getDrawable(R.drawable.shape_blue_border));
                binding.radioSecond.setTextColor(getResources().getColor(R.color.text_main));

                binding.radioThird.setBackground(getResources().getDrawable(R.drawable.shape_right_round_blue));
                binding.radioThird.setTextColor(getResources().getColor(R.color.white));

                fragment = new RefillingFragment();

                break;

            // Unknown ids return before showFragment, so the current fragment stays in place.
            default:
                return;

        }

        showFragment(fragment);

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_notification, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        if (binding == null)
            binding = DataBindingUtil
                    .inflate(inflater, R.layout.fragment_my_order, container, false);

        // Needed for onCreateOptionsMenu to be called for this fragment.
        setHasOptionsMenu(true);

        setupViews();

        return binding.getRoot();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {

        // Returns true for every item, so any menu item counts as handled here, though only
        // itemNotification acts.
        switch (menuItem.getItemId()) {

            case R.id.itemNotification:
                NotificationListActivity.start(activity,false);
                break;
        }

        return true;
    }

}
