/*
 * Turns Android layout resource ids and root-view tag strings into the matching data-binding
 * objects for the 63 layouts of this module. A layout id is first looked up in a sparse table that
 * gives each known layout a small internal number from 1 to 63. That number picks one of two
 * helper methods and a switch case, and the case checks the view's tag before building the
 * binding. Two lazily built tables answer the reverse questions: tag string to layout id, and
 * binding-property number to property name. A list of three further mappers is handed back as
 * dependencies.
 */
package com.belrotia;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belrotia.databinding.ActivityAboutBindingImpl;
import com.belrotia.databinding.ActivityAddressBindingImpl;
import com.belrotia.databinding.ActivityEditUserBindingImpl;
import com.belrotia.databinding.ActivityMainBindingImpl;
import com.belrotia.databinding.ActivityMyAutomaticDebitCitiesBindingImpl;
import com.belrotia.databinding.ActivityMyVehiclesBindingImpl;
import com.belrotia.databinding.ActivityNewCardBindingImpl;
import com.belrotia.databinding.ActivityParkingSessionBindingImpl;
import com.belrotia.databinding.ActivityParkingWidgetConfigurationBindingImpl;
import com.belrotia.databinding.ActivityResetPasswordBindingImpl;
import com.belrotia.databinding.DialogAddToFavoritesBindingImpl;
import com.belrotia.databinding.DialogBuyCreditsBindingImpl;
import com.belrotia.databinding.DialogConfirmBirthDateBindingImpl;
import com.belrotia.databinding.DialogParkingRefundBindingImpl;
import com.belrotia.databinding.DialogPreferentialBindingImpl;
import com.belrotia.databinding.DialogVagoBindingImpl;
import com.belrotia.databinding.DialogVehicleEditorBindingImpl;
import com.belrotia.databinding.FragmentBuyCreditBindingImpl;
import com.belrotia.databinding.FragmentCreditBindingImpl;
import com.belrotia.databinding.FragmentForgotPasswordBindingImpl;
import com.belrotia.databinding.FragmentHistoryBindingImpl;
import com.belrotia.databinding.FragmentLoginBindingImpl;
import com.belrotia.databinding.FragmentMapBindingImpl;
import com.belrotia.databinding.FragmentNotificationBindingImpl;
import com.belrotia.databinding.FragmentNotificationDetailBindingImpl;
import com.belrotia.databinding.FragmentParkingControlsBindingImpl;
import com.belrotia.databinding.FragmentParkingSessionStatusBindingImpl;
import com.belrotia.databinding.FragmentPayPixOrBankSlipBindingImpl;
import com.belrotia.databinding.FragmentPaymentConfirmationBindingImpl;
import com.belrotia.databinding.FragmentPaymentMethodsBindingImpl;
import com.belrotia.databinding.FragmentSearchVacanciesBindingImpl;
import com.belrotia.databinding.FragmentSelectAutomaticDebitCitiesBindingImpl;
import com.belrotia.databinding.FragmentShowHelpInfoBindingImpl;
import com.belrotia.databinding.FragmentSmsValidationBindingImpl;
import com.belrotia.databinding.FragmentTutorialBindingImpl;
import com.belrotia.databinding.FragmentUserDataBindingImpl;
import com.belrotia.databinding.FragmentVehicleBindingImpl;
import com.belrotia.databinding.FragmentVehicleDebtsCreditCardFormBindingImpl;
import com.belrotia.databinding.ItemBottomSheetBindingImpl;
import com.belrotia.databinding.ItemCreditCardBindingImpl;
import com.belrotia.databinding.ItemCreditValueBindingImpl;
import com.belrotia.databinding.ItemExtractBindingImpl;
import com.belrotia.databinding.ItemFavoriteBindingImpl;
import com.belrotia.databinding.ItemHistoryBindingImpl;
import com.belrotia.databinding.ItemMyAutomaticDebitBindingImpl;
import com.belrotia.databinding.ItemMyVehicleBindingImpl;
import com.belrotia.databinding.ItemNotificationBindingImpl;
import com.belrotia.databinding.ItemParkingSessionVehicleBindingImpl;
import com.belrotia.databinding.ItemPaymentMethodBindingImpl;
import com.belrotia.databinding.ItemSelectAutomaticDebitCityBindingImpl;
import com.belrotia.databinding.ItemTimesParkingSessionBindingImpl;
import com.belrotia.databinding.ItemVacancyBindingImpl;
import com.belrotia.databinding.ItemVehicleBindingImpl;
import com.belrotia.databinding.ItemVehicleMapBindingImpl;
import com.belrotia.databinding.RefillContentBindingImpl;
import com.belrotia.databinding.ToolbarBindingImpl;
import com.belrotia.databinding.ViewDialogBottomSheetBindingImpl;
import com.belrotia.databinding.ViewDialogButtonsBindingImpl;
import com.belrotia.databinding.ViewDialogButtonsHorizontalBindingImpl;
import com.belrotia.databinding.ViewEmptyFavoritesBindingImpl;
import com.belrotia.databinding.ViewParkingmeterSessionBindingImpl;
import com.belrotia.databinding.ViewVacancyBindingImpl;
import com.belrotia.databinding.ViewVagoMarkerBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Three id spaces meet here: resource ids from R.layout, internal ids 1 to 63 held in the
 * constants below, and tag strings of the form "layout/<name>_0". The lookup tables convert
 * between them, and every layout must appear consistently in all of them. A layout present in one
 * table but not another either builds no binding or throws.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids start at 1, not 0, because getDataBinder reads a lookup result of 0 as "layout
   * unknown to this mapper". An internal id of 0 would make the first layout impossible to bind.
   */
  private static final int LAYOUT_ACTIVITYABOUT = 1;

  /**
   * Internal ids are contiguous and in the same alphabetical order as the tables below.
   * getDataBinder's block arithmetic needs ids 1 to 50 to live in the first helper and 51 onward
   * in the second.
   */
  private static final int LAYOUT_ACTIVITYADDRESS = 2;

  private static final int LAYOUT_ACTIVITYEDITUSER = 3;

  private static final int LAYOUT_ACTIVITYMAIN = 4;

  private static final int LAYOUT_ACTIVITYMYAUTOMATICDEBITCITIES = 5;

  private static final int LAYOUT_ACTIVITYMYVEHICLES = 6;

  private static final int LAYOUT_ACTIVITYNEWCARD = 7;

  private static final int LAYOUT_ACTIVITYPARKINGSESSION = 8;

  private static final int LAYOUT_ACTIVITYPARKINGWIDGETCONFIGURATION = 9;

  private static final int LAYOUT_ACTIVITYRESETPASSWORD = 10;

  /**
   * The dialog_* layouts occupy ids 11 through 17. All of them fall in the first helper block.
   */
  private static final int LAYOUT_DIALOGADDTOFAVORITES = 11;

  private static final int LAYOUT_DIALOGBUYCREDITS = 12;

  private static final int LAYOUT_DIALOGCONFIRMBIRTHDATE = 13;

  private static final int LAYOUT_DIALOGPARKINGREFUND = 14;

  private static final int LAYOUT_DIALOGPREFERENTIAL = 15;

  private static final int LAYOUT_DIALOGVAGO = 16;

  private static final int LAYOUT_DIALOGVEHICLEEDITOR = 17;

  /**
   * The fragment_* layouts occupy ids 18 through 38. All of them are handled by
   * internalGetViewDataBinding0.
   */
  private static final int LAYOUT_FRAGMENTBUYCREDIT = 18;

  private static final int LAYOUT_FRAGMENTCREDIT = 19;

  private static final int LAYOUT_FRAGMENTFORGOTPASSWORD = 20;

  private static final int LAYOUT_FRAGMENTHISTORY = 21;

  private static final int LAYOUT_FRAGMENTLOGIN = 22;

  private static final int LAYOUT_FRAGMENTMAP = 23;

  private static final int LAYOUT_FRAGMENTNOTIFICATION = 24;

  private static final int LAYOUT_FRAGMENTNOTIFICATIONDETAIL = 25;

  private static final int LAYOUT_FRAGMENTPARKINGCONTROLS = 26;

  private static final int LAYOUT_FRAGMENTPARKINGSESSIONSTATUS = 27;

  private static final int LAYOUT_FRAGMENTPAYPIXORBANKSLIP = 28;

  private static final int LAYOUT_FRAGMENTPAYMENTCONFIRMATION = 29;

  private static final int LAYOUT_FRAGMENTPAYMENTMETHODS = 30;

  private static final int LAYOUT_FRAGMENTSEARCHVACANCIES = 31;

  private static final int LAYOUT_FRAGMENTSELECTAUTOMATICDEBITCITIES = 32;

  private static final int LAYOUT_FRAGMENTSHOWHELPINFO = 33;

  private static final int LAYOUT_FRAGMENTSMSVALIDATION = 34;

  private static final int LAYOUT_FRAGMENTTUTORIAL = 35;

  private static final int LAYOUT_FRAGMENTUSERDATA = 36;

  private static final int LAYOUT_FRAGMENTVEHICLE = 37;

  private static final int LAYOUT_FRAGMENTVEHICLEDEBTSCREDITCARDFORM = 38;

  /**
   * The item_* layouts start at 39. They straddle the block boundary: ids 39 to 50 go to the first
   * helper, and 51 to 54 go to the second.
   */
  private static final int LAYOUT_ITEMBOTTOMSHEET = 39;

  private static final int LAYOUT_ITEMCREDITCARD = 40;

  private static final int LAYOUT_ITEMCREDITVALUE = 41;

  private static final int LAYOUT_ITEMEXTRACT = 42;

  private static final int LAYOUT_ITEMFAVORITE = 43;

  private static final int LAYOUT_ITEMHISTORY = 44;

  private static final int LAYOUT_ITEMMYAUTOMATICDEBIT = 45;

  private static final int LAYOUT_ITEMMYVEHICLE = 46;

  private static final int LAYOUT_ITEMNOTIFICATION = 47;

  private static final int LAYOUT_ITEMPARKINGSESSIONVEHICLE = 48;

  private static final int LAYOUT_ITEMPAYMENTMETHOD = 49;

  /**
   * 50 is the last id of block 0, since (50 - 1) / 50 = 0. This is why its case sits at the end of
   * internalGetViewDataBinding0.
   */
  private static final int LAYOUT_ITEMSELECTAUTOMATICDEBITCITY = 50;

  /**
   * 51 is the first id of block 1, since (51 - 1) / 50 = 1. This is why its case opens
   * internalGetViewDataBinding1. Renumbering across this edge means moving the case to the other
   * helper.
   */
  private static final int LAYOUT_ITEMTIMESPARKINGSESSION = 51;

  private static final int LAYOUT_ITEMVACANCY = 52;

  private static final int LAYOUT_ITEMVEHICLE = 53;

  private static final int LAYOUT_ITEMVEHICLEMAP = 54;

  /**
   * Ids 55 and 56 go to single standalone layouts. Both are handled in the second helper.
   */
  private static final int LAYOUT_REFILLCONTENT = 55;

  private static final int LAYOUT_TOOLBAR = 56;

  /**
   * The view_* layouts fill the last ids, 57 through 63. They are handled by
   * internalGetViewDataBinding1.
   */
  private static final int LAYOUT_VIEWDIALOGBOTTOMSHEET = 57;

  private static final int LAYOUT_VIEWDIALOGBUTTONS = 58;

  private static final int LAYOUT_VIEWDIALOGBUTTONSHORIZONTAL = 59;

  private static final int LAYOUT_VIEWEMPTYFAVORITES = 60;

  private static final int LAYOUT_VIEWPARKINGMETERSESSION = 61;

  private static final int LAYOUT_VIEWVACANCY = 62;

  /**
   * 63 is the highest internal id. It equals the initial capacity of INTERNAL_LAYOUT_ID_LOOKUP,
   * which therefore holds every entry without growing.
   */
  private static final int LAYOUT_VIEWVAGOMARKER = 63;

  /**
   * Maps R.layout resource ids, which are large arbitrary ints, to the dense internal ids above.
   * SparseIntArray avoids boxing and returns 0 for a missing key. That 0 default is the "not ours"
   * signal getDataBinder relies on.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(63);

  static {
    // The static block fills the table once, when the class is initialised. This happens before
    // any instance method can run, so getDataBinder never sees a partly filled table.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about, LAYOUT_ACTIVITYABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_address, LAYOUT_ACTIVITYADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_user, LAYOUT_ACTIVITYEDITUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    // Each put pairs one resource id with one internal id. If two resource ids shared an internal
    // id, both would reach the same switch case and fail its tag check for one of them.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_automatic_debit_cities, LAYOUT_ACTIVITYMYAUTOMATICDEBITCITIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_vehicles, LAYOUT_ACTIVITYMYVEHICLES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_card, LAYOUT_ACTIVITYNEWCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_parking_session, LAYOUT_ACTIVITYPARKINGSESSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_parking_widget_configuration, LAYOUT_ACTIVITYPARKINGWIDGETCONFIGURATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_reset_password, LAYOUT_ACTIVITYRESETPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_add_to_favorites, LAYOUT_DIALOGADDTOFAVORITES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_buy_credits, LAYOUT_DIALOGBUYCREDITS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_confirm_birth_date, LAYOUT_DIALOGCONFIRMBIRTHDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_parking_refund, LAYOUT_DIALOGPARKINGREFUND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_preferential, LAYOUT_DIALOGPREFERENTIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_vago, LAYOUT_DIALOGVAGO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_vehicle_editor, LAYOUT_DIALOGVEHICLEEDITOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_buy_credit, LAYOUT_FRAGMENTBUYCREDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_credit, LAYOUT_FRAGMENTCREDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_forgot_password, LAYOUT_FRAGMENTFORGOTPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_history, LAYOUT_FRAGMENTHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_map, LAYOUT_FRAGMENTMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_notification, LAYOUT_FRAGMENTNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_notification_detail, LAYOUT_FRAGMENTNOTIFICATIONDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_parking_controls, LAYOUT_FRAGMENTPARKINGCONTROLS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_parking_session_status, LAYOUT_FRAGMENTPARKINGSESSIONSTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pay_pix_or_bank_slip, LAYOUT_FRAGMENTPAYPIXORBANKSLIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_payment_confirmation, LAYOUT_FRAGMENTPAYMENTCONFIRMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_payment_methods, LAYOUT_FRAGMENTPAYMENTMETHODS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_vacancies, LAYOUT_FRAGMENTSEARCHVACANCIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_select_automatic_debit_cities, LAYOUT_FRAGMENTSELECTAUTOMATICDEBITCITIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_show_help_info, LAYOUT_FRAGMENTSHOWHELPINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sms_validation, LAYOUT_FRAGMENTSMSVALIDATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tutorial, LAYOUT_FRAGMENTTUTORIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_data, LAYOUT_FRAGMENTUSERDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_vehicle, LAYOUT_FRAGMENTVEHICLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_vehicle_debts_credit_card_form, LAYOUT_FRAGMENTVEHICLEDEBTSCREDITCARDFORM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_bottom_sheet, LAYOUT_ITEMBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_credit_card, LAYOUT_ITEMCREDITCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_credit_value, LAYOUT_ITEMCREDITVALUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_extract, LAYOUT_ITEMEXTRACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_favorite, LAYOUT_ITEMFAVORITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_history, LAYOUT_ITEMHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_automatic_debit, LAYOUT_ITEMMYAUTOMATICDEBIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_vehicle, LAYOUT_ITEMMYVEHICLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_notification, LAYOUT_ITEMNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_parking_session_vehicle, LAYOUT_ITEMPARKINGSESSIONVEHICLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_payment_method, LAYOUT_ITEMPAYMENTMETHOD);
    // This entry maps to 50, the last internal id handled by the first helper method.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_select_automatic_debit_city, LAYOUT_ITEMSELECTAUTOMATICDEBITCITY);
    // This entry maps to 51, so lookups for this layout are routed to internalGetViewDataBinding1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_times_parking_session, LAYOUT_ITEMTIMESPARKINGSESSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_vacancy, LAYOUT_ITEMVACANCY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_vehicle, LAYOUT_ITEMVEHICLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_vehicle_map, LAYOUT_ITEMVEHICLEMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.refill_content, LAYOUT_REFILLCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar, LAYOUT_TOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_dialog_bottom_sheet, LAYOUT_VIEWDIALOGBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_dialog_buttons, LAYOUT_VIEWDIALOGBUTTONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_dialog_buttons_horizontal, LAYOUT_VIEWDIALOGBUTTONSHORIZONTAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_empty_favorites, LAYOUT_VIEWEMPTYFAVORITES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_parkingmeter_session, LAYOUT_VIEWPARKINGMETERSESSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_vacancy, LAYOUT_VIEWVACANCY);
    // This is the last of 63 puts, one per internal constant. The table has no entry for any
    // layout outside this module.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_vago_marker, LAYOUT_VIEWVAGOMARKER);
  }

  /**
   * Builds the binding for internal ids 1 through 50. The caller has already checked that tag is
   * non-null. Each case accepts exactly one tag string and otherwise throws, so a view inflated
   * from a different layout cannot be bound with the wrong binding class.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view, int internalId, Object tag) {
    switch(internalId) {
      // The literal comes first in equals, so a tag of any type is accepted without a cast. A
      // non-String tag, or a String that differs in any character, takes the throw path.
      case  LAYOUT_ACTIVITYABOUT: {
        if ("layout/activity_about_0".equals(tag)) {
          // The binding constructor receives the same component and root view the caller passed
          // in. Nothing is cached here, so each call creates a new binding object.
          return new ActivityAboutBindingImpl(component, view);
        }
        // String concatenation formats the received tag with its toString. The message shows what
        // the view actually carried, for example "...Received: layout/activity_main_0" if a view
        // from another layout was passed with this id.
        throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYADDRESS: {
        if ("layout/activity_address_0".equals(tag)) {
          return new ActivityAddressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_address is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEDITUSER: {
        if ("layout/activity_edit_user_0".equals(tag)) {
          return new ActivityEditUserBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_edit_user is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMAIN: {
        if ("layout/activity_main_0".equals(tag)) {
          // The same tag-then-construct pattern repeats for every case. Only the expected string
          // and the binding class change, and both must name the same layout as the case constant.
          return new ActivityMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYAUTOMATICDEBITCITIES: {
        if ("layout/activity_my_automatic_debit_cities_0".equals(tag)) {
          return new ActivityMyAutomaticDebitCitiesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_automatic_debit_cities is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYVEHICLES: {
        if ("layout/activity_my_vehicles_0".equals(tag)) {
          return new ActivityMyVehiclesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_vehicles is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNEWCARD: {
        if ("layout/activity_new_card_0".equals(tag)) {
          return new ActivityNewCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_new_card is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPARKINGSESSION: {
        if ("layout/activity_parking_session_0".equals(tag)) {
          return new ActivityParkingSessionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_parking_session is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPARKINGWIDGETCONFIGURATION: {
        if ("layout/activity_parking_widget_configuration_0".equals(tag)) {
          return new ActivityParkingWidgetConfigurationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_parking_widget_configuration is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRESETPASSWORD: {
        if ("layout/activity_reset_password_0".equals(tag)) {
          return new ActivityResetPasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_reset_password is invalid. Received: " + tag);
      }
      // Dialog layouts are bound the same way as activities. Their root view must carry
      // "layout/dialog_add_to_favorites_0" exactly, or the call throws.
      case  LAYOUT_DIALOGADDTOFAVORITES: {
        if ("layout/dialog_add_to_favorites_0".equals(tag)) {
          return new DialogAddToFavoritesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_add_to_favorites is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGBUYCREDITS: {
        if ("layout/dialog_buy_credits_0".equals(tag)) {
          return new DialogBuyCreditsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_buy_credits is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCONFIRMBIRTHDATE: {
        if ("layout/dialog_confirm_birth_date_0".equals(tag)) {
          return new DialogConfirmBirthDateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_confirm_birth_date is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPARKINGREFUND: {
        if ("layout/dialog_parking_refund_0".equals(tag)) {
          return new DialogParkingRefundBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_parking_refund is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPREFERENTIAL: {
        if ("layout/dialog_preferential_0".equals(tag)) {
          return new DialogPreferentialBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_preferential is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGVAGO: {
        if ("layout/dialog_vago_0".equals(tag)) {
          return new DialogVagoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_vago is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGVEHICLEEDITOR: {
        if ("layout/dialog_vehicle_editor_0".equals(tag)) {
          return new DialogVehicleEditorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_vehicle_editor is invalid. Received: " + tag);
      }
      // From here to id 38, each fragment layout has one case. Each case's tag literal is the key
      // that InnerLayoutIdLookup maps back to the same R.layout id.
      case  LAYOUT_FRAGMENTBUYCREDIT: {
        if ("layout/fragment_buy_credit_0".equals(tag)) {
          return new FragmentBuyCreditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_buy_credit is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCREDIT: {
        if ("layout/fragment_credit_0".equals(tag)) {
          return new FragmentCreditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_credit is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFORGOTPASSWORD: {
        if ("layout/fragment_forgot_password_0".equals(tag)) {
          return new FragmentForgotPasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_forgot_password is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHISTORY: {
        if ("layout/fragment_history_0".equals(tag)) {
          return new FragmentHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_history is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLOGIN: {
        if ("layout/fragment_login_0".equals(tag)) {
          return new FragmentLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMAP: {
        if ("layout/fragment_map_0".equals(tag)) {
          return new FragmentMapBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_map is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNOTIFICATION: {
        if ("layout/fragment_notification_0".equals(tag)) {
          return new FragmentNotificationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_notification is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNOTIFICATIONDETAIL: {
        if ("layout/fragment_notification_detail_0".equals(tag)) {
          return new FragmentNotificationDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_notification_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPARKINGCONTROLS: {
        if ("layout/fragment_parking_controls_0".equals(tag)) {
          return new FragmentParkingControlsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_parking_controls is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPARKINGSESSIONSTATUS: {
        if ("layout/fragment_parking_session_status_0".equals(tag)) {
          return new FragmentParkingSessionStatusBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_parking_session_status is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPAYPIXORBANKSLIP: {
        if ("layout/fragment_pay_pix_or_bank_slip_0".equals(tag)) {
          return new FragmentPayPixOrBankSlipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pay_pix_or_bank_slip is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPAYMENTCONFIRMATION: {
        if ("layout/fragment_payment_confirmation_0".equals(tag)) {
          return new FragmentPaymentConfirmationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_payment_confirmation is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPAYMENTMETHODS: {
        if ("layout/fragment_payment_methods_0".equals(tag)) {
          return new FragmentPaymentMethodsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_payment_methods is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSEARCHVACANCIES: {
        if ("layout/fragment_search_vacancies_0".equals(tag)) {
          return new FragmentSearchVacanciesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_vacancies is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSELECTAUTOMATICDEBITCITIES: {
        if ("layout/fragment_select_automatic_debit_cities_0".equals(tag)) {
          return new FragmentSelectAutomaticDebitCitiesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_select_automatic_debit_cities is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSHOWHELPINFO: {
        if ("layout/fragment_show_help_info_0".equals(tag)) {
          return new FragmentShowHelpInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_show_help_info is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSMSVALIDATION: {
        if ("layout/fragment_sms_validation_0".equals(tag)) {
          return new FragmentSmsValidationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sms_validation is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTUTORIAL: {
        if ("layout/fragment_tutorial_0".equals(tag)) {
          return new FragmentTutorialBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tutorial is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTUSERDATA: {
        if ("layout/fragment_user_data_0".equals(tag)) {
          return new FragmentUserDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_user_data is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVEHICLE: {
        if ("layout/fragment_vehicle_0".equals(tag)) {
          return new FragmentVehicleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_vehicle is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVEHICLEDEBTSCREDITCARDFORM: {
        if ("layout/fragment_vehicle_debts_credit_card_form_0".equals(tag)) {
          return new FragmentVehicleDebtsCreditCardFormBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_vehicle_debts_credit_card_form is invalid. Received: " + tag);
      }
      // Item layouts begin here. They are built the same way, one new binding per root view passed
      // in.
      case  LAYOUT_ITEMBOTTOMSHEET: {
        if ("layout/item_bottom_sheet_0".equals(tag)) {
          return new ItemBottomSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_bottom_sheet is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCREDITCARD: {
        if ("layout/item_credit_card_0".equals(tag)) {
          return new ItemCreditCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_credit_card is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCREDITVALUE: {
        if ("layout/item_credit_value_0".equals(tag)) {
          return new ItemCreditValueBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_credit_value is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMEXTRACT: {
        if ("layout/item_extract_0".equals(tag)) {
          return new ItemExtractBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_extract is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFAVORITE: {
        if ("layout/item_favorite_0".equals(tag)) {
          return new ItemFavoriteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_favorite is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHISTORY: {
        if ("layout/item_history_0".equals(tag)) {
          return new ItemHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_history is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMYAUTOMATICDEBIT: {
        if ("layout/item_my_automatic_debit_0".equals(tag)) {
          return new ItemMyAutomaticDebitBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_my_automatic_debit is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMYVEHICLE: {
        if ("layout/item_my_vehicle_0".equals(tag)) {
          return new ItemMyVehicleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_my_vehicle is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMNOTIFICATION: {
        if ("layout/item_notification_0".equals(tag)) {
          return new ItemNotificationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_notification is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPARKINGSESSIONVEHICLE: {
        if ("layout/item_parking_session_vehicle_0".equals(tag)) {
          return new ItemParkingSessionVehicleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_parking_session_vehicle is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPAYMENTMETHOD: {
        if ("layout/item_payment_method_0".equals(tag)) {
          return new ItemPaymentMethodBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_payment_method is invalid. Received: " + tag);
      }
      // This is the final case of block 0, for internal id 50. Any id added after it must go to
      // the second helper, or the block arithmetic in getDataBinder will never route to it.
      case  LAYOUT_ITEMSELECTAUTOMATICDEBITCITY: {
        if ("layout/item_select_automatic_debit_city_0".equals(tag)) {
          return new ItemSelectAutomaticDebitCityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_select_automatic_debit_city is invalid. Received: " + tag);
      }
    }
    // Reached only when internalId matches none of the cases, meaning any value outside 1 to 50.
    // getDataBinder sends only ids 1 to 50 here, because it computes the block from the same id.
    return null;
  }

  /**
   * Builds the binding for internal ids 51 through 63. It follows the same rules as the first
   * helper: an exact tag match builds the binding, and any other non-null tag throws
   * IllegalArgumentException.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view, int internalId, Object tag) {
    switch(internalId) {
      // Id 51 opens this helper. (51 - 1) / 50 = 1 routes it here, while 50 stays in block 0.
      case  LAYOUT_ITEMTIMESPARKINGSESSION: {
        if ("layout/item_times_parking_session_0".equals(tag)) {
          return new ItemTimesParkingSessionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_times_parking_session is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMVACANCY: {
        if ("layout/item_vacancy_0".equals(tag)) {
          return new ItemVacancyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_vacancy is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMVEHICLE: {
        if ("layout/item_vehicle_0".equals(tag)) {
          return new ItemVehicleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_vehicle is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMVEHICLEMAP: {
        if ("layout/item_vehicle_map_0".equals(tag)) {
          return new ItemVehicleMapBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_vehicle_map is invalid. Received: " + tag);
      }
      case  LAYOUT_REFILLCONTENT: {
        if ("layout/refill_content_0".equals(tag)) {
          return new RefillContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for refill_content is invalid. Received: " + tag);
      }
      // The expected tag is "layout/toolbar_0". A layout named without a prefix still gets the
      // "layout/" prefix and "_0" suffix in its tag.
      case  LAYOUT_TOOLBAR: {
        if ("layout/toolbar_0".equals(tag)) {
          return new ToolbarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWDIALOGBOTTOMSHEET: {
        if ("layout/view_dialog_bottom_sheet_0".equals(tag)) {
          return new ViewDialogBottomSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_dialog_bottom_sheet is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWDIALOGBUTTONS: {
        if ("layout/view_dialog_buttons_0".equals(tag)) {
          return new ViewDialogButtonsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_dialog_buttons is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWDIALOGBUTTONSHORIZONTAL: {
        if ("layout/view_dialog_buttons_horizontal_0".equals(tag)) {
          return new ViewDialogButtonsHorizontalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_dialog_buttons_horizontal is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWEMPTYFAVORITES: {
        if ("layout/view_empty_favorites_0".equals(tag)) {
          return new ViewEmptyFavoritesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_empty_favorites is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWPARKINGMETERSESSION: {
        if ("layout/view_parkingmeter_session_0".equals(tag)) {
          return new ViewParkingmeterSessionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_parkingmeter_session is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWVACANCY: {
        if ("layout/view_vacancy_0".equals(tag)) {
          return new ViewVacancyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_vacancy is invalid. Received: " + tag);
      }
      // Id 63 is the highest internal id and the last case of either helper.
      case  LAYOUT_VIEWVAGOMARKER: {
        if ("layout/view_vago_marker_0".equals(tag)) {
          return new ViewVagoMarkerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_vago_marker is invalid. Received: " + tag);
      }
    }
    // Reached only for internalId values this switch does not list. From getDataBinder this means
    // only ids below 51, which never arrive here.
    return null;
  }

  /**
   * Main entry point: given a resource id and the inflated root view, returns the matching
   * binding, or null when the layout is not in this module's table. A known layout whose view has
   * no tag fails with RuntimeException. A known layout whose tag names another layout fails with
   * IllegalArgumentException from the helper.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a missing key. The check below therefore treats every
    // resource id absent from the table as "not handled here", including 0 and negative values.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known. For unknown layouts the view is never
      // touched.
      final Object tag = view.getTag();
      if(tag == null) {
        // A null tag is rejected before dispatch, so the helpers can call equals without a
        // null-tag branch. The message carries no layout name, unlike the helpers' mismatch
        // errors.
        throw new RuntimeException("view must have a tag");
      }
      // layouts are split across the helper methods in blocks of 50
      int methodIndex = (localizedLayoutId - 1) / 50;
      // Splits ids into blocks of 50. For example, id 23 gives (23 - 1) / 50 = 0 and goes to the
      // first helper, while id 56 gives (56 - 1) / 50 = 1 and goes to the second. Ids above 100
      // would give 2, which has no case and falls through to return null.
      switch(methodIndex) {
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Null means this mapper has no binding for layoutId. It is returned for unknown ids and for
    // any methodIndex outside the two cases.
    return null;
  }

  /**
   * Overload for layouts whose root is a set of views rather than a single view. Every path
   * through it returns null or throws. No layout in the tables is bound here.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read, which keeps the index access
    // below from throwing ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same zero-means-unknown test as the single-view overload. Unknown layouts skip the tag check
    // and return null directly.
    if(INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0) {
      // Only the first view's tag is checked. A null there raises the same RuntimeException
      // message as the single-view overload.
      if(views[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // A known layout whose first view is tagged also ends here with null.
    return null;
  }

  /**
   * Reverse lookup from a tag string to its R.layout resource id. It returns 0 both for a null tag
   * and for a tag not listed in InnerLayoutIdLookup. For example, "layout/fragment_map_0" yields
   * R.layout.fragment_map, while "layout/fragment_map_1" yields 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // Checks for null first instead of passing it to the HashMap. A null tag returns 0 at once.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup.sKeys initialises that nested class. The 63-entry
    // map is therefore built on the first call here, not when the mapper itself loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The map holds Integer objects, and a missing key yields null. The explicit check avoids a
    // NullPointerException from unboxing null into the int return value.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a binding property number to its name using InnerBrLookup. It returns null for any number
   * not in 0 to 50, including negatives, because SparseArray.get returns null for a missing key.
   * No fallback is applied.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // This is the first access to InnerBrLookup.sKeys, so the name table is built lazily on the
    // first call.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a fresh list of the other mappers this one depends on: the library's base-adapter
   * mapper and two mappers from other modules. The data binding library can then consult them for
   * layouts and property ids this class does not list. A new list and new mapper instances are
   * created on every call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 3 matches the three adds below, so the list never grows.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    // The base-adapter mapper ships with the androidx data binding library. It covers the
    // library's own binding adapters and property ids.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // These mappers are referenced by fully qualified name, because classes with the same simple
    // name exist in several packages.
    result.add(new br.com.quabenix.shared.DataBinderMapperImpl());
    result.add(new com.quabenix.support.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder for the property-number-to-name table. Being a nested static class, it is initialised
   * only when sKeys is first touched, which happens inside convertBrIdToString.
   */
  private static class InnerBrLookup {
    /**
     * Holds 51 entries, numbered 0 through 50 without gaps. The initial capacity equals that
     * count.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(51);

    static {
      // Number 0 is the name "_all". In the data binding library this id stands for a change to
      // every property of an observable.
      sKeys.put(0, "_all");
      // Numbers 1 to 50 follow the names in sorted order, with capitals before lowercase. A name
      // inserted mid-list shifts every later number, and any code holding the old numbers would
      // then read the wrong name.
      sKeys.put(1, "ObservableBoolean");
      sKeys.put(2, "activity");
      sKeys.put(3, "allowsParkingRefund");
      sKeys.put(4, "automaticDebitCity");
      sKeys.put(5, "callback");
      sKeys.put(6, "card");
      sKeys.put(7, "cardExpiration");
      sKeys.put(8, "cardFlag");
      sKeys.put(9, "cardName");
      sKeys.put(10, "cardNumber");
      sKeys.put(11, "cardSecureCod");
      sKeys.put(12, "cpf");
      sKeys.put(13, "creditChecked");
      sKeys.put(14, "credits");
      sKeys.put(15, "debitChecked");
      sKeys.put(16, "deleteListener");
      sKeys.put(17, "fragment");
      sKeys.put(18, "hasOnlyOneSector");
      sKeys.put(19, "isActive");
      sKeys.put(20, "isAutomaticDebitCityListIsEmpty");
      sKeys.put(21, "isBtnSectorsEnable");
      sKeys.put(22, "isBtnStartEnable");
      sKeys.put(23, "isBtnVerifyEnabled");
      sKeys.put(24, "isCanceled");
      sKeys.put(25, "isExpired");
      sKeys.put(26, "isExtendingSession");
      sKeys.put(27, "isNotificationsEmpty");
      sKeys.put(28, "isOpened");
      sKeys.put(29, "isPaid");
      sKeys.put(30, "loading");
      sKeys.put(31, "myVehicle");
      sKeys.put(32, "name");
      sKeys.put(33, "notification");
      sKeys.put(34, "parkingMeterSession");
      sKeys.put(35, "phone");
      sKeys.put(36, "position");
      sKeys.put(37, "presentation");
      sKeys.put(38, "presenter");
      sKeys.put(39, "showDelete");
      sKeys.put(40, "showMessage");
      sKeys.put(41, "step");
      sKeys.put(42, "title");
      sKeys.put(43, "toggleListener");
      sKeys.put(44, "uiModel");
      sKeys.put(45, "user");
      sKeys.put(46, "vacancy");
      sKeys.put(47, "vacancyFavorites");
      sKeys.put(48, "vehicle");
      sKeys.put(49, "vehicleCanBeParked");
      // 50 is the highest number. convertBrIdToString returns null for 51 and above.
      sKeys.put(50, "visible");
    }
  }

  /**
   * Holder for the tag-to-resource-id table used by getLayoutId. Like InnerBrLookup, it is built
   * only on first access. The 63 keys match the tag literals the helper methods compare against.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The keys are full tag strings and the values are boxed R.layout ids. The capacity of 63
     * matches the number of puts below.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(63);

    static {
      // Key format is "layout/" + layout name + "_0". It must match the helper's literal character
      // for character, or a tag accepted there would map to 0 here.
      sKeys.put("layout/activity_about_0", R.layout.activity_about);
      sKeys.put("layout/activity_address_0", R.layout.activity_address);
      sKeys.put("layout/activity_edit_user_0", R.layout.activity_edit_user);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_my_automatic_debit_cities_0", R.layout.activity_my_automatic_debit_cities);
      sKeys.put("layout/activity_my_vehicles_0", R.layout.activity_my_vehicles);
      sKeys.put("layout/activity_new_card_0", R.layout.activity_new_card);
      sKeys.put("layout/activity_parking_session_0", R.layout.activity_parking_session);
      sKeys.put("layout/activity_parking_widget_configuration_0", R.layout.activity_parking_widget_configuration);
      sKeys.put("layout/activity_reset_password_0", R.layout.activity_reset_password);
      sKeys.put("layout/dialog_add_to_favorites_0", R.layout.dialog_add_to_favorites);
      sKeys.put("layout/dialog_buy_credits_0", R.layout.dialog_buy_credits);
      sKeys.put("layout/dialog_confirm_birth_date_0", R.layout.dialog_confirm_birth_date);
      sKeys.put("layout/dialog_parking_refund_0", R.layout.dialog_parking_refund);
      sKeys.put("layout/dialog_preferential_0", R.layout.dialog_preferential);
      sKeys.put("layout/dialog_vago_0", R.layout.dialog_vago);
      sKeys.put("layout/dialog_vehicle_editor_0", R.layout.dialog_vehicle_editor);
      sKeys.put("layout/fragment_buy_credit_0", R.layout.fragment_buy_credit);
      sKeys.put("layout/fragment_credit_0", R.layout.fragment_credit);
      sKeys.put("layout/fragment_forgot_password_0", R.layout.fragment_forgot_password);
      sKeys.put("layout/fragment_history_0", R.layout.fragment_history);
      sKeys.put("layout/fragment_login_0", R.layout.fragment_login);
      sKeys.put("layout/fragment_map_0", R.layout.fragment_map);
      sKeys.put("layout/fragment_notification_0", R.layout.fragment_notification);
      sKeys.put("layout/fragment_notification_detail_0", R.layout.fragment_notification_detail);
      sKeys.put("layout/fragment_parking_controls_0", R.layout.fragment_parking_controls);
      sKeys.put("layout/fragment_parking_session_status_0", R.layout.fragment_parking_session_status);
      sKeys.put("layout/fragment_pay_pix_or_bank_slip_0", R.layout.fragment_pay_pix_or_bank_slip);
      sKeys.put("layout/fragment_payment_confirmation_0", R.layout.fragment_payment_confirmation);
      sKeys.put("layout/fragment_payment_methods_0", R.layout.fragment_payment_methods);
      sKeys.put("layout/fragment_search_vacancies_0", R.layout.fragment_search_vacancies);
      sKeys.put("layout/fragment_select_automatic_debit_cities_0", R.layout.fragment_select_automatic_debit_cities);
      sKeys.put("layout/fragment_show_help_info_0", R.layout.fragment_show_help_info);
      sKeys.put("layout/fragment_sms_validation_0", R.layout.fragment_sms_validation);
      sKeys.put("layout/fragment_tutorial_0", R.layout.fragment_tutorial);
      sKeys.put("layout/fragment_user_data_0", R.layout.fragment_user_data);
      sKeys.put("layout/fragment_vehicle_0", R.layout.fragment_vehicle);
      sKeys.put("layout/fragment_vehicle_debts_credit_card_form_0", R.layout.fragment_vehicle_debts_credit_card_form);
      sKeys.put("layout/item_bottom_sheet_0", R.layout.item_bottom_sheet);
      sKeys.put("layout/item_credit_card_0", R.layout.item_credit_card);
      sKeys.put("layout/item_credit_value_0", R.layout.item_credit_value);
      sKeys.put("layout/item_extract_0", R.layout.item_extract);
      sKeys.put("layout/item_favorite_0", R.layout.item_favorite);
      sKeys.put("layout/item_history_0", R.layout.item_history);
      sKeys.put("layout/item_my_automatic_debit_0", R.layout.item_my_automatic_debit);
      sKeys.put("layout/item_my_vehicle_0", R.layout.item_my_vehicle);
      sKeys.put("layout/item_notification_0", R.layout.item_notification);
      sKeys.put("layout/item_parking_session_vehicle_0", R.layout.item_parking_session_vehicle);
      sKeys.put("layout/item_payment_method_0", R.layout.item_payment_method);
      sKeys.put("layout/item_select_automatic_debit_city_0", R.layout.item_select_automatic_debit_city);
      // This is the first layout of the second helper block. The map itself has no blocks and
      // holds all 63 tags together.
      sKeys.put("layout/item_times_parking_session_0", R.layout.item_times_parking_session);
      sKeys.put("layout/item_vacancy_0", R.layout.item_vacancy);
      sKeys.put("layout/item_vehicle_0", R.layout.item_vehicle);
      sKeys.put("layout/item_vehicle_map_0", R.layout.item_vehicle_map);
      sKeys.put("layout/refill_content_0", R.layout.refill_content);
      sKeys.put("layout/toolbar_0", R.layout.toolbar);
      sKeys.put("layout/view_dialog_bottom_sheet_0", R.layout.view_dialog_bottom_sheet);
      sKeys.put("layout/view_dialog_buttons_0", R.layout.view_dialog_buttons);
      sKeys.put("layout/view_dialog_buttons_horizontal_0", R.layout.view_dialog_buttons_horizontal);
      sKeys.put("layout/view_empty_favorites_0", R.layout.view_empty_favorites);
      sKeys.put("layout/view_parkingmeter_session_0", R.layout.view_parkingmeter_session);
      sKeys.put("layout/view_vacancy_0", R.layout.view_vacancy);
      // Last of the 63 keys. A layout added to INTERNAL_LAYOUT_ID_LOOKUP and to a helper also
      // needs a line here, or getLayoutId will return 0 for its tag.
      sKeys.put("layout/view_vago_marker_0", R.layout.view_vago_marker);
    }
  }
}
