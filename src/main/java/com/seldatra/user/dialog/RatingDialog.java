/*
 * Collects a one-to-five star rating and a text comment in a centered modal. onCreate inflates the
 * layout, styles the window, blocks back-press and outside-touch dismissal and registers this
 * object on five star images and two text controls. onClick recolors the stars and switches the
 * visible caption for the tapped rating before reporting the number through onRatingSelected, and
 * otherwise hands the trimmed comment to onSubmitClick or the dialog to onCloseClick. This class
 * keeps no selected rating; only the subclass can hold it.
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

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.seldatra.user.R;
import com.seldatra.user.databinding.CardFormBinding;

public abstract class RatingDialog extends Dialog implements View.OnClickListener
{
    private CardFormBinding binding;
    /**
     * Kept from the constructor and used for every ContextCompat.getDrawable lookup when stars are
     * recolored.
     */
    private Context context;

    public RatingDialog(Context context)
    {
        super(context);
        this.context = context;
    }

    /**
     * feedback arrives trimmed and may be empty; no rating comes with it, so a subclass that needs
     * one has to remember the last onRatingSelected value.
     */
    protected abstract void onSubmitClick(Dialog dialog, String feedback);

    protected abstract void onCloseClick(Dialog dialog);

    protected abstract void onRatingSelected(int rating);

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            // Stars fill in the order ivIcon3, ivIcon5, ivIcon4, ivIcon2, ivIcon1: rating N paints
            // the first N of that order yellow and the rest gray, so for five all are yellow.
            case R.id.ivRateFive:
                binding.ivIcon3.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_star_yellow));
                binding.ivIcon5.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_star_yellow));
                binding.ivIcon4.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_star_yellow));
                binding.ivIcon2.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_star_yellow));
                binding.ivIcon1.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_star_yellow));
                // Exactly one caption is shown per rating, tvLabel4 for 1, tvLabel6 for 2,
                // tvLabel5 for 3, tvLabel3 for 4 and tvLabel2 for 5; INVISIBLE rather than GONE
                // keeps their space so the layout does not shift between ratings.
                binding.tvLabel4.setVisibility(View.INVISIBLE);
                binding.tvLabel6.setVisibility(View.INVISIBLE);
                binding.tvLabel5.setVisibility(View.INVISIBLE);
                binding.tvLabel3.setVisibility(View.INVISIBLE);
                binding.tvLabel2.setVisibility(View.VISIBLE);
                // Reported only after the views are updated; tapping the same star again repaints
                // the same state and reports the same number again.
                onRatingSelected(5);
                break;
            // Four: the same as five except that ivIcon1 turns gray and tvLabel3 becomes the
            // caption.
            case R.id.ivRateFour:
                binding.ivIcon3.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_star_yellow));
                binding.ivIcon5.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_star_yellow));
                binding.ivIcon4.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_star_yellow));
                binding.ivIcon2.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_star_yellow));
                binding.ivIcon1.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_star_gray));
                binding.tvLabel4.setVisibility(View.INVISIBLE);
                binding.tvLabel6.setVisibility(View.INVISIBLE);
                binding.tvLabel5.setVisibility(View.INVISIBLE);
                binding.tvLabel3.setVisibility(View.VISIBLE);
                binding.tvLabel2.setVisibility(View.INVISIBLE);
                onRatingSelected(4);
                break;

            // One: only ivIcon3 stays yellow and the other four go gray; tvLabel4 is the caption.
            case R.id.ivRateOne:
                binding.ivIcon3.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_star_yellow));
                binding.ivIcon5.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_star_gray));
                binding.ivIcon4.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_star_gray));
                binding.ivIcon2.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_star_gray));
                binding.ivIcon1.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_star_gray));
                binding.tvLabel4.setVisibility(View.VISIBLE);
                binding.tvLabel6.setVisibility(View.INVISIBLE);
                binding.tvLabel5.setVisibility(View.INVISIBLE);
                binding.tvLabel3.setVisibility(View.INVISIBLE);
                binding.tvLabel2.setVisibility(View.INVISIBLE);
                onRatingSelected(1);
                break;

            // Three: ivIcon3, ivIcon5 and ivIcon4 are yellow while ivIcon2 and ivIcon1 are gray;
            // tvLabel5 is the caption.
            case R.id.ivRateThree:
                binding.ivIcon3.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_star_yellow));
                binding.ivIcon5.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_star_yellow));
                binding.ivIcon4.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_star_yellow));
                binding.ivIcon2.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_star_gray));
                binding.ivIcon1.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_star_gray));
                binding.tvLabel4.setVisibility(View.INVISIBLE);
                binding.tvLabel6.setVisibility(View.INVISIBLE);
                binding.tvLabel5.setVisibility(View.VISIBLE);
                binding.tvLabel3.setVisibility(View.INVISIBLE);
                binding.tvLabel2.setVisibility(View.INVISIBLE);
                onRatingSelected(3);
                break;
            // Two: ivIcon3 and ivIcon5 are yellow and the remaining three gray; tvLabel6 is the
            // caption.
            case R.id.ivRateTwo:
                binding.ivIcon3.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_star_yellow));
                binding.ivIcon5.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_star_yellow));
                binding.ivIcon4.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_star_gray));
                binding.ivIcon2.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_star_gray));
                binding.ivIcon1.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_star_gray));
                binding.tvLabel4.setVisibility(View.INVISIBLE);
                binding.tvLabel6.setVisibility(View.VISIBLE);
                binding.tvLabel5.setVisibility(View.INVISIBLE);
                binding.tvLabel3.setVisibility(View.INVISIBLE);
                binding.tvLabel2.setVisibility(View.INVISIBLE);
                onRatingSelected(2);
                break;

            case R.id.tvSubmit:
                // Leading and trailing whitespace is trimmed, so "  great  " arrives as "great"
                // and an input of only spaces arrives as an empty string.
                onSubmitClick(this, binding.etInput.getText().toString().trim());
                break;

            case R.id.tvClose:
                // The dialog is passed on so the subclass can dismiss it; nothing here resets the
                // stars or the comment.
                onCloseClick(this);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Called before setContentView because the platform rejects feature requests after content
        // is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.custom_dialog_rating, null,
                false);
        setContentView(binding.getRoot());
        try
        {
            Window window = getWindow();
            WindowManager.LayoutParams wlp = window.getAttributes();
            wlp.gravity = Gravity.CENTER;
            window.setAttributes(wlp);
            // Wrap-content sizing, a transparent frame and a 0.7 dim behind give the centered card
            // its look without the default dialog chrome.
            getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getWindow().setDimAmount(0.7f);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        // Back press and outside taps do nothing, so the dialog stays until code dismisses it,
        // such as through the Dialog given to onSubmitClick or onCloseClick.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        // These seven views are the only ones wired to onClick; until the first tap the stars and
        // captions keep whatever state the layout gives them.
        binding.tvLabel1.setOnClickListener(this);
        binding.tvLabel7.setOnClickListener(this);
        binding.ivIcon3.setOnClickListener(this);
        binding.ivIcon5.setOnClickListener(this);
        binding.ivIcon4.setOnClickListener(this);
        binding.ivIcon2.setOnClickListener(this);
        binding.ivIcon1.setOnClickListener(this);
    }
}
