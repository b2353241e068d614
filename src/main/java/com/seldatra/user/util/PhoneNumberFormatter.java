/*
 * Text watcher that groups a mobile number as it is typed, inserting a space after the third and
 * sixth digit. Deleting the character that follows a space removes that space too.
 * beforeTextChanged sets the deleting flag, and afterTextChanged rewrites the field using it and
 * then clears it. The field is also emptied, with a toast, whenever DateUtils.isValidPhoneNumber
 * rejects the text.
 */
package com.seldatra.user.util;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.Toast;

public class PhoneNumberFormatter implements TextWatcher {
    private EditText editText;
    private Context context;

    private boolean deleting;

    public PhoneNumberFormatter(EditText editText, Context context) {
        this.editText = editText;
        this.context = context;
    }

    // Inserts a space before the 4th and 7th digit; drops the trailing character when deleting a space
    private String formatPhoneNumber(CharSequence s) {
        StringBuilder stringBuilder = new StringBuilder();
        if (s.length() == 4 || s.length() == 8)
            if (!deleting)
                stringBuilder.append(s.subSequence(0, s.length() - 1) + " " + s.charAt(s.length() - 1));
            else {
                s = s.subSequence(0, s.length() - 1);
                stringBuilder.append(s);
            }
        else
            stringBuilder.append(s);
        return stringBuilder.toString();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // A space just before the edit position marks an edit that should also drop that space; at
        // start 0 the flag keeps its previous value.
        if (start > 0)
            deleting = " ".equals(s.subSequence(start - 1, start).toString());
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // The watcher detaches while it rewrites the text, since otherwise setText would call
        // afterTextChanged again.
        editText.removeTextChangedListener(this);
        int selectionPos = editText.getSelectionStart();
        String newPhoneNumber = formatPhoneNumber(s);
        editText.setText(newPhoneNumber);
        // The cursor shifts by the change in length: typing a fourth digit turns "7777" into "777
        // 7" and moves it one place right, and deleting the last digit of "777 7" yields "777" and
        // moves it back one.
        editText.setSelection(selectionPos + (newPhoneNumber.length() - s.length()));

        if(deleting)
            deleting=false;

        if (!DateUtils.isValidPhoneNumber((s.toString()))){
            editText.setText("");
            Toast.makeText(context,"Mobile number should be 9 digit long without leading zero, e.g. 777 777 777",Toast.LENGTH_SHORT).show();
        }

        editText.addTextChangedListener(this);
    }
}
