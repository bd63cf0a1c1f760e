package com.evvivia.acl.model.retrofit

import com.evvivia.acl.model.entity.FormSubmitResponse
import kotlinx.coroutines.Deferred
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap
import java.util.HashMap

interface NetworkApi {

    /**
     * The part map carries the text fields and the photo files; each list carries the numbers of
     * the chosen items of its group.
     */
    @Multipart
    @POST("api/registration")
    fun getRegistrationResponse(@PartMap body: HashMap<String, RequestBody>,
                                @Part("training[]") training: List<Int>,
                                @Part("qualities[]") qualities: List<Int>,
                                @Part("experience_se[]") experience_se: List<Int>,
                                @Part("future_plan[]") future_plan: List<Int>,
                                @Part("why_apply_position[]") why_apply_position: List<Int>,
                                @Part("declaration[]") declaration: List<Int>): Deferred<Response<FormSubmitResponse>>
}
