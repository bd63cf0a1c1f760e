/*
 * Holds the IMEI, app version, phone number, login flag and language as properties whose reads and
 * writes go through delegates, and appLanguage passes a default of 1.
 */
package com.evvivia.acl.model.dagger

import com.evvivia.acl.utils.booleanProperty
import com.evvivia.acl.utils.integerProperty
import com.evvivia.acl.utils.stringProperty
import dagger.Module

@Module
class PreferencesService{

    var imeiNumber by  stringProperty()
    var appVersion by  stringProperty()
    var mobileNumber by  stringProperty()
    var isLogin by  booleanProperty()
    var appLanguage by integerProperty(defaultValue = 1)
}
