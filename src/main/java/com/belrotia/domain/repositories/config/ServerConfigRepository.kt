/*
 * Gives synchronous configuration per toggle feature, plus a call that refreshes every remote
 * config.
 */
package com.belrotia.domain.repositories.config

import com.belrotia.models.ServerConfiguration
import com.belrotia.models.ToggleFeature

interface ServerConfigRepository {
    fun getConfigurationFor(toggleFeature: ToggleFeature): ServerConfiguration
    fun updateAllRemoteConfigs()
}
