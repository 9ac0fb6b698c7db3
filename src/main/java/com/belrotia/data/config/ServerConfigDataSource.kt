/*
 * Reads feature settings from Firebase Remote Config and parses each feature's JSON string into a
 * ServerConfiguration with Gson.
 */
package com.belrotia.data.config

import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.gson.Gson
import com.belrotia.R
import com.belrotia.domain.repositories.config.ServerConfigRepository
import com.belrotia.models.ServerConfiguration
import com.belrotia.models.ToggleFeature
import com.belrotia.shared.CrashReport

class ServerConfigDataSource : ServerConfigRepository {

    /**
     * A failed fetchAndActivate is only recorded through CrashReport and never rethrown. Later
     * reads keep using whatever values are already active or default.
     */
    override fun updateAllRemoteConfigs() {
        Firebase.remoteConfig.setDefaultsAsync(R.xml.remote_config)
        setMinimumFetchInterval()
        Firebase.remoteConfig.fetchAndActivate()
            .addOnCompleteListener {
                it.exception?.run { CrashReport.recordException(this) }
            }
    }

    override fun getConfigurationFor(toggleFeature: ToggleFeature): ServerConfiguration {
        val serverConfig = Firebase.remoteConfig.getString(toggleFeature.configName)
        // A blank value or a bare {} skips Gson and returns a default ServerConfiguration.
        if (serverConfig.isEmpty() || serverConfig == "{}") {
            return ServerConfiguration()
        }
        val gson = Gson()
        return gson.fromJson(serverConfig, ServerConfiguration::class.java)
    }
}
