/*
 * Shows a centered modal card with a rider's photo, name, distance, travel time and an order id,
 * plus one confirm control. The constructor stores the strings and creates an image loader from
 * the context. onCreate inflates the layout, styles the window, blocks back-press and
 * outside-touch dismissal, starts the photo load and fills the text views. A click on the confirm
 * id goes to onConfirmClick along with the dialog itself, leaving dismissal to the subclass.
 */
package com.seldatra.user.dialog;

import android.app.Dialog;
import android.content.Context;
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
import com.seldatra.user.databinding.RiderOrderBinding;
import com.seldatra.user.utils.glideUtils.GlideImageLoader;

public abstract class OrderConfirmDialog extends Dialog implements View.OnClickListener
{
    private String riderName;
    private String duration;
    private String distance;
    private String orderId;
    private String imageUrl;
    private RiderOrderBinding binding;
    private GlideImageLoader imageLoader;

    public OrderConfirmDialog(Context context, String riderName, String duration, String distance,
                              String orderId, String imageUrl)
    {
        super(context);
        this.duration = duration;
        this.orderId = orderId;
        this.riderName = riderName;
        this.distance = distance;
        this.imageUrl = imageUrl;

        // Created once here so onCreate can load the photo into ivRider as soon as the views
        // exist.
        imageLoader = new GlideImageLoader(context);
    }

    protected abstract void onConfirmClick(Dialog dialog);

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.tvOk:
                onConfirmClick(this);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Requested before setContentView, the only point at which the platform still accepts a
        // window feature.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.custom_dialog_order_confirm,
                null, false);
        setContentView(binding.getRoot());
        try
        {
            Window window = getWindow();
            WindowManager.LayoutParams wlp = window.getAttributes();
            wlp.gravity = Gravity.CENTER;
            window.setAttributes(wlp);
            getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
            // A transparent window background lets the layout's own shape show through instead of
            // the default dialog frame.
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getWindow().setDimAmount(0.7f);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        setCancelable(false);
        // Back press and outside taps are both ignored, so the dialog stays until code dismisses
        // it, such as through the Dialog given to onConfirmClick.
        setCanceledOnTouchOutside(false);

        binding.tvOk.setOnClickListener(this);
        imageLoader.load(imageUrl, binding.ivRider);

        // Appends a fixed suffix: a duration of "12 mins" is shown as "12 mins Away", and a null
        // duration would read "null Away" through string concatenation.
        binding.tvDuration.setText(duration + " Away");
        binding.tvOrderId.setText(orderId);
        binding.tvRiderName.setText(riderName);
        binding.tvDistance.setText(distance);
    }
}
