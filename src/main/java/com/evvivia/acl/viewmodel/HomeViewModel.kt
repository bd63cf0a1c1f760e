/*
 * Exposes form submission and locally stored application data to the UI, each call returning a
 * fresh LiveData that later receives exactly one posted result. The network submission runs in a
 * coroutine on the IO dispatcher, and the database calls run on Anko background threads.
 * Dependencies are injected in the init block before the network service is created. Failures are
 * turned into sentinel values rather than thrown: code -1 with a null response, null, or 0.
 */
package com.evvivia.acl.viewmodel

import android.app.Application
import android.arch.lifecycle.AndroidViewModel
import android.arch.lifecycle.MutableLiveData
import com.crashlytics.android.Crashlytics
import com.evvivia.acl.model.AclApplication
import com.evvivia.acl.model.database.AppDatabase
import com.evvivia.acl.model.entity.ApplicationDetail
import com.evvivia.acl.model.entity.FormSubmitResponse
import com.evvivia.acl.model.retrofit.NetworkApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import okhttp3.RequestBody
import org.jetbrains.anko.doAsync
import retrofit2.Response
import retrofit2.Retrofit
import java.util.HashMap
import javax.inject.Inject

class HomeViewModel(application: Application) : AndroidViewModel(application) {
    @Inject
    lateinit var retrofit: Retrofit
    @Inject
    lateinit var db: AppDatabase
    private var service: NetworkApi

    /**
     * Injection must come first because retrofit is lateinit, and reading it before injection
     * throws UninitializedPropertyAccessException.
     */
    init {
        (application as AclApplication).appComponent.inject(this)
        service = retrofit.create(NetworkApi::class.java)
    }

    /**
     * The first value of the posted pair is the HTTP status code, or -1 when the call threw.
     */
    fun getRegistrationResponse(body: HashMap<String, RequestBody>,
                                training: List<Int>,
                                qualities: List<Int>,
                                experience_se: List<Int>,
                                future_plan: List<Int>,
                                why_apply_position: List<Int>,
                                declaration: List<Int>): MutableLiveData<Pair<Int, Response<FormSubmitResponse>?>>? {

        val data: MutableLiveData<Pair<Int, Response<FormSubmitResponse>?>> = MutableLiveData()
        // The GlobalScope job is not tied to this ViewModel's lifecycle, so it keeps running after
        // the ViewModel is cleared.
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val registrationResponse = service.getRegistrationResponse(body,
                        training, qualities, experience_se, future_plan, why_apply_position, declaration)
                // await suspends until the call completes; network or conversion errors surface
                // here and land in the catch.
                val response: Response<FormSubmitResponse> = registrationResponse.await()
                // Success and error responses are posted alike, so observers tell them apart by
                // the code, for example 200 versus 500.
                if (response.isSuccessful) {
                    data.postValue(Pair(response.code(), response))
                } else {
                    data.postValue(Pair(response.code(), response))

                }
            } catch (e: Exception) {
                //exception during api call, log it to Crashlytics and report code -1.
                Crashlytics.logException(e)
                data.postValue(Pair(-1, null))
            }
        }
        return data
    }

    fun getApplicationId(): MutableLiveData<String> {
        val applicationIdData: MutableLiveData<String> = MutableLiveData()

        doAsync {
            try {
                // postValue is required because this runs off the main thread, where setValue
                // would throw.
                applicationIdData.postValue(db.appliactionDao.getApplicationId())
            } catch (e: Exception) {
                // On failure the error is logged and observers receive null.
                Crashlytics.logException(e)
                applicationIdData.postValue(null)
            }
        }

        return applicationIdData
    }


    fun getEditForm(): MutableLiveData<ApplicationDetail> {
        val editForm:MutableLiveData<ApplicationDetail> = MutableLiveData()
        doAsync {
            try {
                editForm.postValue(db.appliactionDao.getEditForm())
            } catch (e: Exception) {
                Crashlytics.logException(e)
                editForm.postValue(null)
            }
        }
        return editForm
    }

    fun insertApplicationDetail(applicationDetail: ApplicationDetail?): MutableLiveData<Long> {
        val applicationSaveResponse: MutableLiveData<Long> = MutableLiveData()
        doAsync {
            try {
                // A null argument fails the !! and is caught, so 0 means either null input or a
                // failed insert, and neither case is logged.
                applicationSaveResponse.postValue(db.appliactionDao.insertForm(applicationDetail!!))
            } catch (e: Exception) {
                applicationSaveResponse.postValue(0)
            }
        }
        return applicationSaveResponse
    }
}
