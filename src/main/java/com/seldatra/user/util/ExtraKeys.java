/*
 * Holds string constants used as keys, covering country code, mobile number, order, rider position
 * and name, payment link, status and notification values. The fields are public static but not
 * final, so any code can reassign them. Each key's text is the actual key used, so code that
 * writes and code that reads a value must use fields with the same text.
 */
package com.seldatra.user.util;

public class ExtraKeys {

    public static String countryCodeKey = "country_code";
    public static String mobileNumberKey = "mobile_number";
    public static String purchaseTypeKey = "purchase_type";
    public static String orderIdKey = "order_id";
    public static String orderIdentifierKey = "order_id";
    public static String selectedBrandListKey = "selected_brand_list";
    public static String addressKey = "address";
    public static String isFromLoginKey = "is_from_login";
    public static String paymentLinkKey = "payment_link";
    public static String riderIdKey = "rider_id";
    public static String latitudeKey = "latitude";
    public static String longitudeKey = "longitude";
    public static String riderNameKey = "rider_name";
    public static String riderImageKey = "rider_image";
    public static String orderStatusKey = "order_status";
    public static String orderStatusNewKey = "order_status_new";
    public static String statusKey = "status";
    public static String isFromNotificationKey = "is_from_notification";
    public static String messageKey = "message";
    public static String notificationTypeKey = "notification_type";
    public static String masterIdKey = "master_id";
    public static String RESEND_OTP = "resend_otp";


}
