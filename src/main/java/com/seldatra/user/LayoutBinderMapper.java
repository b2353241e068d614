/*
 * Turns a view inflated from one of this app's layouts into the matching data binding object, and
 * answers the reverse lookups the data binding library asks a mapper for. A resource layout id is
 * first translated through the layoutIds table into a local number from 1 to 66. getDataBinder
 * then picks one of two helper switches by dividing that number into groups of 50, and the helper
 * checks the root view's tag string before constructing the binding class for that layout.
 * getLayoutId goes the other way, from a tag string to a resource layout id, and
 * convertBrIdToString looks up binding variable names; both read maps held in nested classes. All
 * tables are static, filled once in static initializers and only read afterwards, so the local
 * numbers, switch cases and tag strings must be kept in step when a layout is added.
 */
package com.seldatra.user;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seldatra.user.databinding.OtpVerifyBinding;
import com.seldatra.user.databinding.AreaZipcodeBinding;
import com.seldatra.user.databinding.CameraGalleryBinding;
import com.seldatra.user.databinding.BrandItemBinding;
import com.seldatra.user.databinding.BrandRemovableItemBinding;
import com.seldatra.user.databinding.OrderDetailsBinding;
import com.seldatra.user.databinding.LogoutDialogBinding;
import com.seldatra.user.databinding.MyOrdersBinding;
import com.seldatra.user.databinding.BrandRefillingItemBinding;
import com.seldatra.user.databinding.ToolbarBindingImpl;
import com.seldatra.user.databinding.NotificationBinding;
import com.seldatra.user.databinding.OkDialogBinding;
import com.seldatra.user.databinding.AddressBinding;
import com.seldatra.user.databinding.CartItemBinding;
import com.seldatra.user.databinding.OrderDetailsBindingImpl;
import com.seldatra.user.databinding.DialogMessageBindingImpl;
import com.seldatra.user.databinding.SettingsBindingImpl;
import com.seldatra.user.databinding.WeightPickerItemBindingImpl;
import com.seldatra.user.databinding.LoginRegisterBindingImpl;
import com.seldatra.user.databinding.WebViewBindingImpl;
import com.seldatra.user.databinding.ProgressDialogBindingImpl;
import com.seldatra.user.databinding.MyOrdersBindingImpl;
import com.seldatra.user.databinding.ProfileItemBindingImpl;
import com.seldatra.user.databinding.CartBinding;
import com.seldatra.user.databinding.MobileUpdateBinding;
import com.seldatra.user.databinding.OrderBinding;
import com.seldatra.user.databinding.ConfirmDialogBinding;
import com.seldatra.user.databinding.LoginBinding;
import com.seldatra.user.databinding.TitleBinding;
import com.seldatra.user.databinding.PasswordChangeBinding;
import com.seldatra.user.databinding.BrandFilterBindingImpl;
import com.seldatra.user.databinding.MessageDialogBindingImpl;
import com.seldatra.user.databinding.OrderTabsBindingImpl;
import com.seldatra.user.databinding.SimpleContainerBindingImpl;
import com.seldatra.user.databinding.SubjectFormBindingImpl;
import com.seldatra.user.databinding.BrandSearchBindingImpl;
import com.seldatra.user.databinding.RiderOrderBindingImpl;
import com.seldatra.user.databinding.ProfileBindingImpl;
import com.seldatra.user.databinding.NotificationItemBindingImpl;
import com.seldatra.user.databinding.AddressListBindingImpl;
import com.seldatra.user.databinding.PurchaseListBinding;
import com.seldatra.user.databinding.RateDialogBinding;
import com.seldatra.user.databinding.OrderListBinding;
import com.seldatra.user.databinding.OrderItemBinding;
import com.seldatra.user.databinding.AddressBinding2;
import com.seldatra.user.databinding.LocationBinding;
import com.seldatra.user.databinding.MpesaRepayBinding;
import com.seldatra.user.databinding.EmptyOrderListBinding;
import com.seldatra.user.databinding.OrderSummaryItemBinding;
import com.seldatra.user.databinding.EditProfileBinding;
import com.seldatra.user.databinding.ContainerBinding;
import com.seldatra.user.databinding.ResendDialogBinding;
import com.seldatra.user.databinding.RegisterBinding;
import com.seldatra.user.databinding.PreviewOrderItemBinding;
import com.seldatra.user.databinding.ForgotPasswordBinding;
import com.seldatra.user.databinding.OrderDetailBinding;
import com.seldatra.user.databinding.UpdateProfileDialogBinding;
import com.seldatra.user.databinding.RetryDialogBinding;
import com.seldatra.user.databinding.ProductItemBinding;
import com.seldatra.user.databinding.HomeScreenBindingImpl;
import com.seldatra.user.databinding.AppBarHomeScreenBindingImpl;
import com.seldatra.user.databinding.CountrySearchBindingImpl;
import com.seldatra.user.databinding.SwipeAddressItemBindingImpl;
import com.seldatra.user.databinding.PickerItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends the data binding library's DataBinderMapper and holds no instance fields, so the answer
 * for a given layout id and tag is the same whichever instance is asked.
 */
