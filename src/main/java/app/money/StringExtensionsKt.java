/*
 * String helpers for request bodies, money amounts, card and phone display, input validation and
 * date strings, each a static method taking the string as its receiver. Money formatting is
 * delegated to MoneyFormatter. The date checks turn dates into yyyyMMdd integers and compare them
 * with today's local date, and isExpired reuses toDateString for that. The two parsing helpers
 * rethrow parse failures unchecked through sneakyThrow.
 */
package app.money;

import app.util.MoneyFormatter;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import okhttp3.RequestBody;

import java.math.RoundingMode;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class StringExtensionsKt {
    @NotNull
    public static final RequestBody toRequestBody(@NotNull String text) {
        Intrinsics.checkParameterIsNotNull(text, "receiver$0");
        // Because the media type names no charset, OkHttp encodes the text as UTF-8.
        RequestBody body = RequestBody.create(okhttp3.MediaType.parse("text/plain"), text);
        Intrinsics.checkExpressionValueIsNotNull(body, "RequestBody.create(Media\u2026arse(\"text/plain\"), this)");
        return body;
    }

    @NotNull
    public static final String formatAmount(@NotNull String amount) {
        Intrinsics.checkParameterIsNotNull(amount, "receiver$0");
        return MoneyFormatter.INSTANCE.formatString(amount, 0);
    }

    // Inserts two spaces after every group of four characters.
    @NotNull
    public static final String formatCardNumber(@NotNull String cardNumber) {
        Intrinsics.checkParameterIsNotNull(cardNumber, "receiver$0");
        StringBuilder builder = new StringBuilder(cardNumber);
        int length = cardNumber.length();
        // groups is the ceiling of length/4, and a separator goes before every group except the
        // first; an empty string has no groups and comes back unchanged.
        int groups = length % 4 == 0 ? length / 4 : length / 4 + 1;
        for (int group = 1; group < groups; group++) {
            // Each earlier group has already added two spaces, so group g starts at 4g + 2(g-1) =
            // 6g - 2. Example: "1234567890" has 3 groups, and inserting at 4 and then 10 gives
            // "1234  5678  90".
            builder.insert(group * 6 - 2, "  ");
        }

        String formatted = builder.toString();
        Intrinsics.checkExpressionValueIsNotNull(formatted, "builder.toString()");
        return formatted;
    }

    public static final boolean isPhoneNumber(@NotNull String phone) {
        Intrinsics.checkParameterIsNotNull(phone, "receiver$0");
        // Accepts 11 digits starting with 1; the second-digit class lists every digit, so any 1
        // followed by ten digits passes.
        return Pattern.compile("^1[1234567890]\\d{9}$").matcher(phone).matches();
    }

    public static final boolean isSmsCode(@NotNull String code) {
        Intrinsics.checkParameterIsNotNull(code, "receiver$0");
        boolean result = false;
        Matcher matcher = Pattern.compile("[0-9]*").matcher(code);
        // "[0-9]*" also matches an empty string, so the exact length of 6 is what rejects short or
        // empty codes.
        if (6 == code.length() && matcher.matches()) {
            result = true;
        }

        return result;
    }

    // Valid when it has no Chinese characters and at least two of: digits, letters, other characters.
    public static final boolean isPassword(@NotNull String password) {
        Intrinsics.checkParameterIsNotNull(password, "receiver$0");
        boolean result = false;
        Matcher isNum = Pattern.compile(".*[0-9]+.*").matcher(password);
        Matcher isLetter = Pattern.compile(".*[a-zA-Z].*").matcher(password);
        Matcher hasSpecial = Pattern.compile(".*[^a-zA-Z0-9].*").matcher(password);
        // Matches when no character lies in U+4E00 to U+9FA5; an empty password matches too.
        Matcher isCN = Pattern.compile("[^\\u4E00-\\u9FA5]{0,}").matcher(password);
        // Digits with letters pass at once; otherwise a non-alphanumeric character (a space
        // counts) must pair with digits or with letters. Length is never checked, so "a1" passes,
        // "abc!" passes through the letter branch, and "abcdef" fails.
        if (!isNum.matches() || !isLetter.matches() || !isCN.matches()) {
            if (isNum.matches() && hasSpecial.matches() && isCN.matches()) {
                result = true;
            } else if (isLetter.matches() && hasSpecial.matches() && isCN.matches()) {
                result = true;
            }
        } else {
            result = true;
        }

        return result;
    }

    // Input is "<date> <text>"; returns the text once the date has passed, else the whole input.
    @NotNull
    public static final String getValidDatePart(@NotNull String $this$validDatePart) {
        Intrinsics.checkParameterIsNotNull($this$validDatePart, "receiver$0");
        if ($this$validDatePart.length() > 0) {
            List parts = StringsKt.split($this$validDatePart, new String[]{" "}, false, 0);
            // The first space-separated token must read as yyyy-MM-dd; removing the dashes gives a
            // yyyyMMdd integer that sorts in date order. A non-numeric token makes parseInt throw
            // NumberFormatException.
            int validDate = Integer.parseInt(StringsKt.replace((String) parts.get(0), "-", "", false));
            Date date = new Date(System.currentTimeMillis());
            String today = new SimpleDateFormat("yyyyMMdd").format(date);
            Intrinsics.checkExpressionValueIsNotNull((Object) today, "SimpleDateFormat(\"yyyyMMdd\").format(date)");
            // The test is strictly greater, so on the day itself the whole input is still
            // returned. Input with no space makes get(1) throw IndexOutOfBoundsException.
            if (Integer.parseInt(today) > validDate) {
                $this$validDatePart = (String) StringsKt.split($this$validDatePart, new String[]{" "}, false, 0).get(1);
            }
        }

        return $this$validDatePart;
    }

    public static final boolean isExpired(@Nullable String $this$isExpired) {
        // Null or empty counts as expired.
        if ($this$isExpired == null || $this$isExpired.length() == 0) {
            return true;
        }

        SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd");
        String today = df.format(new Date());
        Intrinsics.checkExpressionValueIsNotNull((Object) today, "df.format(Date())");
        int validity = Integer.parseInt(today);
        // The input must match yyyy-MM-dd HH:mm:ss, as toDateString requires. It counts as expired
        // only once today is later than that day, so on the day itself it is still valid.
        return validity > Integer.parseInt(StringsKt.replace(toDateString($this$isExpired), "-", "", false));
    }

    @NotNull
    public static final String maskPhone(@NotNull String phone) {
        Intrinsics.checkParameterIsNotNull(phone, "receiver$0");
        // Only 11-character strings are masked, keeping the first three and last four characters:
        // "abcdefghijk" becomes "abc****hijk". Any other length comes back unchanged.
        if (11 == phone.length()) {
            String head = phone.substring(0, 3);
            Intrinsics.checkExpressionValueIsNotNull(head, "(this as java.lang.Strin\u2026ing(startIndex, endIndex)");
            String tail = phone.substring(7);
            Intrinsics.checkExpressionValueIsNotNull(tail, "(this as java.lang.String).substring(startIndex)");
            phone = head + "****" + tail;
        }

        return phone;
    }

    @Nullable
    public static final String formatDecimal(@NotNull String number) {
        Intrinsics.checkParameterIsNotNull(number, "receiver$0");
        if (number.length() == 0) {
            return "";
        }

        // Uses the default locale, so the grouping and decimal marks follow it; in an English
        // locale "1234.567" becomes "1,234.57".
        NumberFormat nf = NumberFormat.getNumberInstance();
        Intrinsics.checkExpressionValueIsNotNull(nf, "nf");
        nf.setMaximumFractionDigits(2);
        nf.setRoundingMode(RoundingMode.HALF_UP);
        return nf.format(Double.parseDouble(number));
    }

    @NotNull
    public static final String toDateString(@NotNull String $this$formatTime) {
        try {
            Intrinsics.checkParameterIsNotNull($this$formatTime, "receiver$0");
            // A ParseException is rethrown unchanged through sneakyThrow rather than wrapped, even
            // though it is checked.
            Date time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse($this$formatTime);
            String formatted = new SimpleDateFormat("yyyy-MM-dd").format(time);
            Intrinsics.checkExpressionValueIsNotNull((Object) formatted, "SimpleDateFormat(\"yyyy-MM-dd\").format(date)");
            return formatted;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @NotNull
    public static final String toMinuteString(@NotNull String dateTime) {
        try {
            Intrinsics.checkParameterIsNotNull(dateTime, "receiver$0");
            Date time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(dateTime);
            // Drops the seconds; parsing and failure behave as in toDateString.
            String formatted = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(time);
            Intrinsics.checkExpressionValueIsNotNull(formatted, "SimpleDateFormat(\"yyyy-MM-dd HH:mm\").format(date)");
            return formatted;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @NotNull
    public static final String toYuanString(@NotNull String amount) {
        Intrinsics.checkParameterIsNotNull(amount, "receiver$0");
        // Zero and positive amounts format the original string with two decimals. Negative amounts
        // get "-" before the ¥ sign and format the absolute value through formatMoney, leaving its
        // second argument at the default.
        return Double.parseDouble(amount) >= (double) 0 ? "\u00a5" + MoneyFormatter.INSTANCE.formatTwoDecimals(amount) : "-\u00a5" + MoneyFormatter.formatMoney$default(MoneyFormatter.INSTANCE, Math.abs(Double.parseDouble(amount)), 0, 2, null);
    }

    // Whole numbers lose their fraction; anything else is formatted with two decimals.
    @NotNull
    public static final String toPlainNumber(@NotNull String amount) {
        Intrinsics.checkParameterIsNotNull(amount, "receiver$0");
        String result;
        // Empty input yields "0" instead of failing in parseDouble.
        if (amount.length() == 0) {
            result = "0";
        } else {
            double number = Double.parseDouble(amount);
            int n = (int) number;
            double scaled = 1000.0D * number;
            // The value counts as whole when the integer part times 1000 equals the value times
            // 1000 truncated, so fractions under 0.001 are dropped. For 2.0004 both sides are 2000
            // and the result is "2"; for 2.5 the sides are 2000 and 2500, so it goes to
            // formatTwoDecimals.
            if (n * 1000 == (int) scaled) {
                result = String.valueOf(n);
            } else {
                result = MoneyFormatter.INSTANCE.formatTwoDecimals(amount);
            }
        }

        return result;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable propagates as it is. The
        // RuntimeException return type only lets callers write "throw sneakyThrow(...)".
        throw (T) thrown;
    }
}
