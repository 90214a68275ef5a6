/*
 * Rejects an edit to a text field when the resulting text would have too many integer digits, too
 * many decimal digits or a value above the maximum; otherwise the edit is kept as typed.
 */
package app.util;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

//限制输入框最大输入的数字

public class DecimalInputFilter implements InputFilter {

    /**
     * Defaults are no upper value, 9 integer digits and 2 decimal digits; each constructor
     * overrides only the fields it takes.
     */
    private double maxValue = Double.MAX_VALUE;

    private int integerDigits = 9;//整数的位数
    private int decimalDigits = 2;//小数的位数


    public DecimalInputFilter(double maxValue, int integerDigits, int decimalDigits) {
        this.maxValue = maxValue;
        this.integerDigits = integerDigits;
        this.decimalDigits = decimalDigits;
    }

    public DecimalInputFilter(
            int integerDigits, int decimalDigits) {
        this.integerDigits = integerDigits;
        this.decimalDigits = decimalDigits;
    }

    public DecimalInputFilter(int decimalDigits) {
        this.decimalDigits = decimalDigits;
    }

    public DecimalInputFilter() {
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

        // Deletions have an empty source, so they skip every check and are always accepted.
        if (!TextUtils.isEmpty(source) && !".".equals(source)) {
            boolean isExceed = false;
            //输入后的内容按小数点拆分（替换选中部分，粘贴的全部字符都计入）
            String text = dest.subSequence(0, dstart) + source.subSequence(start, end).toString() + dest.subSequence(dend, dest.length());
            String[] sourceText = text.split("\\.");

            // Text that is only "." splits into an empty array and is accepted.
            if (sourceText.length == 0){
                return null;
            }
            String integerPart = sourceText[0];

            //整数部分是否超出长度
            if (integerPart.length() > integerDigits){
                isExceed = true;
                //小数部分是否超出长度
            } else if (sourceText.length > 1 && sourceText[1].length() > decimalDigits){
                isExceed = true;
                //是否超过最大值（只比较数字）
            } else if (text.matches("\\d*\\.?\\d*") && Double.parseDouble("0" + text) > maxValue){
                isExceed = true;
            }

            //超出位数时拒绝本次输入
            if (isExceed){
                // An empty string discards the typed characters, while null keeps them.
                return "";
            }
        }

        return null;
    }
}
