/*
 * Abstract dialog that shows area codes in a searchable list and hands the chosen one to the
 * subclass. onCreate inflates the layout, wires the cancel icon and then calls setupViews.
 * setupViews builds a ZipcodeAdapter over the constructor's list and filters it whenever the
 * search text changes. Picking an entry hides the keyboard, dismisses the dialog and then calls
 * onAreaSelected with that entry.
 */
package com.seldatra.user.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.seldatra.user.R;
import com.seldatra.user.databinding.CountrySearchBinding;
import com.seldatra.user.model.Zipcodes;
import com.seldatra.user.adapter.ZipcodeAdapter;

import java.util.ArrayList;

public abstract class AreaCodeDialog extends Dialog {
    private Context context;
    private CountrySearchBinding binding;
    private ArrayList<Zipcodes> zipcodes;
    private ZipcodeAdapter zipcodeAdapter;

    protected abstract void onAreaSelected(Zipcodes selectedZipCode);

    protected AreaCodeDialog(Context ctx, ArrayList<Zipcodes> zipCodes) {
        // Uses the app's DialogWithAnimation style in place of the default dialog theme.
        super(ctx, R.style.DialogWithAnimation);
        this.context = ctx;
        this.zipcodes = zipCodes;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_area_code, null, false);
        binding.ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setContentView(binding.getRoot());
        // Unlike the other dialogs here, the back key or a tap outside closes this one, and in
        // that case onAreaSelected is not called.
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        // Runs after setContentView, because setupViews reads views from the binding inflated just
        // above.
        setupViews();
    }

    private void setupViews() {
        binding.rvCountry.setLayoutManager(new LinearLayoutManager(context));
        zipcodeAdapter = new ZipcodeAdapter(context, zipcodes);
        binding.rvCountry.setAdapter(zipcodeAdapter);
        zipcodeAdapter.setOnItemClickListener(new ZipcodeAdapter.OnZipcodeSelectedListener() {
            @Override
            public void onZipcodeSelected(Zipcodes zipcodes, int position) {
                // The keyboard is hidden before dismiss, while the root view is still attached and
                // has a window token to pass.
                InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(binding.getRoot().getWindowToken(), 0);
                dismiss();
                onAreaSelected(zipcodes);
            }
        });
        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each change passes the whole current text to the adapter's filter instead of
                // only the typed characters.
                zipcodeAdapter.getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }
}
