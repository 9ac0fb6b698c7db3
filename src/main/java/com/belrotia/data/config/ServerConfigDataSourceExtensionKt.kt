package com.belrotia.data.config

// Leaves the default minimum fetch interval in place.
internal fun ServerConfigDataSource.setMinimumFetchInterval() {
}
