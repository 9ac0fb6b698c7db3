/*
 * Integer ids for binding properties, numbered from 0 upward in the sort order of their names,
 * with each number from 0 to 50 used once. Bindings compare and notify these numbers in
 * setVariable and notifyPropertyChanged, so a binding and this table must agree on every value.
 * Renumbering a name changes which property a stored id refers to.
 */
package com.belrotia;

/**
 * Binding variable ids of the app: the union of the library BR classes, under the same numbers,
 * so an id means the same property in every module.
 */
public class BR {
  /**
   * Id 0 is reserved to mean every property at once, so a change notified with it refreshes all
   * bindings.
   */
  public static final int _all = 0;
  
  /**
   * Capital letters sort before lowercase in this order, so this name takes 1, ahead of activity.
   */
  public static final int ObservableBoolean = 1;
  
  public static final int activity = 2;
  
  public static final int allowsParkingRefund = 3;
  
  public static final int automaticDebitCity = 4;
  
  public static final int callback = 5;
  
  public static final int card = 6;
  
  public static final int cardExpiration = 7;
  
  public static final int cardFlag = 8;
  
  public static final int cardName = 9;
  
  public static final int cardNumber = 10;
  
  public static final int cardSecureCod = 11;
  
  public static final int cpf = 12;
  
  public static final int creditChecked = 13;
  
  public static final int credits = 14;
  
  public static final int debitChecked = 15;
  
  public static final int deleteListener = 16;
  
  public static final int fragment = 17;
  
  public static final int hasOnlyOneSector = 18;
  
  public static final int isActive = 19;
  
  public static final int isAutomaticDebitCityListIsEmpty = 20;
  
  public static final int isBtnSectorsEnable = 21;
  
  public static final int isBtnStartEnable = 22;
  
  public static final int isBtnVerifyEnabled = 23;
  
  public static final int isCanceled = 24;
  
  public static final int isExpired = 25;
  
  public static final int isExtendingSession = 26;
  
  public static final int isNotificationsEmpty = 27;
  
  public static final int isOpened = 28;
  
  public static final int isPaid = 29;
  
  public static final int loading = 30;
  
  public static final int myVehicle = 31;
  
  public static final int name = 32;
  
  public static final int notification = 33;
  
  public static final int parkingMeterSession = 34;
  
  public static final int phone = 35;
  
  public static final int position = 36;
  
  public static final int presentation = 37;
  
  public static final int presenter = 38;
  
  public static final int showDelete = 39;
  
  public static final int showMessage = 40;
  
  public static final int step = 41;
  
  public static final int title = 42;
  
  public static final int toggleListener = 43;
  
  /**
   * ActivityAddressBindingImpl tests and notifies this id as the literal 44, not through this
   * constant, so the two numbers must stay equal.
   */
  public static final int uiModel = 44;
  
  public static final int user = 45;
  
  public static final int vacancy = 46;
  
  public static final int vacancyFavorites = 47;
  
  public static final int vehicle = 48;
  
  public static final int vehicleCanBeParked = 49;
  
  /**
   * The last and highest id.
   */
  public static final int visible = 50;
}
