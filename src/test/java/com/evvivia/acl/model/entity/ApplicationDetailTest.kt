/*
 * Tests ApplicationDetail's field checks and its numbered item lists on plain objects, run as
 * plain JUnit tests without the Robolectric runner.
 */
package com.evvivia.acl.model.entity

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class ApplicationDetailTest {

    @Test
    fun checksFlagMissingOrShortTextAndCountOnlyTheValueOne() {
        // A new form has all of these fields unset, so each empty check is true and no training
        // counts as picked.
        val detail = ApplicationDetail()
        assertTrue(detail.isNameEmpty())
        assertTrue(detail.isNameInvalid())
        assertTrue(detail.isGenderNotSelected())
        assertTrue(detail.isReferenceBreifIntro1Empty())
        assertFalse(detail.isTrainingChecked())

        // Two letters count as filled but still invalid; three letters pass.
        detail.name = "Al"
        assertFalse(detail.isNameEmpty())
        assertTrue(detail.isNameInvalid())
        detail.name = "Ali"
        assertFalse(detail.isNameInvalid())

        // Neither 2 nor -1 counts, because only the value 1 marks an option as picked.
        detail.training3 = 2
        detail.total_exp_7 = -1
        assertFalse(detail.isTrainingChecked())
        assertFalse(detail.isTotalExpChecked())
        detail.training3 = 1
        detail.total_exp_7 = 1
        assertTrue(detail.isTrainingChecked())
        assertTrue(detail.isTotalExpChecked())
    }

    @Test
    fun itemListsNumberTheChosenOptionsInOrder() {
        val detail = ApplicationDetail().apply {
            // total_exp_3 = 2 is left out; the picked 0, 5 and 7 are numbered from 1, giving 1, 6
            // and 8.
            total_exp_0 = 1; total_exp_5 = 1; total_exp_7 = 1; total_exp_3 = 2
            // The other groups keep their field numbers, so training1 and training4 give 1 and 4.
            training1 = 1; training4 = 1
            qualities_5 = 1
            future_plan_2 = 1; future_plan_7 = 1
            declaration_1 = 1; declaration_8 = 1
            apply_for_position_3 = 1
        }
        assertEquals(listOf(1, 6, 8), detail.getExperienceitemsList())
        assertEquals(listOf(1, 4), detail.getTrainingItemsList())
        assertEquals(listOf(5), detail.getQualitiesitemsList())
        assertEquals(listOf(2, 7), detail.getFuturePlanitemsList())
        assertEquals(listOf(1, 8), detail.getDeclrationItemsList())
        assertEquals(listOf(3), detail.getApplyPositiontemsList())
        // With nothing picked, the list is empty rather than null.
        assertEquals(emptyList<Int>(), ApplicationDetail().getExperienceitemsList())
    }
}
