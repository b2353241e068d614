/*
 * Shows a bottom sheet with two choices and hands the tapped one to a subclass. onCreate inflates
 * the layout and registers this object as click listener on both text views. onClick notes the
 * click time, dismisses the sheet, then calls onCameraClick or onGalleryClick according to the
 * view id.
 */
package com.seldatra.user.dialog;

import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.seldatra.user.R;
import com.seldatra.user.databinding.TextPairBinding;

public abstract class ImagePickerBottomSheet extends BottomSheetDialog implements View.OnClickListener
{
    /**
     * Milliseconds from SystemClock.elapsedRealtime, which keeps counting through sleep and is
     * unaffected by wall-clock changes; stays 0 until the first recorded click.
     */
    protected long lastClickTime = 0;
    private TextPairBinding binding;

    public ImagePickerBottomSheet(Context context)
    {
        super(context);
    }

    // Remembers the time of the last click unless it came within a second of the previous one
    private void recordClickTime(View v)
    {
        if (SystemClock.elapsedRealtime() - lastClickTime < 1000)
        {
            return;
        }

        lastClickTime = SystemClock.elapsedRealtime();
    }

    protected abstract void onCameraClick();

    protected abstract void onGalleryClick();

    @Override
    public void onClick(View v)
    {
        recordClickTime(v);
        // The sheet is closed before the subclass action runs, so that action starts with the
        // sheet already gone from the screen.
        dismiss();

        switch (v.getId())
        {
            case R.id.camera:
                onCameraClick();
                break;

            case R.id.gallery:
                onGalleryClick();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.dialog_image_picker, null, false);
        setContentView(binding.getRoot());

        binding.tvFirst.setOnClickListener(this);
        binding.tvSecond.setOnClickListener(this);
    }
}
