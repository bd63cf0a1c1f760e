/*
 * Supplies five question fragments to a ViewPager through FragmentStatePagerAdapter and passes the
 * same update flag to each one. Fragments are cached in fields, so repeated getItem calls for a
 * position return the same instance. A request for position 0 creates all five fragments at once,
 * while the other positions create only their own fragment if it is still unset.
 */
package com.evvivia.acl.view.adapters

import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentStatePagerAdapter
import com.evvivia.acl.view.fragment.QuestionFragment1
import com.evvivia.acl.view.fragment.QuestionFragment2
import com.evvivia.acl.view.fragment.QuestionFragment3
import com.evvivia.acl.view.fragment.QuestionFragment4
import com.evvivia.acl.view.fragment.QuestionFragment5

/**
 * update is a var, but fragments that already exist keep the value they were built with, and only
 * fragments created later see a change.
 */
class QuestionPagerAdapter(fm: FragmentManager?, var update: Boolean) : FragmentStatePagerAdapter(fm) {

    companion object {
        /**
         * This fixed page count must match the five positions that getItem handles.
         */
        private val NUM_ITEMS = 5
    }

    private var questionFragment1: QuestionFragment1? = null
    private var questionFragment2: QuestionFragment2? = null

    private var questionFragment3: QuestionFragment3? = null

    private var questionFragment4: QuestionFragment4? = null

    private var questionFragment5: QuestionFragment5? = null

    override fun getItem(pos: Int): Fragment? {
        return when (pos) {
            0 -> {
                // Only fragment 1's null check decides whether all five are created. For example,
                // after getItem(2) creates questionFragment3, a later getItem(0) builds a new
                // questionFragment3 and replaces it.
                if (questionFragment1 == null) {
                    questionFragment1 = QuestionFragment1.newInstance(update)
                    questionFragment2 = QuestionFragment2.newInstance(update)
                    questionFragment3 = QuestionFragment3.newInstance(update)
                    questionFragment4 = QuestionFragment4.newInstance(update)
                    questionFragment5 = QuestionFragment5.newInstance(update)
                }
                questionFragment1
            }

            1 -> {
                if (questionFragment2 == null) {
                    questionFragment2 = QuestionFragment2.newInstance(update)
                }
                questionFragment2
            }
            2 -> {
                if (questionFragment3 == null) {
                    questionFragment3 = QuestionFragment3.newInstance(update)
                }
                questionFragment3
            }
            3 -> {
                if (questionFragment4 == null) {
                    questionFragment4 = QuestionFragment4.newInstance(update)
                }
                questionFragment4
            }

            4 -> {
                if (questionFragment5 == null) {
                    questionFragment5 = QuestionFragment5.newInstance(update)
                }
                questionFragment5
            }
            else -> questionFragment1
        }
    }
    override fun getCount(): Int {
        return NUM_ITEMS
    }

}
