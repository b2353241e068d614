/*
 * Base for the app's activities: onCreate sets up shared PrefManager and GlideImageLoader fields,
 * and helpers show errors, snackbars, toasts, a permission dialog that opens the app's settings,
 * and a single loading dialog. Subclasses must call super.onCreate before using prefs or
 * imageLoader, because both are null until then. Touch dispatch is overridden so that a touch
 * released outside a focused EditText hides the soft keyboard, unless a subclass sets
 * hideKeyboardOnTouch to false. The loading dialog is created by the first showLoadingDialog call,
 * and later calls only update its message.
 */
package com.seldatra.user.base;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.Snackbar;
import com.seldatra.user.R;
import com.seldatra.user.util.LoadingDialog;
import com.seldatra.user.utils.glideUtils.GlideImageLoader;
import com.seldatra.user.utils.pref.PrefManager;

import java.util.ArrayList;

public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Subclasses set this to false to keep the keyboard open when the user taps outside the field.
     */
    protected boolean hideKeyboardOnTouch = true;
    /**
     * Created on first use and never set back to null, so later show calls reuse this instance.
     */
    private LoadingDialog loadingDialog;
    protected PrefManager prefs;
    protected GlideImageLoader imageLoader;

    static {
        // Runs once when the class loads and lets AppCompat use vector drawables referenced from
        // resources in every subclass.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefs = new PrefManager(getApplicationContext());
        imageLoader = new GlideImageLoader(this);
    }

    /**
     * A single error shows as a snackbar, and two or more are listed in a dialog with an OK
     * button; an empty list also takes the dialog path and shows only the title and the button.
     */
    public void showErrors(ArrayList<String> errors) {
        if (errors.size() == 1) {
            showSnackbar(errors.get(0));
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(R.string.str_errors);
            builder.setItems(errors.toArray(new String[0]), null);
            builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                }
            });
            builder.create().show();
        }
    }

    /**
     * With no focused view, the lookup throws; the exception is caught and printed, and the
     * keyboard is left as it was.
     */
    public void hideKeyboard() {
        try {
            InputMethodManager manager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(this.getWindow().getCurrentFocus().getWindowToken(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Hides the soft keyboard when a touch ends outside the focused EditText.
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Focus is read before dispatch so the check applies to the view that was focused when the
        // touch arrived; the dispatch result is returned unchanged.
        View view = getCurrentFocus();
        boolean ret = super.dispatchTouchEvent(ev);
        if (hideKeyboardOnTouch && view instanceof EditText) {
            try {
                // Focus is read again because dispatch may have moved it; any failure from here
                // on, such as focus being gone, is caught and printed.
                view = getCurrentFocus();
                int scrcoords[] = new int[2];
                view.getLocationOnScreen(scrcoords);
                // Turns the raw screen point into the same coordinates as the view's left and top;
                // for example, a view at screen x 100 with left 20 and a touch at raw x 90 gives x
                // = 90 + 20 - 100 = 10, which is below left, so the touch counts as outside.
                float x = ev.getRawX() + view.getLeft() - scrcoords[0];
                float y = ev.getRawY() + view.getTop() - scrcoords[1];
                // Only the release point is tested; the right edge counts as outside and the
                // bottom edge as inside.
                if (ev.getAction() == MotionEvent.ACTION_UP
                        && (x < view.getLeft() || x >= view.getRight()
                        || y < view.getTop() || y > view.getBottom())) {
                    InputMethodManager imm = (InputMethodManager) this
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (this.getWindow() != null && this.getWindow().getCurrentFocus() != null)
                        imm.hideSoftInputFromWindow(this.getWindow().getCurrentFocus()
                                .getWindowToken(), 0);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return ret;
    }

    public void showSnackbar(String message) {
        // Anchored to the window's content view and colored red so it reads as an error.
        Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), message, Snackbar.LENGTH_LONG);
        snackbar.getView().setBackgroundColor(ContextCompat.getColor(findViewById(android.R.id.content).getContext(), R.color.colorBtnRed));
        snackbar.show();
    }

    /**
     * value is the explanation shown to the user; the settings button opens this app's details
     * page through a package URI.
     */
    public void showPermissionDialog(final String value) {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
        builder.setTitle("Need Permission");
        builder.setMessage(value);
        builder.setPositiveButton(R.string.app_settings, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                intent.setData(Uri.parse("package:" + getPackageName()));
                // These flags keep the settings screen off this task's back stack and out of the
                // recent apps list.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                startActivity(intent);
                dialog.dismiss();
            }
        });
        builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    public void showLoading() {
        // A null message is passed on to the dialog as is.
        showLoadingDialog(null);
    }

    public void showLoadingDialog(String message) {
        // If the dialog exists, only its message changes and show is not called again.
        if (loadingDialog != null) loadingDialog.updateMessage(message);
        else {
            loadingDialog = new LoadingDialog(this, message);
            loadingDialog.show();
        }
    }

    public void showLongToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    public void showShortToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public void hideLoading() {
        // Does nothing if no loading dialog has been created yet; the instance is kept after
        // dismissal.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }
}
