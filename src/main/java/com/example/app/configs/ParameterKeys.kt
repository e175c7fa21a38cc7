/*
 * Holds remote config parameter keys; ProductionConfiguration reads the banner delay key through
 * RemoteConfig.getLong.
 */
package com.example.app.configs

object ParameterKeys {

    const val BANNER_AVAILABILITY_DELAY_IN_LAUNCH_COUNT = "banner_availability_delay_in_launch_count"

    const val POSSIBLE_ELEMENTS_SHOW_LABORATORY_DIALOG = "possible_elements_show_laboratory_dialog"
    
    const val LABORATORY_DIALOG_SHOW_CLOSE_BUTTON = "laboratory_dialog_show_close_button"

    const val UNLOCK_ELEMENT_BY_WATCHING_AD_LIMIT = "unlock_element_by_watching_ad_limit"

}
