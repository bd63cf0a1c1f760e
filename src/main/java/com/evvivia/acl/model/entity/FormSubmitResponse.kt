package com.evvivia.acl.model.entity

/**
 * The registration server's answer, mapped by Gson from its JSON.
 */
class FormSubmitResponse {
    var status: String? = null
    var message: String? = null
    var applicant_id: String? = null
}
