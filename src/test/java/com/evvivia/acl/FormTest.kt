package com.evvivia.acl

import android.support.v4.app.Fragment
import android.support.v4.view.ViewPager
import com.evvivia.acl.model.database.dao.ApplicationDetailDao
import com.evvivia.acl.model.entity.ApplicationDetail
import com.evvivia.acl.view.activity.HomeActivity
import com.evvivia.acl.view.fragment.QuestionFragment5
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController

/** Base of the form tests: opens HomeActivity with its five pages, and fills a complete valid form. */
abstract class FormTest : AppTest() {

    fun openHome(): HomeActivity = openHomeScreen().get()

    fun openHomeScreen(): ActivityController<HomeActivity> {
        val screen = Robolectric.buildActivity(HomeActivity::class.java).setup()
        idleUntil { screen.get().supportFragmentManager.fragments.any { it is QuestionFragment5 && it.view != null } }
        return screen
    }

    fun pager(home: HomeActivity): ViewPager = home.findViewById(R.id.questionPager)

    /** Runs a query of the form table off the main thread, as Room asks. */
    fun <T> forms(query: (ApplicationDetailDao) -> T): T = offMainThread { query(database().appliactionDao) }

    inline fun <reified T : Fragment> page(home: HomeActivity): T =
        home.supportFragmentManager.fragments.filterIsInstance<T>().single()

    /** Fills, in place, every field validate() asks for; what it doesn't touch stays as it is. */
    fun ApplicationDetail.fillValid() = apply {
        post = 1; name = "Sunita Devi"; gender = "2"; age = "1990-3-5"; profile_photo = "/photos/p.jpg"
        fatherName = "Ram Lal"; home_photo = "/photos/h.jpg"; addressHalmet = "Tola"; addressVillage = "Rampur"
        addressGp = "Rampur"; addressPin = "845401"; address_district = "Patna"
        mobileno = "9876543210"; alternateMobileno = "8765432109"; whatsappno = "9876543210"; emailid = ""
        aadharcard_front = "/photos/f.jpg"; aadharcard_back = "/photos/b.jpg"; education = "3"; training2 = 1
        total_exp_0 = 1; total_exp_0_select = 2; digital_profiency_1 = 1; digital_profiency_2 = 0
        digital_profiency_3 = "2"; digital_profiency_4 = 1; future_plan_3 = 1; apply_for_position_2 = 1
        reference_brief_intro_1 = 0; reference_name_1 = ""; declaration_1 = 1
    }
}
