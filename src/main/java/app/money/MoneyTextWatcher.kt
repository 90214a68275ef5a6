/*
 * Keeps an EditText holding a money amount by rewriting the field whenever its text changes.
 * onTextChanged runs these checks in order: parse the text as a double, cap whole digits at 9, cap
 * decimals at 2, allow only a point after a leading zero, and prefix a leading point with zero.
 * afterTextChanged repeats the leading-point fix on the trimmed text. Each setText call fires this
 * watcher again on the rewritten text.
 */
package app.money

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

import java.text.DecimalFormat

class MoneyTextWatcher internal constructor(private val editText: EditText, private val mFormat: DecimalFormat) : TextWatcher {

    override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
        val s = sequence.toString()
        // Drop the last typed character if the text is no longer a valid number
        try {
            if (!s.isEmpty()) {
                mFormat.format(s.toDouble())
            }
        } catch (nfe: NumberFormatException) {
            // Drops only the final character, so "12.3." becomes "12.3".
            editText.setText(s.substring(0, s.length - 1))
            editText.setSelection(editText.length())
        }

        // At most 9 digits before the decimal point
        val msg = sequence.toString()
        if (msg.contains(".")) {
            // For "1234567890.5", the point is at index 10, so the text becomes "123456789"
            // followed by ".5".
            if (msg.indexOf(".") > 9) {
                val output = StringBuilder()
                output.append(msg.subSequence(0, 9).toString())
                output.append(msg.substring(msg.indexOf(".")))
                editText.setText(output.toString())
                editText.setSelection(9)
            }
        } else {
            if (msg.length > 9) {
                editText.setText(msg.subSequence(0, 9).toString())
                editText.setSelection(9)
            }
        }
        // At most 2 digits after the decimal point
        if (sequence.toString().contains(".")) {
            // For "3.456", 5 - 1 - 1 = 3 decimals, so the text is cut at index 4 to "3.45".
            if (sequence!!.length - 1 - sequence.toString().indexOf(".") > 2) {
                val s1 = sequence.toString().subSequence(0, sequence.toString().indexOf(".") + 3)
                editText.setText(s1)
                editText.setSelection(s1.length)
            }
        }
        // A leading zero may only be followed by the decimal point
        if (sequence.toString().startsWith("0")) {
            if (sequence.toString().trim().length > 1) {
                val s1 = sequence.toString().substring(1, 2)
                // "05" is cut back to "0", while "0.5" is kept.
                if (s1 != ".") {
                    editText.setText(sequence!!.subSequence(0, 1))
                    editText.setSelection(1)
                }
            }
        }
        if (sequence.toString().startsWith(".")) {
            // ".5" becomes "0.5", and the cursor lands after "0.".
            editText.setText("0$sequence")
            editText.setSelection(2)
        }


    }

    override fun afterTextChanged(editable: Editable?) {
        if (editText.text.toString().trim() != "") {
            if (editText.text.toString().trim().substring(0, 1) == ".") {
                editText.setText(String.format("0%s", editText.text.toString().trim()))
                editText.setSelection(1)
            }
        }
    }



}
