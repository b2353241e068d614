/*
 * Screen offering two kinds of purchase. Tapping either button opens SelectKitTwoActivity with a
 * one-letter type: "C" for btnComplete and "O" for btnOutright. The toolbar's up arrow acts as
 * back, and a notification menu item opens NotificationListActivity.
 */
package com.seldatra.user.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.seldatra.user.R;
import com.seldatra.user.base.BaseActivity;
import com.seldatra.user.databinding.AbstractButtonsBinding;

public class AddNewPurchaseActivity extends BaseActivity implements View.OnClickListener {
    private AbstractButtonsBinding binding;

    /**
     * With isClearTop true the screen starts in a new task and clears the existing one. The slide
     * transition runs either way.
     */
    public static void start(Activity activity, boolean isClearTop) {
        Intent intent;
        if (isClearTop) {
            intent = new Intent(activity, AddNewPurchaseActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        } else {
            intent = new Intent(activity, AddNewPurchaseActivity.class);
        }
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    private void setClickListeners() {
        binding.completeButton.setOnClickListener(this);
        binding.outrightButton.setOnClickListener(this);
    }

    private void setupToolbar() {
        binding.toolbarBinding.titleText.setText(getResources().getString(R.string.new_purchase));
        setSupportActionBar(binding.toolbarBinding.toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_left_arrow_black);
        binding.toolbarBinding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        //first parameter is the file for icon and second one is menu
        getMenuInflater().inflate(R.menu.menu_notification, menu);
        //calling the method of super class
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returns true for every item, so each item counts as handled, including any other than
        // the notification one.
        if (item.getItemId() == R.id.itemNotification)
            NotificationListActivity.start(this, false);
        return true;
    }

    @Override
    public void onClick(View view) {
        String purchaseType;
        // Views other than the two purchase buttons return early, so only those two start the next
        // screen.
        switch (view.getId()) {
            case R.id.btnComplete:
                purchaseType = "C";
                break;
            case R.id.btnOutright:
                purchaseType = "O";
                break;
            default:
                return;
        }
        // Passes false, so the kit screen opens on top of this one and back returns here.
        SelectKitTwoActivity.start(this, false, purchaseType);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_new_purchase);
        setupToolbar();
        setClickListeners();
    }
}
