package com.seldatra.user.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Patterns;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Static helpers: input checks, date texts and opening links. Times from the server are in
 * seconds.
 */
public class DateUtils {

    private static final String DATE_TIME_PATTERN = "dd/MMM/yyyy, HH:mm";

    /**
     * Also accepts a number still being typed: up to 9 digits, spaces allowed, no leading zero.
     */
    public static boolean isValidPhoneNumber(String number) {
        String digits = number.replace(" ", "");
        return digits.matches("([1-9][0-9]{0,8})?");
    }

    public static boolean isValidEmail(String email) {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * 6 to 15 characters.
     */
    public static boolean isValidPassword(String password) {
        return password.length() >= 6 && password.length() <= 15;
    }

    public static void openLink(Uri uri, Context context) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }

    /**
     * For example, 1700000000 gives "14/Nov/2023, 22:13" in UTC.
     */
    public static String formatDate(long seconds) {
        return new SimpleDateFormat(DATE_TIME_PATTERN, Locale.ENGLISH).format(new Date(seconds * 1000L));
    }

    /**
     * Formats a server date "yyyy-MM-dd HH:mm:ss" like formatDate(long).
     */
    public static String formatDate(String date) throws ParseException {
        Date parsed = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).parse(date);
        return new SimpleDateFormat(DATE_TIME_PATTERN, Locale.ENGLISH).format(parsed);
    }

    /**
     * The date that lies the given number of days after the order date, e.g. "24 Nov 2023".
     */
    public static String getDueDate(long orderSeconds, int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(orderSeconds * 1000L);
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH).format(calendar.getTime());
    }
}