public class LayoutBinderMapper extends DataBinderMapper {

    /**
     * Maps a resource layout id (the key) to a local number from 1 to 66 (the value);
     * getDataBinder treats a layout missing here as unknown, relying on SparseIntArray.get
     * returning 0 for an absent key.
     */
    private static final SparseIntArray layoutIds;

    static {
        // The capacity of 66 equals the number of entries put below, one per layout, so the array
        // is sized for all of them up front.
        layoutIds = new SparseIntArray(66);

        // Local numbers run from 1 with no gap and no repeat, and 0 is never used because
        // getDataBinder reads 0 as not found. The number given here decides which helper builds
        // the layout's binding: 1 to 50 go to createGroupOneBinding, 51 and above to
        // createGroupTwoBinding.
        layoutIds.put(R.layout.activity_add_new_address, 1);
        layoutIds.put(R.layout.activity_add_new_purchase, 2);
        layoutIds.put(R.layout.activity_authentication, 3);
        layoutIds.put(R.layout.activity_cart, 4);
        layoutIds.put(R.layout.activity_change_number, 5);
        layoutIds.put(R.layout.activity_change_password, 6);
        layoutIds.put(R.layout.activity_contact_us, 7);
        layoutIds.put(R.layout.activity_delivery_address, 8);
        layoutIds.put(R.layout.activity_edit_address, 9);
        layoutIds.put(R.layout.activity_edit_profile, 10);
        layoutIds.put(R.layout.activity_forgot_password, 11);
        layoutIds.put(R.layout.activity_main, 12);
        layoutIds.put(R.layout.activity_mobile_number_verification, 13);
        layoutIds.put(R.layout.activity_my_order_details, 14);
        layoutIds.put(R.layout.activity_notification_list, 15);
        layoutIds.put(R.layout.activity_order_details, 16);
        layoutIds.put(R.layout.activity_payment, 17);
        layoutIds.put(R.layout.activity_preview_order, 18);
        layoutIds.put(R.layout.activity_refill_now, 19);
        layoutIds.put(R.layout.activity_select_kit_one, 20);
        layoutIds.put(R.layout.activity_select_kit_two, 21);
        layoutIds.put(R.layout.activity_select_location, 22);
        layoutIds.put(R.layout.activity_splash, 23);
        layoutIds.put(R.layout.activity_track_rider, 24);
        layoutIds.put(R.layout.app_bar_home_screen, 25);
        layoutIds.put(R.layout.autocomplete_layout, 26);
        layoutIds.put(R.layout.change_password_popup, 27);
        layoutIds.put(R.layout.custom_dialog, 28);
        layoutIds.put(R.layout.custom_dialog_cancel_order, 29);
        layoutIds.put(R.layout.custom_dialog_cancel_request, 30);
        layoutIds.put(R.layout.custom_dialog_common, 31);
        layoutIds.put(R.layout.custom_dialog_no_rider, 32);
        layoutIds.put(R.layout.custom_dialog_order_confirm, 33);
        layoutIds.put(R.layout.custom_dialog_rating, 34);
        layoutIds.put(R.layout.custom_dialog_repay, 35);
        layoutIds.put(R.layout.custom_dialog_resend_verification_link, 36);
        layoutIds.put(R.layout.custom_dialog_update_profile, 37);
        layoutIds.put(R.layout.dialog_area_code, 38);
        layoutIds.put(R.layout.dialog_image_picker, 39);
        layoutIds.put(R.layout.fragment_complete, 40);
        layoutIds.put(R.layout.fragment_delivery_address, 41);
        layoutIds.put(R.layout.fragment_help, 42);
        layoutIds.put(R.layout.fragment_home, 43);
        layoutIds.put(R.layout.fragment_log_in, 44);
        layoutIds.put(R.layout.fragment_my_order, 45);
        layoutIds.put(R.layout.fragment_my_profile, 46);
        layoutIds.put(R.layout.fragment_outright, 47);
        layoutIds.put(R.layout.fragment_refilling, 48);
        layoutIds.put(R.layout.fragment_register, 49);
        // 50 is the last number in the first group: (50 - 1) / 50 = 0, so payment_failed_dialog is
        // built by createGroupOneBinding.
        layoutIds.put(R.layout.payment_failed_dialog, 50);
        // 51 opens the second group: (51 - 1) / 50 = 1, so row_address and every later entry are
        // built by createGroupTwoBinding.
        layoutIds.put(R.layout.row_address, 51);
        layoutIds.put(R.layout.row_brand, 52);
        layoutIds.put(R.layout.row_brand_refilling, 53);
        layoutIds.put(R.layout.row_cart, 54);
        layoutIds.put(R.layout.row_cylinder_size, 55);
        layoutIds.put(R.layout.row_drawer_header, 56);
        layoutIds.put(R.layout.row_drawer_item, 57);
        layoutIds.put(R.layout.row_loading, 58);
        layoutIds.put(R.layout.row_notification, 59);
        layoutIds.put(R.layout.row_order, 60);
        layoutIds.put(R.layout.row_order_details, 61);
        layoutIds.put(R.layout.row_preview_order_details, 62);
        layoutIds.put(R.layout.row_purchase, 63);
        layoutIds.put(R.layout.row_quantity, 64);
        layoutIds.put(R.layout.row_selected_brand, 65);
        // 66 is the highest number. A new layout would take 67, which still gives (67 - 1) / 50 =
        // 1, and needs a matching case in createGroupTwoBinding or getDataBinder returns null for
        // it. A number of 101 or more would give group 2, which the switch in getDataBinder has no
        // case for.
        layoutIds.put(R.layout.toolbar, 66);
    }

