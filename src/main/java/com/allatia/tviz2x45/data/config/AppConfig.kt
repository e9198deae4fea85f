package com.allatia.tviz2x45.data.config

/** Where this build's backend is. */
data class AppConfig(val apiUrl: String)
