/*
 * Base for the app's fragments, with the same helpers as the activity base for errors, snackbars,
 * toasts and a loading dialog created on first use. onAttach stores the context and, when that
 * context is an Activity, the host activity, then builds PrefManager and GlideImageLoader from it.
 * So these fields and the helpers that depend on them work only after the fragment is attached.
 */
package com.seldatra.user.base;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.android.material.snackbar.Snackbar;
import com.seldatra.user.R;
import com.seldatra.user.util.LoadingDialog;
import com.seldatra.user.utils.glideUtils.GlideImageLoader;
import com.seldatra.user.utils.pref.PrefManager;

import java.util.ArrayList;

public class BaseFragment extends Fragment {

    protected Context context;
    public Activity activity;
    protected PrefManager prefs;
    private LoadingDialog loadingDialog;
    public GlideImageLoader imageLoader;

    public BaseFragment() {
    }

    /**
     * One error shows as a snackbar; otherwise a list dialog shows the errors, and tapping an
     * entry opens a second dialog with that error's full text and an OK button. Both dialogs are
     * built on the context argument, not the stored field.
     */
    public void showErrors(final Context context, final ArrayList<String> errors) {
        if (errors.size() == 1) {
            showSnackbar(errors.get(0));

        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle(R.string.str_errors);
            // The adapter is filled from errors in order, so the tapped index which matches
            // errors.get(which).
            ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(context, android.R.layout.select_dialog_singlechoice);
            arrayAdapter.addAll(errors);
            builder.setAdapter(arrayAdapter, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, final int which) {
                    String error = errors.get(which);
                    AlertDialog.Builder builderInner = new AlertDialog.Builder(context);
                    builderInner.setMessage(error);
                    builderInner.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builderInner.show();
                }
            });

            builder.show();
        }
    }

    public void showSnackbar(String message) {
        // Needs activity to be set, which onAttach does only when the fragment is attached to an
        // Activity.
        Snackbar snackbar = Snackbar.make(activity.findViewById(android.R.id.content), message, Snackbar.LENGTH_LONG);
        snackbar.getView().setBackgroundColor(ContextCompat.getColor(activity.findViewById(android.R.id.content).getContext(), R.color.colorBtnRed));
        snackbar.show();
    }

    public void showLoading() {
        showLoadingDialog(null);
    }

    public void showLoadingDialog(String message) {
        // If the dialog exists, only its message changes; otherwise one is built on the attached
        // context and shown.
        if (loadingDialog != null) loadingDialog.updateMessage(message);
        else {
            loadingDialog = new LoadingDialog(context, message);
            loadingDialog.show();
        }
    }

    public void showShortToast(String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public void hideLoading() {
        // Does nothing if no loading dialog has been created yet; the instance is kept after
        // dismissal.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        // activity stays null when the attached context is not an Activity, and showSnackbar
        // depends on it.
        if (context instanceof Activity) {
            activity = (Activity) context;
        }
        prefs = new PrefManager(this.context);
        imageLoader = new GlideImageLoader(this.context);
    }
}
