/*
 * Shows a questionnaire page and keeps an ApplicationDetail answer record in step with its
 * checkboxes, radio buttons and spinners. On view creation it takes the record from the hosting
 * HomeActivity, wires listeners, sets the experience spinner positions and, when the record's name
 * is non-empty, copies stored answers into the widgets. From then on every checkbox toggle, radio
 * click and spinner pick writes straight back into that same record as 1/0 flags, list positions
 * or a position string. Order matters: listeners are attached before widgets are filled, so
 * restoring a ticked box also runs the toggle handler.
 */
package com.evvivia.acl.view.fragment

import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.RadioButton
import android.widget.Spinner

import com.evvivia.acl.R
import com.evvivia.acl.model.entity.ApplicationDetail
import com.evvivia.acl.view.activity.HomeActivity
import kotlinx.android.synthetic.main.fragment_question_3.*

class QuestionFragment3 : Fragment(), CompoundButton.OnCheckedChangeListener, View.OnClickListener {

    // Set in onViewCreated, so any handler running before that would throw
    // UninitializedPropertyAccessException. Every handler below mutates the object held here,
    // which is the one the activity exposed.
    private lateinit var appDetail: ApplicationDetail

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_question_3, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Requires the host activity to be HomeActivity; any other host makes this cast throw
        // ClassCastException.
        appDetail = (activity as HomeActivity).appDetail
        // Runs before initValue so the checked-change listener is already in place when stored
        // answers are applied; each box switched from unchecked to checked then passes through
        // onCheckedChanged, which shows its spinner and attaches the spinner selection listeners.
        addListeners()
        // An empty name leaves every widget at its layout default, although addListeners has
        // already applied the stored spinner positions.
        if (appDetail.name.length > 0) initValue()
    }

    // Copies the record into the widgets: an int flag equal to 1 checks its box and any other
    // value leaves it unchecked. Radio pairs are tested separately against 1 and 0, so a flag that
    // is neither leaves both buttons of that pair unchecked.
    private fun initValue() {
        chQuality1.isChecked = appDetail.qualities_1 == 1
        chQuality2.isChecked = appDetail.qualities_2 == 1
        chQuality3.isChecked = appDetail.qualities_3 == 1
        chQuality4.isChecked = appDetail.qualities_4 == 1
        chQuality5.isChecked = appDetail.qualities_5 == 1
        // Skips the check animation so restored boxes appear in their final state at once.
        chQuality1.jumpDrawablesToCurrentState()
        chQuality2.jumpDrawablesToCurrentState()
        chQuality3.jumpDrawablesToCurrentState()
        chQuality4.jumpDrawablesToCurrentState()
        chQuality5.jumpDrawablesToCurrentState()

        chTeaching.isChecked = appDetail.total_exp_0 == 1
        chTotalExp1.isChecked = appDetail.total_exp_1 == 1
        chTotalExp2.isChecked = appDetail.total_exp_2 == 1
        chTotalExp3.isChecked = appDetail.total_exp_3 == 1
        chTotalExp4.isChecked = appDetail.total_exp_4 == 1
        chTotalExp5.isChecked = appDetail.total_exp_5 == 1
        chTotalExp6.isChecked = appDetail.total_exp_6 == 1
        chTotalExp7.isChecked = appDetail.total_exp_7 == 1
        // Shows each ticked option's spinner; nothing here hides spinners, so unticked options
        // keep their current visibility.
        if (chTeaching.isChecked) spinnerTotalExp0.visibility = View.VISIBLE
        if (chTotalExp1.isChecked) spinnerTotalExp1.visibility = View.VISIBLE
        if (chTotalExp2.isChecked) spinnerTotalExp2.visibility = View.VISIBLE
        if (chTotalExp3.isChecked) spinnerTotalExp3.visibility = View.VISIBLE
        if (chTotalExp4.isChecked) spinnerTotalExp4.visibility = View.VISIBLE
        if (chTotalExp5.isChecked) spinnerTotalExp5.visibility = View.VISIBLE
        if (chTotalExp6.isChecked) spinnerTotalExp6.visibility = View.VISIBLE
        if (chTotalExp7.isChecked) spinnerTotalExp7.visibility = View.VISIBLE
        chTeaching.jumpDrawablesToCurrentState()
        chTotalExp1.jumpDrawablesToCurrentState()
        chTotalExp2.jumpDrawablesToCurrentState()
        chTotalExp3.jumpDrawablesToCurrentState()
        chTotalExp4.jumpDrawablesToCurrentState()
        chTotalExp5.jumpDrawablesToCurrentState()
        chTotalExp6.jumpDrawablesToCurrentState()
        chTotalExp7.jumpDrawablesToCurrentState()

        // Radio buttons report through click listeners, so setting isChecked here does not run
        // onClick and the record is not rewritten.
        rbAYes.isChecked = appDetail.digital_profiency_1 == 1
        rbANo.isChecked = appDetail.digital_profiency_1 == 0
        rbAYes.jumpDrawablesToCurrentState()
        rbANo.jumpDrawablesToCurrentState()

        rbBYes.isChecked = appDetail.digital_profiency_2 == 1
        rbBNo.isChecked = appDetail.digital_profiency_2 == 0
        rbBYes.jumpDrawablesToCurrentState()
        rbBNo.jumpDrawablesToCurrentState()

        // The answer is held as a position string: empty maps to position 0, and for example "3"
        // selects position 3, the same form the listener in addListeners writes.
        spinnerTotalDigitalMobile.setSelection(if (appDetail.digital_profiency_3.isEmpty()) 0 else appDetail.digital_profiency_3.toInt())

        rbDYes.isChecked = appDetail.digital_profiency_4 == 1
        rbDNo.isChecked = appDetail.digital_profiency_4 == 0
        rbDYes.jumpDrawablesToCurrentState()
        rbDNo.jumpDrawablesToCurrentState()

        chFuture1.isChecked = appDetail.future_plan_1 == 1
        chFuture2.isChecked = appDetail.future_plan_2 == 1
        chFuture3.isChecked = appDetail.future_plan_3 == 1
        chFuture4.isChecked = appDetail.future_plan_4 == 1
        chFuture5.isChecked = appDetail.future_plan_5 == 1
        chFuture6.isChecked = appDetail.future_plan_6 == 1
        chFuture7.isChecked = appDetail.future_plan_7 == 1
        chFuture1.jumpDrawablesToCurrentState()
        chFuture2.jumpDrawablesToCurrentState()
        chFuture3.jumpDrawablesToCurrentState()
        chFuture4.jumpDrawablesToCurrentState()
        chFuture5.jumpDrawablesToCurrentState()
        chFuture6.jumpDrawablesToCurrentState()
        chFuture7.jumpDrawablesToCurrentState()
    }

    // Checkboxes share this fragment as OnCheckedChangeListener and radio buttons share it as
    // OnClickListener, so the when blocks in the two handlers dispatch on which view fired.
    private fun addListeners() {
        chTeaching.setOnCheckedChangeListener(this)
        chTotalExp1.setOnCheckedChangeListener(this)
        chTotalExp2.setOnCheckedChangeListener(this)
        chTotalExp3.setOnCheckedChangeListener(this)
        chTotalExp4.setOnCheckedChangeListener(this)
        chTotalExp5.setOnCheckedChangeListener(this)
        chTotalExp6.setOnCheckedChangeListener(this)
        chTotalExp7.setOnCheckedChangeListener(this)
        chFuture1.setOnCheckedChangeListener(this)
        chFuture2.setOnCheckedChangeListener(this)
        chFuture3.setOnCheckedChangeListener(this)
        chFuture4.setOnCheckedChangeListener(this)
        chFuture5.setOnCheckedChangeListener(this)
        chFuture6.setOnCheckedChangeListener(this)
        chFuture7.setOnCheckedChangeListener(this)
        chQuality1.setOnCheckedChangeListener(this)
        chQuality2.setOnCheckedChangeListener(this)
        chQuality3.setOnCheckedChangeListener(this)
        chQuality4.setOnCheckedChangeListener(this)
        chQuality5.setOnCheckedChangeListener(this)
        rbAYes.setOnClickListener(this)
        rbANo.setOnClickListener(this)
        rbBYes.setOnClickListener(this)
        rbBNo.setOnClickListener(this)
        rbDYes.setOnClickListener(this)
        rbDNo.setOnClickListener(this)
        // Restores the experience spinners before any selection listener is attached to them;
        // those listeners are only attached inside onCheckedChanged, so these calls write nothing
        // back to the record.
        spinnerTotalExp0.setSelection(appDetail.total_exp_0_select)
        spinnerTotalExp1.setSelection(appDetail.total_exp_1_select)
        spinnerTotalExp2.setSelection(appDetail.total_exp_2_select)
        spinnerTotalExp3.setSelection(appDetail.total_exp_3_select)
        spinnerTotalExp4.setSelection(appDetail.total_exp_4_select)
        spinnerTotalExp5.setSelection(appDetail.total_exp_5_select)
        spinnerTotalExp6.setSelection(appDetail.total_exp_6_select)
        spinnerTotalExp7.setSelection(appDetail.total_exp_7_select)
        // Unlike the experience spinners, this spinner gets its selection listener once, here, and
        // keeps it for the life of the view.
        spinnerTotalDigitalMobile.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>?) {}

            override fun onItemSelected(parentView: AdapterView<*>,
                                        selectedItemView: View?,
                                        position: Int,
                                        l: Long) {
                // Stores the position as decimal text, so position 2 becomes "2", which initValue
                // later parses back with toInt.
                appDetail.digital_profiency_3 = spinnerTotalDigitalMobile.selectedItemPosition.toString()
            }
        }
    }

    // Writes a 1/0 flag for the box that changed and, for the eight experience boxes, also shows
    // or hides the matching spinner. After the when it reattaches selection listeners to all eight
    // experience spinners on every call, replacing the previous ones, so spinner picks are
    // recorded only after at least one checkbox has changed.
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        when (buttonView) {
            chTeaching -> {
                appDetail.total_exp_0 = if (isChecked) 1 else 0
                // Reads the box again instead of using isChecked; inside this callback both hold
                // the new state.
                if (chTeaching.isChecked) {
                    spinnerTotalExp0.visibility = View.VISIBLE
                    // Records the spinner's position at the moment of ticking, so ticking while
                    // the spinner shows position 2 stores 2 even if the user never touches the
                    // spinner.
                    appDetail.total_exp_0_select = spinnerTotalExp0.selectedItemPosition
                } else {
                    spinnerTotalExp0.visibility = View.GONE
                    // Resets the spinner to its first entry without clearing the stored value
                    // directly; when the position actually changes, the selection listener
                    // attached on an earlier call reports it and stores 0.
                    spinnerTotalExp0.setSelection(0)
                }
            }
            chTotalExp1 -> {
                appDetail.total_exp_1 = if (isChecked) 1 else 0
                if (chTotalExp1.isChecked) {
                    spinnerTotalExp1.visibility = View.VISIBLE
                    appDetail.total_exp_1_select = spinnerTotalExp1.selectedItemPosition
                } else {
                    spinnerTotalExp1.visibility = View.GONE
                    spinnerTotalExp1.setSelection(0)
                }
            }
            chTotalExp2 -> {
                appDetail.total_exp_2 = if (isChecked) 1 else 0
                if (chTotalExp2.isChecked) {
                    spinnerTotalExp2.visibility = View.VISIBLE
                    appDetail.total_exp_2_select = spinnerTotalExp2.selectedItemPosition
                } else {
                    spinnerTotalExp2.visibility = View.GONE
                    spinnerTotalExp2.setSelection(0)
                }
            }
            chTotalExp3 -> {
                appDetail.total_exp_3 = if (isChecked) 1 else 0
                if (chTotalExp3.isChecked) {
                    spinnerTotalExp3.visibility = View.VISIBLE
                    appDetail.total_exp_3_select = spinnerTotalExp3.selectedItemPosition
                } else {
                    spinnerTotalExp3.visibility = View.GONE
                    spinnerTotalExp3.setSelection(0)
                }
            }
            chTotalExp4 -> {
                appDetail.total_exp_4 = if (isChecked) 1 else 0
                if (chTotalExp4.isChecked) {
                    spinnerTotalExp4.visibility = View.VISIBLE
                    appDetail.total_exp_4_select = spinnerTotalExp4.selectedItemPosition
                } else {
                    spinnerTotalExp4.visibility = View.GONE
                    spinnerTotalExp4.setSelection(0)
                }
            }
            chTotalExp5 -> {
                appDetail.total_exp_5 = if (isChecked) 1 else 0
                if (chTotalExp5.isChecked) {
                    spinnerTotalExp5.visibility = View.VISIBLE
                    appDetail.total_exp_5_select = spinnerTotalExp5.selectedItemPosition
                } else {
                    spinnerTotalExp5.visibility = View.GONE
                    spinnerTotalExp5.setSelection(0)
                }
            }
            chTotalExp6 -> {
                appDetail.total_exp_6 = if (isChecked) 1 else 0
                if (chTotalExp6.isChecked) {
                    spinnerTotalExp6.visibility = View.VISIBLE
                    appDetail.total_exp_6_select = spinnerTotalExp6.selectedItemPosition
                } else {
                    spinnerTotalExp6.visibility = View.GONE
                    spinnerTotalExp6.setSelection(0)
                }
            }
            chTotalExp7 -> {
                appDetail.total_exp_7 = if (isChecked) 1 else 0
                if (chTotalExp7.isChecked) {
                    spinnerTotalExp7.visibility = View.VISIBLE
                    appDetail.total_exp_7_select = spinnerTotalExp7.selectedItemPosition
                } else {
                    spinnerTotalExp7.visibility = View.GONE
                    spinnerTotalExp7.setSelection(0)
                }
            }
            // Future-plan and quality boxes only record a flag; they have no spinner.
            chFuture1 -> appDetail.future_plan_1 = if (isChecked) 1 else 0
            chFuture2 -> appDetail.future_plan_2 = if (isChecked) 1 else 0
            chFuture3 -> appDetail.future_plan_3 = if (isChecked) 1 else 0
            chFuture4 -> appDetail.future_plan_4 = if (isChecked) 1 else 0
            chFuture5 -> appDetail.future_plan_5 = if (isChecked) 1 else 0
            chFuture6 -> appDetail.future_plan_6 = if (isChecked) 1 else 0
            chFuture7 -> appDetail.future_plan_7 = if (isChecked) 1 else 0
            chQuality1 -> appDetail.qualities_1 = if (isChecked) 1 else 0
            chQuality2 -> appDetail.qualities_2 = if (isChecked) 1 else 0
            chQuality3 -> appDetail.qualities_3 = if (isChecked) 1 else 0
            chQuality4 -> appDetail.qualities_4 = if (isChecked) 1 else 0
            chQuality5 -> appDetail.qualities_5 = if (isChecked) 1 else 0
        }

        // Each listener reads selectedItemPosition from its own spinner instead of the position
        // argument; both refer to the same new selection.
        spinnerTotalExp0.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parentView: AdapterView<*>,
                                        selectedItemView: View?,
                                        position: Int,
                                        l: Long) {
                appDetail.total_exp_0_select = spinnerTotalExp0.selectedItemPosition
            }

            override fun onNothingSelected(parentView: AdapterView<*>) {}
        }
        spinnerTotalExp1.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parentView: AdapterView<*>,
                                        selectedItemView: View?,
                                        position: Int,
                                        l: Long) {
                appDetail.total_exp_1_select = spinnerTotalExp1.selectedItemPosition
            }

            override fun onNothingSelected(parentView: AdapterView<*>) {}
        }
        spinnerTotalExp2.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parentView: AdapterView<*>,
                                        selectedItemView: View?,
                                        position: Int,
                                        l: Long) {
                appDetail.total_exp_2_select = spinnerTotalExp2.selectedItemPosition
            }

            override fun onNothingSelected(parentView: AdapterView<*>) {}
        }
        spinnerTotalExp3.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parentView: AdapterView<*>,
                                        selectedItemView: View?,
                                        position: Int,
                                        l: Long) {
                appDetail.total_exp_3_select = spinnerTotalExp3.selectedItemPosition
            }

            override fun onNothingSelected(parentView: AdapterView<*>) {}
        }
        spinnerTotalExp4.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parentView: AdapterView<*>,
                                        selectedItemView: View?,
                                        position: Int,
                                        l: Long) {
                appDetail.total_exp_4_select = spinnerTotalExp4.selectedItemPosition
            }

            override fun onNothingSelected(parentView: AdapterView<*>) {}
        }
        spinnerTotalExp5.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parentView: AdapterView<*>,
                                        selectedItemView: View?,
                                        position: Int,
                                        l: Long) {
                appDetail.total_exp_5_select = spinnerTotalExp5.selectedItemPosition
            }

            override fun onNothingSelected(parentView: AdapterView<*>) {}
        }
        spinnerTotalExp6.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parentView: AdapterView<*>,
                                        selectedItemView: View?,
                                        position: Int,
                                        l: Long) {
                appDetail.total_exp_6_select = spinnerTotalExp6.selectedItemPosition
            }

            override fun onNothingSelected(parentView: AdapterView<*>) {}
        }
        spinnerTotalExp7.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parentView: AdapterView<*>,
                                        selectedItemView: View?,
                                        position: Int,
                                        l: Long) {
                appDetail.total_exp_7_select = spinnerTotalExp7.selectedItemPosition
            }

            override fun onNothingSelected(parentView: AdapterView<*>) {}
        }
    }

    // Each radio button sets its flag to a fixed value, so clicking the already selected button
    // just writes the same value again.
    override fun onClick(v: View?) {
        when (v) {
            rbAYes -> appDetail.digital_profiency_1 = 1
            rbANo -> appDetail.digital_profiency_1 = 0
            rbBYes -> appDetail.digital_profiency_2 = 1
            rbBNo -> appDetail.digital_profiency_2 = 0
            rbDYes -> appDetail.digital_profiency_4 = 1
            rbDNo -> appDetail.digital_profiency_4 = 0
        }
    }

    companion object {
        /**
         * Puts the update flag into the arguments bundle under the key IS_UPDATE; arguments must
         * be set before the fragment is added, which this factory does before returning.
         */
        fun newInstance(update: Boolean): QuestionFragment3 {
            val fragment = QuestionFragment3()
            val bundle = Bundle()
            bundle.putBoolean("IS_UPDATE", update)
            fragment.arguments = bundle
            return fragment
        }
    }
}
