/*
 * Abstract dialog that shows a message with a single confirm button, and neither the back key nor
 * an outside tap closes it. When the confirm click arrives, it stops RingtonePlayingService
 * through the owning activity and then calls onConfirm. The subclass receives the dialog and
 * decides when to dismiss it.
 */
package com.seldatra.user.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;

import com.seldatra.user.R;
import com.seldatra.user.databinding.DialogMessageBinding;
import com.seldatra.user.ui.service.RingtonePlayingService;

public abstract class CancelOrderDialog extends Dialog implements View.OnClickListener {

    private DialogMessageBinding binding;

    private Activity activity;

    private String message = "";

    protected abstract void onConfirm(Dialog dialog);

    public CancelOrderDialog(Activity activity, String message) {
        super(activity);
        this.message = message;
        this.activity = activity;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because Android throws if a window feature is requested
        // after content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.custom_dialog_cancel_order, null, false);
        setContentView(binding.getRoot());

        // Centers the window at the size of its content, makes its background transparent so the
        // layout's own shape shows, and dims the screen behind by 0.7. Any exception is only
        // printed, and the dialog still opens.
        try {
            Window window = getWindow();
            WindowManager.LayoutParams wlp = window.getAttributes();
            wlp.gravity = Gravity.CENTER;
            window.setAttributes(wlp);
            getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);

            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getWindow().setDimAmount(0.7f);

        } catch (Exception e) {
            e.printStackTrace();
        }
        binding.messageText.setText(message);
        // With both close paths off, the confirm handling below is the only way out that this
        // class defines.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        binding.okButtonText.setOnClickListener(this);
    }

    /**
     * Click listener of dialog fields button view
     *
     * @param v which is selected
     */

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The service is stopped before onConfirm runs, so the sound ends even if the callback
        // throws or never dismisses the dialog.
        if (id == R.id.tvButtonOk) {
            Intent intent = new Intent(activity, RingtonePlayingService.class);
            activity.stopService(intent);
            onConfirm(this);
        }
    }
}