    /**
     * Names the other mappers this one depends on, here a single mapper from the data binding
     * library's baseAdapters package, so the library can consult it as well for layouts and ids
     * this class does not list.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 1 matches the single mapper added. A new list and a new mapper are created on
        // each call, so callers get a fresh list every time.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * Builds the binding for a single root view inflated from layoutId. The resource id is turned
     * into a local number, the number picks one of two helpers, and the helper compares the view's
     * tag with the expected tag string before constructing the binding. Unknown layout ids give
     * null; a known layout whose view has no tag, or the wrong tag, throws instead.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // For a layout not in layoutIds, get returns 0, e.g. an id from a layout outside the table
        // gives 0 and the method falls through to return null.
        int localizedLayoutId = layoutIds.get(layoutId);
        // Only positive numbers are known layouts; the tag check below is skipped for unknown
        // ones, so an untagged view of an unknown layout still just yields null.
        if(localizedLayoutId > 0) {
            // The tag is read once from the root view and passed to the helpers, which compare it
            // with the exact tag string for the layout.
            final Object tag = view.getTag();
            // A known layout whose root carries no tag cannot be matched to a binding class, so
            // this fails with a RuntimeException rather than returning null.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // local ids are handled in groups of 50
            switch((localizedLayoutId - 1) / 50) {
                // Group 0 covers local numbers 1 to 50, e.g. activity_cart with number 4 gives (4
                // - 1) / 50 = 0.
                case 0:
                    // The helper returns a binding or throws for every number from 1 to 50, since
                    // each has its own case there.
                    return createGroupOneBinding(bindingComponent, view, localizedLayoutId, tag);
                // Group 1 covers 51 to 100, e.g. toolbar with number 66 gives (66 - 1) / 50 = 1;
                // numbers above 100 match no case and reach the return null below.
                case 1:
                    // Numbers 51 to 66 each have a case in that helper; 67 to 100 would fall
                    // through its switch and come back as null.
                    return createGroupTwoBinding(bindingComponent, view, localizedLayoutId, tag);
            }
        }
        // Reached for layouts not in layoutIds and for a group index outside 0 and 1; the caller
        // gets null and no exception.
        return null;
    }

    /**
     * Variant for a layout whose inflation produced several root views; it looks up the local
     * number and reads the tag of the first view.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // A null or empty array returns null before the layout table or any tag is read, so
        // views[0] below is never read from an empty array.
        if(views == null || views.length == 0) {
            return null;
        }
        // Same lookup as in the single-view method: 0 means the layout is not one of the layouts
        // listed in layoutIds.
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is checked; for a known layout, a null tag there throws
            // the same RuntimeException as the single-view method.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    /**
     * Builds bindings for local numbers 1 to 50. Each case accepts only the exact tag string for
     * that layout, made of the layout folder, the layout name and the suffix _0, and constructs
     * the one binding class tied to it. Any other tag, including one that is not a String, fails
     * the equals check and throws IllegalArgumentException naming the layout and the tag received.
     */
    private final ViewDataBinding createGroupOneBinding(DataBindingComponent bindingComponent, View view, int localizedLayoutId, Object tag) {
        switch(localizedLayoutId) {
            // activity_add_new_address is the one layout with two accepted tags, one from the
            // layout-v21 folder and one from the default layout folder, and each builds a
            // different binding class, so the class returned depends on which version of the
            // layout was inflated.
            case 1: {
                // The v21 tag is tested first; since the two tags differ, the order of the checks
                // does not change the result for any single tag.
                if ("layout-v21/activity_add_new_address_0".equals(tag)) {
                    return new com.seldatra.user.databinding.AddressAddBinding(bindingComponent, view);
                }
                if ("layout/activity_add_new_address_0".equals(tag)) {
                    return new com.seldatra.user.databinding.AddressEditBinding(bindingComponent, view);
                }
                // Neither address tag matched, e.g. a tag from another layout placed on this view;
                // the exception text carries the received tag to show which one arrived.
                throw new IllegalArgumentException("The tag for activity_add_new_address is invalid. Received: " + tag);
            }
            case 2: {
                if ("layout/activity_add_new_purchase_0".equals(tag)) {
                    return new com.seldatra.user.databinding.ButtonsBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_add_new_purchase is invalid. Received: " + tag);
            }
            case 3: {
                if ("layout/activity_authentication_0".equals(tag)) {
                    return new LoginRegisterBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_authentication is invalid. Received: " + tag);
            }
            case 4: {
                if ("layout/activity_cart_0".equals(tag)) {
                    return new CartBinding(bindingComponent, view);
                }
                // The message names the layout by its file name and appends the received tag, so a
                // log shows both what was expected and what was found; every case in both helpers
                // uses this same pattern.
                throw new IllegalArgumentException("The tag for activity_cart is invalid. Received: " + tag);
            }
            case 5: {
                if ("layout/activity_change_number_0".equals(tag)) {
                    return new MobileUpdateBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_change_number is invalid. Received: " + tag);
            }
            case 6: {
                if ("layout/activity_change_password_0".equals(tag)) {
                    return new PasswordChangeBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_change_password is invalid. Received: " + tag);
            }
            case 7: {
                if ("layout/activity_contact_us_0".equals(tag)) {
                    return new SubjectFormBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_contact_us is invalid. Received: " + tag);
            }
            case 8: {
                if ("layout/activity_delivery_address_0".equals(tag)) {
                    return new AddressListBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_delivery_address is invalid. Received: " + tag);
            }
            case 9: {
                if ("layout/activity_edit_address_0".equals(tag)) {
                    return new AddressBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_edit_address is invalid. Received: " + tag);
            }
            case 10: {
                if ("layout/activity_edit_profile_0".equals(tag)) {
                    return new EditProfileBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_edit_profile is invalid. Received: " + tag);
            }
            case 11: {
                if ("layout/activity_forgot_password_0".equals(tag)) {
                    return new ForgotPasswordBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_forgot_password is invalid. Received: " + tag);
            }
            // The binding class chosen need not share the layout's name: activity_main gives
            // HomeScreenBindingImpl, so this switch is the only place in this class that ties a
            // layout to its binding class.
            case 12: {
                if ("layout/activity_main_0".equals(tag)) {
                    return new HomeScreenBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
            }
            case 13: {
                if ("layout/activity_mobile_number_verification_0".equals(tag)) {
                    return new OtpVerifyBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_mobile_number_verification is invalid. Received: " + tag);
            }
            case 14: {
                if ("layout/activity_my_order_details_0".equals(tag)) {
                    return new OrderDetailsBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_my_order_details is invalid. Received: " + tag);
            }
            case 15: {
                if ("layout/activity_notification_list_0".equals(tag)) {
                    return new NotificationBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_notification_list is invalid. Received: " + tag);
            }
            // activity_order_details and activity_my_order_details (case 14) get two different
            // classes, OrderDetailsBindingImpl and OrderDetailsBinding; changing one case leaves
            // the other layout unaffected.
            case 16: {
                if ("layout/activity_order_details_0".equals(tag)) {
                    return new OrderDetailsBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_order_details is invalid. Received: " + tag);
            }
            case 17: {
                if ("layout/activity_payment_0".equals(tag)) {
                    return new WebViewBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_payment is invalid. Received: " + tag);
            }
            case 18: {
                if ("layout/activity_preview_order_0".equals(tag)) {
                    return new OrderBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_preview_order is invalid. Received: " + tag);
            }
            case 19: {
                if ("layout/activity_refill_now_0".equals(tag)) {
                    return new BrandFilterBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_refill_now is invalid. Received: " + tag);
            }
            case 20: {
                if ("layout/activity_select_kit_one_0".equals(tag)) {
                    return new BrandSearchBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_select_kit_one is invalid. Received: " + tag);
            }
            case 21: {
                if ("layout/activity_select_kit_two_0".equals(tag)) {
                    return new PurchaseListBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_select_kit_two is invalid. Received: " + tag);
            }
            case 22: {
                if ("layout/activity_select_location_0".equals(tag)) {
                    return new LocationBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_select_location is invalid. Received: " + tag);
            }
            case 23: {
                if ("layout/activity_splash_0".equals(tag)) {
                    return new ContainerBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
            }
            case 24: {
                if ("layout/activity_track_rider_0".equals(tag)) {
                    return new OrderDetailBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_track_rider is invalid. Received: " + tag);
            }
            case 25: {
                if ("layout/app_bar_home_screen_0".equals(tag)) {
                    return new AppBarHomeScreenBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for app_bar_home_screen is invalid. Received: " + tag);
            }
            case 26: {
                if ("layout/autocomplete_layout_0".equals(tag)) {
                    return new AreaZipcodeBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for autocomplete_layout is invalid. Received: " + tag);
            }
            case 27: {
                if ("layout/change_password_popup_0".equals(tag)) {
                    return new LogoutDialogBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for change_password_popup is invalid. Received: " + tag);
            }
            case 28: {
                if ("layout/custom_dialog_0".equals(tag)) {
                    return new OkDialogBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for custom_dialog is invalid. Received: " + tag);
            }
            case 29: {
                if ("layout/custom_dialog_cancel_order_0".equals(tag)) {
                    return new DialogMessageBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for custom_dialog_cancel_order is invalid. Received: " + tag);
            }
            case 30: {
                if ("layout/custom_dialog_cancel_request_0".equals(tag)) {
                    return new ProgressDialogBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for custom_dialog_cancel_request is invalid. Received: " + tag);
            }
            case 31: {
                if ("layout/custom_dialog_common_0".equals(tag)) {
                    return new ConfirmDialogBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for custom_dialog_common is invalid. Received: " + tag);
            }
            case 32: {
                if ("layout/custom_dialog_no_rider_0".equals(tag)) {
                    return new MessageDialogBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for custom_dialog_no_rider is invalid. Received: " + tag);
            }
            case 33: {
                if ("layout/custom_dialog_order_confirm_0".equals(tag)) {
                    return new RiderOrderBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for custom_dialog_order_confirm is invalid. Received: " + tag);
            }
            case 34: {
                if ("layout/custom_dialog_rating_0".equals(tag)) {
                    return new RateDialogBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for custom_dialog_rating is invalid. Received: " + tag);
            }
            case 35: {
                if ("layout/custom_dialog_repay_0".equals(tag)) {
                    return new MpesaRepayBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for custom_dialog_repay is invalid. Received: " + tag);
            }
            case 36: {
                if ("layout/custom_dialog_resend_verification_link_0".equals(tag)) {
                    return new ResendDialogBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for custom_dialog_resend_verification_link is invalid. Received: " + tag);
            }
            case 37: {
                if ("layout/custom_dialog_update_profile_0".equals(tag)) {
                    return new UpdateProfileDialogBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for custom_dialog_update_profile is invalid. Received: " + tag);
            }
            case 38: {
                if ("layout/dialog_area_code_0".equals(tag)) {
                    return new CountrySearchBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_area_code is invalid. Received: " + tag);
            }
            case 39: {
                if ("layout/dialog_image_picker_0".equals(tag)) {
                    return new CameraGalleryBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_image_picker is invalid. Received: " + tag);
            }
            // fragment_complete builds MyOrdersBinding while fragment_home, case 43, builds
            // MyOrdersBindingImpl; the two similar class names are separate bindings for separate
            // layouts.
            case 40: {
                if ("layout/fragment_complete_0".equals(tag)) {
                    return new MyOrdersBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_complete is invalid. Received: " + tag);
            }
            case 41: {
                if ("layout/fragment_delivery_address_0".equals(tag)) {
                    return new AddressBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_delivery_address is invalid. Received: " + tag);
            }
            case 42: {
                if ("layout/fragment_help_0".equals(tag)) {
                    return new SettingsBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_help is invalid. Received: " + tag);
            }
            case 43: {
                if ("layout/fragment_home_0".equals(tag)) {
                    return new MyOrdersBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
            }
            case 44: {
                if ("layout/fragment_log_in_0".equals(tag)) {
                    return new LoginBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_log_in is invalid. Received: " + tag);
            }
            case 45: {
                if ("layout/fragment_my_order_0".equals(tag)) {
                    return new OrderTabsBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_my_order is invalid. Received: " + tag);
            }
            case 46: {
                if ("layout/fragment_my_profile_0".equals(tag)) {
                    return new ProfileBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_my_profile is invalid. Received: " + tag);
            }
            case 47: {
                if ("layout/fragment_outright_0".equals(tag)) {
                    return new OrderListBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_outright is invalid. Received: " + tag);
            }
            case 48: {
                if ("layout/fragment_refilling_0".equals(tag)) {
                    return new EmptyOrderListBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_refilling is invalid. Received: " + tag);
            }
            case 49: {
                if ("layout/fragment_register_0".equals(tag)) {
                    return new RegisterBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_register is invalid. Received: " + tag);
            }
            // Last case of this helper; numbers 51 and above never arrive here because
            // getDataBinder sends them to createGroupTwoBinding.
            case 50: {
                if ("layout/payment_failed_dialog_0".equals(tag)) {
                    return new RetryDialogBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for payment_failed_dialog is invalid. Received: " + tag);
            }
        }
        // getDataBinder only calls this helper with numbers 1 to 50, each of which has a case that
        // returns or throws, so this null is reached only for a number without a case.
        return null;
    }

    /**
     * Builds bindings for local numbers 51 to 66 under the same rule as createGroupOneBinding: the
     * exact tag string of the layout builds its binding class, and anything else throws
     * IllegalArgumentException. Each of these layouts has exactly one accepted tag, from the
     * default layout folder.
     */
    private final ViewDataBinding createGroupTwoBinding(DataBindingComponent bindingComponent, View view, int localizedLayoutId, Object tag) {
        switch(localizedLayoutId) {
            // row_address, number 51, is the first number this helper handles; its tag must be
            // layout/row_address_0 to build a binding.
            case 51: {
                if ("layout/row_address_0".equals(tag)) {
                    return new SwipeAddressItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for row_address is invalid. Received: " + tag);
            }
            case 52: {
                if ("layout/row_brand_0".equals(tag)) {
                    return new BrandItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for row_brand is invalid. Received: " + tag);
            }
            case 53: {
                if ("layout/row_brand_refilling_0".equals(tag)) {
                    return new BrandRefillingItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for row_brand_refilling is invalid. Received: " + tag);
            }
            case 54: {
                if ("layout/row_cart_0".equals(tag)) {
                    return new CartItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for row_cart is invalid. Received: " + tag);
            }
            case 55: {
                if ("layout/row_cylinder_size_0".equals(tag)) {
                    return new WeightPickerItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for row_cylinder_size is invalid. Received: " + tag);
            }
            case 56: {
                if ("layout/row_drawer_header_0".equals(tag)) {
                    return new ProfileItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for row_drawer_header is invalid. Received: " + tag);
            }
            case 57: {
                if ("layout/row_drawer_item_0".equals(tag)) {
                    return new TitleBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for row_drawer_item is invalid. Received: " + tag);
            }
            case 58: {
                if ("layout/row_loading_0".equals(tag)) {
                    return new SimpleContainerBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for row_loading is invalid. Received: " + tag);
            }
            case 59: {
                if ("layout/row_notification_0".equals(tag)) {
                    return new NotificationItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for row_notification is invalid. Received: " + tag);
            }
            case 60: {
                if ("layout/row_order_0".equals(tag)) {
                    return new OrderItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for row_order is invalid. Received: " + tag);
            }
            case 61: {
                if ("layout/row_order_details_0".equals(tag)) {
                    return new OrderSummaryItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for row_order_details is invalid. Received: " + tag);
            }
            case 62: {
                if ("layout/row_preview_order_details_0".equals(tag)) {
                    return new PreviewOrderItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for row_preview_order_details is invalid. Received: " + tag);
            }
            case 63: {
                if ("layout/row_purchase_0".equals(tag)) {
                    return new ProductItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for row_purchase is invalid. Received: " + tag);
            }
            case 64: {
                if ("layout/row_quantity_0".equals(tag)) {
                    return new PickerItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for row_quantity is invalid. Received: " + tag);
            }
            case 65: {
                if ("layout/row_selected_brand_0".equals(tag)) {
                    return new BrandRemovableItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for row_selected_brand is invalid. Received: " + tag);
            }
            // toolbar, number 66, is the last case; a layout added to layoutIds with number 67
            // needs a case after this one to get a binding.
            case 66: {
                if ("layout/toolbar_0".equals(tag)) {
                    return new ToolbarBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for toolbar is invalid. Received: " + tag);
            }
        }
        // Numbers 67 to 100 would reach here, since getDataBinder sends every number from 51 to
        // 100 to this helper but the cases stop at 66; the caller then gets null.
        return null;
    }

    /**
     * The layout id for a root tag accepted above, or 0 for any other tag.
     */
    @Override
    public int getLayoutId(String tag) {
        // A null tag returns 0 at once; the map lookup would also give 0, since no null key is
        // ever put into it.
        if (tag == null) {
            return 0;
        }
        // The first use of InnerLayoutIdLookup runs its static initializer and fills the map. Both
        // address tags give the same id, e.g. layout-v21/activity_add_new_address_0 and
        // layout/activity_add_new_address_0 each give R.layout.activity_add_new_address.
        Integer layoutId = InnerLayoutIdLookup.sKeys.get(tag);
        // A tag not in the map gives null, which is turned into 0 before any unboxing, so an
        // unknown tag cannot cause a NullPointerException and 0 is the one not-found answer.
        return layoutId == null ? 0 : layoutId;
    }

    /**
     * The name of a BR id, or null when it is not one; "_all" is the only one.
     */
    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get returns null for a missing key, e.g. localId 0 gives _all and localId 1
        // gives null.
        return InnerBrLookup.sKeys.get(localId);
    }

    /**
     * Keeps the BR id names in a nested class so the array is built only when convertBrIdToString
     * first touches it; the JVM runs the static block once, on that first use.
     */
    private static class InnerBrLookup {
        /**
         * Capacity 1 fits the single entry put below.
         */
        static final SparseArray<String> sKeys = new SparseArray<String>(1);

        static {
            // Id 0 names _all and is the only key, so any other binding variable id has no name
            // known to this mapper.
            sKeys.put(0, "_all");
        }
    }

    /**
     * Holds the reverse table from a root tag string to a resource layout id, built on the first
     * getLayoutId call with a non-null tag. Its keys are the same strings that
     * createGroupOneBinding and createGroupTwoBinding accept, so a tag getLayoutId recognises is
     * also one those helpers build a binding for; a tag added to a helper but not here would make
     * getLayoutId return 0 for it.
     */
    private static class InnerLayoutIdLookup {
        /**
         * 67 is the number of keys: 66 layouts plus a second tag for activity_add_new_address, so
         * two keys share one value and the map is not one to one.
         */
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(67);

        static {
            // Two keys for one layout, matching the two tags case 1 of createGroupOneBinding
            // accepts; both give the same layout id even though case 1 builds a different binding
            // class for each.
            sKeys.put("layout-v21/activity_add_new_address_0", R.layout.activity_add_new_address);
            sKeys.put("layout/activity_add_new_address_0", R.layout.activity_add_new_address);
            sKeys.put("layout/activity_add_new_purchase_0", R.layout.activity_add_new_purchase);
            sKeys.put("layout/activity_authentication_0", R.layout.activity_authentication);
            sKeys.put("layout/activity_cart_0", R.layout.activity_cart);
            sKeys.put("layout/activity_change_number_0", R.layout.activity_change_number);
            sKeys.put("layout/activity_change_password_0", R.layout.activity_change_password);
            sKeys.put("layout/activity_contact_us_0", R.layout.activity_contact_us);
            sKeys.put("layout/activity_delivery_address_0", R.layout.activity_delivery_address);
            sKeys.put("layout/activity_edit_address_0", R.layout.activity_edit_address);
            sKeys.put("layout/activity_edit_profile_0", R.layout.activity_edit_profile);
            sKeys.put("layout/activity_forgot_password_0", R.layout.activity_forgot_password);
            sKeys.put("layout/activity_main_0", R.layout.activity_main);
            sKeys.put("layout/activity_mobile_number_verification_0", R.layout.activity_mobile_number_verification);
            sKeys.put("layout/activity_my_order_details_0", R.layout.activity_my_order_details);
            sKeys.put("layout/activity_notification_list_0", R.layout.activity_notification_list);
            sKeys.put("layout/activity_order_details_0", R.layout.activity_order_details);
            sKeys.put("layout/activity_payment_0", R.layout.activity_payment);
            sKeys.put("layout/activity_preview_order_0", R.layout.activity_preview_order);
            sKeys.put("layout/activity_refill_now_0", R.layout.activity_refill_now);
            sKeys.put("layout/activity_select_kit_one_0", R.layout.activity_select_kit_one);
            sKeys.put("layout/activity_select_kit_two_0", R.layout.activity_select_kit_two);
            sKeys.put("layout/activity_select_location_0", R.layout.activity_select_location);
            sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
            sKeys.put("layout/activity_track_rider_0", R.layout.activity_track_rider);
            sKeys.put("layout/app_bar_home_screen_0", R.layout.app_bar_home_screen);
            sKeys.put("layout/autocomplete_layout_0", R.layout.autocomplete_layout);
            sKeys.put("layout/change_password_popup_0", R.layout.change_password_popup);
            sKeys.put("layout/custom_dialog_0", R.layout.custom_dialog);
            sKeys.put("layout/custom_dialog_cancel_order_0", R.layout.custom_dialog_cancel_order);
            sKeys.put("layout/custom_dialog_cancel_request_0", R.layout.custom_dialog_cancel_request);
            sKeys.put("layout/custom_dialog_common_0", R.layout.custom_dialog_common);
            sKeys.put("layout/custom_dialog_no_rider_0", R.layout.custom_dialog_no_rider);
            sKeys.put("layout/custom_dialog_order_confirm_0", R.layout.custom_dialog_order_confirm);
            sKeys.put("layout/custom_dialog_rating_0", R.layout.custom_dialog_rating);
            sKeys.put("layout/custom_dialog_repay_0", R.layout.custom_dialog_repay);
            sKeys.put("layout/custom_dialog_resend_verification_link_0", R.layout.custom_dialog_resend_verification_link);
            sKeys.put("layout/custom_dialog_update_profile_0", R.layout.custom_dialog_update_profile);
            sKeys.put("layout/dialog_area_code_0", R.layout.dialog_area_code);
            sKeys.put("layout/dialog_image_picker_0", R.layout.dialog_image_picker);
            sKeys.put("layout/fragment_complete_0", R.layout.fragment_complete);
            sKeys.put("layout/fragment_delivery_address_0", R.layout.fragment_delivery_address);
            sKeys.put("layout/fragment_help_0", R.layout.fragment_help);
            sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
            sKeys.put("layout/fragment_log_in_0", R.layout.fragment_log_in);
            sKeys.put("layout/fragment_my_order_0", R.layout.fragment_my_order);
            sKeys.put("layout/fragment_my_profile_0", R.layout.fragment_my_profile);
            sKeys.put("layout/fragment_outright_0", R.layout.fragment_outright);
            sKeys.put("layout/fragment_refilling_0", R.layout.fragment_refilling);
            sKeys.put("layout/fragment_register_0", R.layout.fragment_register);
            sKeys.put("layout/payment_failed_dialog_0", R.layout.payment_failed_dialog);
            // Keys from here on are the tags of layouts built by createGroupTwoBinding; the split
            // into groups matters only for getDataBinder, since this map is a single flat lookup.
            sKeys.put("layout/row_address_0", R.layout.row_address);
            sKeys.put("layout/row_brand_0", R.layout.row_brand);
            sKeys.put("layout/row_brand_refilling_0", R.layout.row_brand_refilling);
            sKeys.put("layout/row_cart_0", R.layout.row_cart);
            sKeys.put("layout/row_cylinder_size_0", R.layout.row_cylinder_size);
            sKeys.put("layout/row_drawer_header_0", R.layout.row_drawer_header);
            sKeys.put("layout/row_drawer_item_0", R.layout.row_drawer_item);
            sKeys.put("layout/row_loading_0", R.layout.row_loading);
            sKeys.put("layout/row_notification_0", R.layout.row_notification);
            sKeys.put("layout/row_order_0", R.layout.row_order);
            sKeys.put("layout/row_order_details_0", R.layout.row_order_details);
            sKeys.put("layout/row_preview_order_details_0", R.layout.row_preview_order_details);
            sKeys.put("layout/row_purchase_0", R.layout.row_purchase);
            sKeys.put("layout/row_quantity_0", R.layout.row_quantity);
            sKeys.put("layout/row_selected_brand_0", R.layout.row_selected_brand);
            // toolbar is the last key, matching local number 66 in layoutIds and the last case of
            // createGroupTwoBinding.
            sKeys.put("layout/toolbar_0", R.layout.toolbar);
        }
    }
}
