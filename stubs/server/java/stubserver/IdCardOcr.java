// The ID-card SDK's OCR endpoint of the backend stand-in (POST idcard/sdk/ocr, see StubServer.route).
package stubserver;

import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * Reads what the capture screen sends (multipart: biz_token, sdk_version, biz_no and the JPEGs
 * image_frontside / image_backside, at least one) and answers in the shape parseOcrResult reads.
 * From the pictures themselves: where the card lies (the light area against a darker background:
 * *_card_rect, *_completeness), how sharp it is (each field's quality) and how colourful (a grey
 * picture looks like a photocopy: *_legality's ID_Photo against ID_Photo_Threshold). The text is
 * the card the stand-in holds for the biz token's master (seed "idCards"); each field's logic
 * says whether it agrees with the ID number (check digit, birth date, gender).
 */
final class IdCardOcr {
    static final float ID_PHOTO_THRESHOLD = 0.5f;
    static final String[] FRONT_FIELDS = {"name", "gender", "nationality", "birth_year", "birth_month", "birth_day",
            "idcard_number", "address"};
    static final String[] BACK_FIELDS = {"issued_by", "valid_date_start", "valid_date_end"};
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String CHECK_DIGITS = "10X98765432";

    private IdCardOcr() {
    }

    static String read(Map<String, byte[]> form, Map<String, JsonObject> bizTokens, List<JsonObject> idCards) {
        String token = text(form, "biz_token");
        if (token == null || token.isEmpty() || text(form, "sdk_version") == null) {
            throw new StubServer.ApiError(400, "ILLEGAL_PARAMETER: biz_token and sdk_version are required");
        }
        JsonObject master = bizTokens.get(token);
        if (master == null) {
            throw new StubServer.ApiError(403, "INVALID_BIZ_TOKEN: " + token);
        }
        byte[] front = form.get("image_frontside");
        byte[] back = form.get("image_backside");
        if (front == null && back == null) {
            throw new StubServer.ApiError(400, "ILLEGAL_PARAMETER: no image_frontside or image_backside");
        }
        JsonObject card = null;
        for (JsonObject c : idCards) {
            if (master.get("id").equals(c.get("masterId"))) {
                card = c;
            }
        }
        JsonObject out = new JsonObject();
        String biz = text(form, "biz_no");
        out.addProperty("biz_no", biz == null ? "" : biz);
        boolean found = true;
        if (front != null) {
            found &= side(out, "frontside", picture(front, "image_frontside"), card, FRONT_FIELDS);
        }
        if (back != null) {
            found &= side(out, "backside", picture(back, "image_backside"), card, BACK_FIELDS);
        }
        // An OCR service reads the fields from the pictures, but here they come only from the card
        // on record, so a master without one gets 2002 whatever the pictures show.
        if (card == null) {
            out.addProperty("result_code", 2002);
            out.addProperty("result_message", "NO_CARD_ON_RECORD");
        } else if (!found) {
            out.addProperty("result_code", 2001);
            out.addProperty("result_message", "NO_IDCARD_FOUND");
        } else {
            out.addProperty("result_code", 1001);
            out.addProperty("result_message", "SUCCESS");
        }
        return out.toString();
    }

    /** Adds one side's rect, completeness, legality and fields; false when no card is in the picture. */
    private static boolean side(JsonObject out, String name, BufferedImage image, JsonObject card, String[] fields) {
        Analysis a = analyse(image);
        out.addProperty(name + "_completeness", a.found && a.inside ? 1 : 0);
        JsonObject legality = new JsonObject();
        float idPhoto = a.found ? Math.min(1f, a.colourfulness / 30f) : 0f;
        legality.addProperty("ID_Photo", fmt(idPhoto));
        legality.addProperty("Photocopy", fmt(a.found ? 1f - idPhoto : 0f));
        legality.addProperty("Edited", fmt(0f));
        legality.addProperty("Screen", fmt(0f));
        legality.addProperty("Temporary_ID_Photo", fmt(0f));
        legality.addProperty("ID_Photo_Threshold", fmt(ID_PHOTO_THRESHOLD));
        out.add(name + "_legality", legality);
        if (!a.found) {
            return false;
        }
        JsonObject rect = new JsonObject();
        rect.add("lt", point(a.left, a.top));
        rect.add("rt", point(a.right, a.top));
        rect.add("rb", point(a.right, a.bottom));
        rect.add("lb", point(a.left, a.bottom));
        out.add(name + "_card_rect", rect);
        if (card != null) {
            String number = str(card, "idcard_number");
            for (String field : fields) {
                JsonObject f = new JsonObject();
                f.addProperty("result", str(card, field));
                f.addProperty("quality", fmt(Math.min(1f, a.sharpness / 20f)));
                f.addProperty("logic", agrees(field, str(card, field), number) ? 1 : 0);
                out.add(field, f);
            }
        }
        return true;
    }

    /** Whether a field agrees with the 18-digit ID number (fields the number says nothing of agree). */
    static boolean agrees(String field, String value, String number) {
        if (number == null || !number.matches("\\d{17}[\\dX]")) {
            return false;
        }
        switch (field) {
            case "idcard_number":
                int sum = 0;
                for (int i = 0; i < 17; i++) {
                    sum += (number.charAt(i) - '0') * WEIGHTS[i];
                }
                return CHECK_DIGITS.charAt(sum % 11) == number.charAt(17);
            case "birth_year":
                return number.substring(6, 10).equals(value);
            case "birth_month":
                return value != null && value.matches("\\d+") && Integer.parseInt(number.substring(10, 12)) == Integer.parseInt(value);
            case "birth_day":
                return value != null && value.matches("\\d+") && Integer.parseInt(number.substring(12, 14)) == Integer.parseInt(value);
            case "gender":
                return ((number.charAt(16) - '0') % 2 == 1 ? "\u7537" : "\u5973").equals(value);
            default:
                return true;
        }
    }

    static final class Analysis {
        boolean found;
        boolean inside;
        int left, top, right, bottom;
        float colourfulness;
        float sharpness;
    }

    /**
     * The card is the light part: pixels above the Otsu threshold of the luminance, taken over the
     * rows and columns where they are at least a fifth. Found when it covers a tenth of the picture
     * and its light and dark parts differ by at least 40 levels; inside when it keeps clear of the
     * edges.
     */
    static Analysis analyse(BufferedImage image) {
        int w = image.getWidth();
        int h = image.getHeight();
        int[] lum = new int[w * h];
        int[] histogram = new int[256];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int rgb = image.getRGB(x, y);
                int l = (299 * ((rgb >> 16) & 0xff) + 587 * ((rgb >> 8) & 0xff) + 114 * (rgb & 0xff)) / 1000;
                lum[y * w + x] = l;
                histogram[l]++;
            }
        }
        int threshold = otsu(histogram, w * h);
        int[] rowCount = new int[h];
        int[] colCount = new int[w];
        long lightSum = 0, darkSum = 0;
        int light = 0;
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int l = lum[y * w + x];
                if (l > threshold) {
                    rowCount[y]++;
                    colCount[x]++;
                    lightSum += l;
                    light++;
                } else {
                    darkSum += l;
                }
            }
        }
        Analysis a = new Analysis();
        a.top = first(rowCount, w / 5, false);
        a.bottom = first(rowCount, w / 5, true);
        a.left = first(colCount, h / 5, false);
        a.right = first(colCount, h / 5, true);
        int dark = w * h - light;
        float contrast = light == 0 || dark == 0 ? 0 : (float) lightSum / light - (float) darkSum / dark;
        a.found = a.top >= 0 && a.left >= 0 && contrast >= 40
                && (long) (a.right - a.left + 1) * (a.bottom - a.top + 1) * 10 >= (long) w * h;
        if (!a.found) {
            return a;
        }
        int mx = w / 100, my = h / 100;
        a.inside = a.left > mx && a.top > my && a.right < w - 1 - mx && a.bottom < h - 1 - my;
        // Colourfulness (Hasler and Suesstrunk) and mean horizontal gradient inside the card.
        double sRg = 0, sYb = 0, qRg = 0, qYb = 0, grad = 0;
        int n = 0;
        for (int y = a.top; y <= a.bottom; y++) {
            for (int x = a.left; x <= a.right; x++) {
                int rgb = image.getRGB(x, y);
                int r = (rgb >> 16) & 0xff, g = (rgb >> 8) & 0xff, b = rgb & 0xff;
                double rg = r - g;
                double yb = 0.5 * (r + g) - b;
                sRg += rg;
                sYb += yb;
                qRg += rg * rg;
                qYb += yb * yb;
                if (x < a.right) {
                    grad += Math.abs(lum[y * w + x + 1] - lum[y * w + x]);
                }
                n++;
            }
        }
        double mRg = sRg / n, mYb = sYb / n;
        double sd = Math.sqrt(Math.max(0, qRg / n - mRg * mRg) + Math.max(0, qYb / n - mYb * mYb));
        a.colourfulness = (float) (sd + 0.3 * Math.sqrt(mRg * mRg + mYb * mYb));
        a.sharpness = (float) (grad / n);
        return a;
    }

    private static int otsu(int[] histogram, int total) {
        long sumAll = 0;
        for (int i = 0; i < 256; i++) {
            sumAll += (long) i * histogram[i];
        }
        long sumB = 0;
        int weightB = 0;
        double best = -1;
        int threshold = 0;
        for (int t = 0; t < 256; t++) {
            weightB += histogram[t];
            if (weightB == 0) {
                continue;
            }
            int weightF = total - weightB;
            if (weightF == 0) {
                break;
            }
            sumB += (long) t * histogram[t];
            double mB = (double) sumB / weightB;
            double mF = (double) (sumAll - sumB) / weightF;
            double between = (double) weightB * weightF * (mB - mF) * (mB - mF);
            if (between > best) {
                best = between;
                threshold = t;
            }
        }
        return threshold;
    }

    /** The first (or, from the end, the last) index whose count reaches min; -1 when none does. */
    private static int first(int[] counts, int min, boolean fromEnd) {
        for (int i = 0; i < counts.length; i++) {
            int at = fromEnd ? counts.length - 1 - i : i;
            if (counts[at] >= Math.max(1, min)) {
                return at;
            }
        }
        return -1;
    }

    private static BufferedImage picture(byte[] jpeg, String field) {
        try {
            BufferedImage image = ImageIO.read(new ByteArrayInputStream(jpeg));
            if (image != null) {
                return image;
            }
        } catch (IOException e) {
            // answered below
        }
        throw new StubServer.ApiError(400, "IMAGE_ERROR_UNSUPPORTED_FORMAT: " + field);
    }

    private static JsonObject point(int x, int y) {
        JsonObject p = new JsonObject();
        p.addProperty("x", x);
        p.addProperty("y", y);
        return p;
    }

    private static String fmt(float f) {
        return String.format(Locale.ROOT, "%.3f", f);
    }

    private static String text(Map<String, byte[]> form, String key) {
        byte[] b = form.get(key);
        return b == null ? null : new String(b, StandardCharsets.UTF_8);
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }
}
