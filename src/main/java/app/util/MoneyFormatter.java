/*
 * Formats money amounts as text. Numeric methods go through getNumberFormat, which builds a fresh
 * default-locale NumberFormat with fixed fraction digits and grouping on, so separators follow the
 * device locale. String methods parse with Double.parseDouble first and fall back to a fixed text
 * or to the input when parsing fails.
 */
package app.util;

import android.text.TextUtils;

import kotlin.jvm.JvmOverloads;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class MoneyFormatter {
    public static final MoneyFormatter INSTANCE;
    private static String WAN_UNIT;
    private static int TEN_THOUSAND;
    private static int THOUSAND;

    private MoneyFormatter() {
    }

    @NotNull
    public final String formatYuan(@Nullable Double money) {
        return "¥" + formatMoney$default(this, money.doubleValue(), 0, 2, null);
    }

    @NotNull
    public final String formatWan(double money, int length) {
        // Divides by 10000 and appends the unit: 123456 with length 2 is 12.3456, shown as 12.35万.
        return this.getNumberFormat(length).format(money / (double) TEN_THOUSAND) + WAN_UNIT;
    }

    /**
     * 将形如“20.010303034”的字符串保留两位小数
     */
    @NotNull
    public final String formatDecimal(@NotNull String moneyStr) {
        try {
            // The # pattern drops a leading zero and uses no grouping: 1234.567 gives 1234.57 and
            // 0.5 gives .50; unparseable text gives 0.
            DecimalFormat df = new DecimalFormat("#.00");
            return df.format(Double.parseDouble(moneyStr));
        } catch (Exception e) {
            return "0";
        }
    }

    @NotNull
    public final String formatYuanString(@NotNull String moneyStr) {
        return "¥" + formatTwoDecimals(moneyStr);
    }

    @NotNull
    public final String formatSmart(@NotNull String moneyStr) {
        if (TextUtils.isEmpty(moneyStr)) {
            return "";
        } else {
            try {
                // Amounts under 10000 get no decimals; whole multiples of 10000 show a whole 万,
                // other multiples of 1000 show 万 with one decimal, and the rest keep two decimals.
                // So 30000 gives 3万, 25000 gives 2.5万, and 12345 gives 12,345.00 in a comma
                // locale. Any parse failure returns the input.
                return Double.parseDouble(moneyStr) >= ((double) TEN_THOUSAND) ? (Double.parseDouble
                        (moneyStr) %
                        ((double) TEN_THOUSAND) == 0.0D ? this.formatWan(Double.parseDouble(moneyStr), 0)
                        : (Double.parseDouble(moneyStr) % ((double) THOUSAND) == 0.0D ? this.formatWan(Double.parseDouble(moneyStr), 1) : this.formatMoney(Double.parseDouble(moneyStr), 2)))
                        : this.formatMoney
                (Double.parseDouble(moneyStr), 0);
            } catch (Exception e) {
                return moneyStr;
            }
        }
    }


    @JvmOverloads
    @NotNull
    public static String formatMoney$default
(
            MoneyFormatter formatter, double money, int decimalLength, int mask, Object handler) {
        // Only bit 2 of mask is read; when it is set, decimalLength becomes 2 whatever was passed.
        if ((mask & 2) != 0) {
            decimalLength = 2;
        }

        return formatter.formatMoney
(money, decimalLength);
    }

    @JvmOverloads
    @NotNull
    public final String formatMoney
(double money, int decimalLength) {
        return this.getNumberFormat(decimalLength).format(money);
    }

    @NotNull
    public final String formatTwoDecimals(@NotNull String moneyStr) {

        try {
            // Unparseable input gives 0.00 instead of an exception.
            return formatMoney
(Double.parseDouble(moneyStr), 2);
        } catch (Exception e) {
            return "0.00";
        }
    }

    @NotNull
    public final String formatString(@NotNull String money, int length) {


        try {
            Double value = Double.valueOf(money);
            money = formatMoney
(value.doubleValue(), length);
        } catch (Exception e) {

        }

        // On a parse failure the original text comes back unchanged.
        return money;
    }

    @NotNull
    public final String formatWithDecimals(double money, int minDecimalLength, int maxDecimalLength) {
        // Min and max fraction digits can differ: with 0 and 2, 1.5 prints as 1.5 and 1.0 as 1.
        return this.getNumberFormat(minDecimalLength, maxDecimalLength, true).format(money);
    }


    @NotNull
    public final NumberFormat getNumberFormat(int length) {
        return this.getNumberFormat(length, length, true);
    }


    @NotNull
    public final NumberFormat getNumberFormat(int minLength, int maxLength, boolean groupingUsed) {
        NumberFormat format = NumberFormat.getInstance();
        format.setMinimumFractionDigits
(minLength);
        format.setMaximumFractionDigits
(maxLength);
        format.setGroupingUsed(groupingUsed);
        return format;
    }

    @NotNull
    public final List<String> extractNumbers(@NotNull String content) {
        ArrayList<String> numbers = new ArrayList<>();
        // Takes each run of digits and dots and keeps a 万 that directly follows it: 共3.5万元剩200
        // gives 3.5万 and 200.
        Matcher matcher = Pattern.compile("[0-9.]+万?").matcher(content);
        while (matcher.find()) {
            numbers.add(matcher.group(0));
        }
        return numbers;
    }

    @JvmOverloads
    @NotNull
    public final String formatMoney(double money) {
        // The mask selects the two-decimal default.
        return formatMoney$default(this, money, 0, 2, null);
    }

    static {

        WAN_UNIT = "万";
        TEN_THOUSAND = 10000;
        THOUSAND = 1000;
        INSTANCE = new MoneyFormatter();
    }
}
