/*
 * Shows an offer dialog with an hours, minutes and seconds countdown to the end of the current
 * day, updated once per second by a CountDownTimer. show() starts the timer only after
 * super.show(), which on the first call runs onCreate and binds the three text views; dismiss()
 * cancels the timer. The get button calls onGetCards and then closes, while the close icon only
 * closes. The timer's finish is passed to the listener only while the dialog is still visible.
 */
package com.sylatix.love.widget.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.sylatix.love.R
import java.util.Calendar

class UnlimitedCardsDialog(
    context: Context,
    private val listener: IUnlimitedCardsDialogListener
) : Dialog(context, R.style.TransparentDialog) {

    private var mtTimer: CountDownTimer? = null
    var tvHour: TextView? = null
    var tvMin: TextView? = null
    var tvSec: TextView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = View.inflate(context, R.layout.dialog_unlimited_card, null)
        setContentView(view)
        setCanceledOnTouchOutside(false)
        tvHour = view.findViewById(R.id.tv_hour_decade)
        tvMin = view.findViewById(R.id.tv_min_decade)
        tvSec = view.findViewById(R.id.tv_sec_decade)
        view.findViewById<TextView>(R.id.tv_get).setOnClickListener {
            listener.onGetCards()
            dismiss()
        }
        view.findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            dismiss()
        }
    }

    override fun show() {
        super.show()
        handlerCountDown()
    }

    private fun handlerCountDown() {
        // The timer is rebuilt on every show(), aimed at 23:59:59 of the current day.
        mtTimer?.cancel()
        mtTimer = null
        if (mtTimer == null) {
            val now = System.currentTimeMillis()
            val calendar = Calendar.getInstance()
            // count down to the end of today
            calendar[calendar[Calendar.YEAR], calendar[Calendar.MONTH], calendar[Calendar.DAY_OF_MONTH], 23, 59] =
                59
            // For example, showing at 22:30:15 gives about 5,384,000 ms, which becomes the timer's
            // total length.
            val timeMillis = calendar.time.time - now
            mtTimer = object : CountDownTimer(timeMillis, 1000) {
                @SuppressLint("SetTextI18n")
                override fun onTick(millisUntilFinished: Long) {
                    if (tvHour != null) {
                        // Remaining seconds are recomputed from the wall clock rather than taken
                        // from millisUntilFinished. For 5384 s this gives hour 1, then 1784 left,
                        // so min 29 and sec 44, displayed as 01:29:44.
                        var timeLong = (calendar.time.time - System.currentTimeMillis()) / 1000

                        val hour = timeLong / 3600
                        timeLong %= 3600

                        val min = timeLong / 60
                        timeLong %= 60
                        val sec = timeLong % 60

                        // Pads each part to two digits; the hour cannot exceed 23 because the
                        // target is within the same day.
                        val realHour = if (hour < 10) "0$hour" else hour.toString()
                        val realMin = if (min < 10) "0$min" else min.toString()
                        val realSec = if (sec < 10) "0$sec" else sec.toString()
                        tvHour!!.text = realHour
                        tvMin!!.text = realMin
                        tvSec!!.text = realSec
                    }
                }

                override fun onFinish() {
                    // A timer left running while the dialog is not showing ends without calling
                    // listener.onFinish.
                    if (isShowing) {
                        listener.onFinish()
                    }
                }
            }
        }
        mtTimer?.start()
    }

    /**
     * Cancelling here stops ticks after closing; the next show() builds a fresh timer.
     */
    override fun dismiss() {
        super.dismiss()
        mtTimer?.cancel()
    }
}
