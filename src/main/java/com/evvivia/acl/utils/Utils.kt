package com.evvivia.acl.utils

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import java.util.Locale

object Utils {

    /**
     * Language codes in the order of R.array.langauges: Hindi, English.
     */
    private val LANGUAGES = arrayOf("hi", "en")

    /**
     * Switches the app to the language at this index of R.array.langauges; screens opened
     * afterwards show its strings. An index outside the array falls back to English.
     */
    fun changeAppLanguage(context: Context, index: Int) {
        val locale = Locale(LANGUAGES.getOrElse(index) { "en" })
        Locale.setDefault(locale)
        updateLocale(context.resources, locale)
        updateLocale(context.applicationContext.resources, locale)
    }

    @Suppress("DEPRECATION")
    private fun updateLocale(resources: Resources, locale: Locale) {
        val configuration = Configuration(resources.configuration)
        configuration.setLocale(locale)
        resources.updateConfiguration(configuration, resources.displayMetrics)
    }
}
