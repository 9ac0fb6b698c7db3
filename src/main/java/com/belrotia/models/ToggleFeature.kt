/*
 * Lists the switchable app features, each paired with the configuration key string that names it.
 */
package com.belrotia.models

enum class ToggleFeature(val configName: String) {
    BLOCK_ALL_APP("screen_block_all_app"),
    BLOCK_MENU_NOTIFICATION("screen_block_notification"),
    BLOCK_MENU_HISTORY("screen_block_history"),
    BLOCK_BUY_APP_CREDIT("screen_block_buy"),
    BLOCK_APP_CREDIT_CARD_PAYMENT("screen_block_app_credit_card_payment"),
    BLOCK_NOTIFICATION_CARD_PAYMENT("screen_block_notification_card_payment"),
    /**
     * Keys mix the screen_block_ and feature_ prefixes, so configName cannot be derived from the
     * constant name.
     */
    BLOCK_APP_CREDIT_PIX_PAYMENT("feature_block_app_credit_pix_payment"),
    BLOCK_NOTIFICATION_PIX_PAYMENT("feature_block_notification_pix_payment"),
    PARKING_METER_SESSION("feature_parking_meter_session"),
    BLOCK_MENU_VEHICLE_DEBTS("feature_block_vehicle_debts")
}
