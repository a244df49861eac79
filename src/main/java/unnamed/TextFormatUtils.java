/*
 * Static helpers for building styled text, wrapping text to a view's width and formatting numbers.
 * The span builders apply size, colour or strikethrough ranges only when the text is longer than
 * one character. setWrappedText first passes the text through cleanText, then inserts line breaks
 * based on Paint measurements. The number helpers round with BigDecimal or scale large integers
 * down by ten thousand or a million before formatting them with strings from StringDecoder.decode.
 */
package unnamed;

import android.graphics.Paint;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.widget.TextView;

import java.math.BigDecimal;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TextFormatUtils {
    public static SpannableStringBuilder createSizedText(CharSequence content, int size) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(SpannableString.valueOf(content));
        // Text of length 0 or 1 is returned with no span; longer text gets one size span over its
        // whole length.
        if (builder.length() > 1) {
            AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(size);
            builder.setSpan(sizeSpan, 0, content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }

    public static SpannableStringBuilder createTwoSizedText(CharSequence first, int size1, CharSequence second, int size2) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(SpannableString.valueOf(first)).append(SpannableString.valueOf(second));
        if (builder.length() > 1) {
            AbsoluteSizeSpan sizeSpan1 = new AbsoluteSizeSpan(size1);
            AbsoluteSizeSpan sizeSpan2 = new AbsoluteSizeSpan(size2);
            // The first size covers indices 0 to first.length() and the second the remainder, e.g.
            // "12" then "kg" gives size1 on 0-2 and size2 on 2-4.
            builder.setSpan(sizeSpan1, 0, first.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(sizeSpan2, first.length(), builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }

    public static boolean matchesPattern(String text) {
        // The pattern is compiled on every call, and matches() needs the whole text to match, not
        // only a part.
        String pattern = StringDecoder.decode(new byte[]{}, new byte[]{});
        Pattern regex = Pattern.compile(pattern);
        return regex.matcher(text).matches();
    }

    public static void setAutoWrappedText(TextView textView, String text) {
        setWrappedText(textView, text, 0);
    }

    // Inserts line breaks character by character so every line fits the given width
    // (measured from the view itself when width is 0); a character wider than that gets a line of its own.
    public static void setWrappedText(TextView textView, String text, int width) {
        // Only the cleaned text is wrapped; the measuring and fallback paths below set the raw
        // text instead.
        String cleanedText = cleanText(text);

        Paint paint = textView.getPaint();
        if (width == 0) {
            textView.setText(text);
            int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            // Measuring with UNSPECIFIED in both directions yields the raw text's own
            // unconstrained width, and the padding is then subtracted to get the wrap width.
            textView.measure(spec, spec);
            width = textView.getMeasuredWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
        }

        // A width that is still zero or negative leaves the raw text unwrapped.
        if (width <= 0) {
            textView.setText(text);
            return;
        }

        // Carriage returns are removed before splitting on newlines, so each paragraph is wrapped
        // on its own.
        String[] paragraphs = cleanedText.replaceAll("\r", "").split("\n");
        StringBuilder wrappedText = new StringBuilder();

        for (String paragraph : paragraphs) {
            if (paint.measureText(paragraph) <= width) {
                wrappedText.append(paragraph);
            } else {
                float lineWidth = 0;
                for (int i = 0; i != paragraph.length(); ++i) {
                    char c = paragraph.charAt(i);
                    float charWidth = paint.measureText(String.valueOf(c));
                    lineWidth += charWidth;
                    // A character that overflows starts a new line and --i makes the loop process
                    // it again there; the lineWidth == charWidth test always places the first
                    // character of a line, even one wider than the limit, so the loop cannot
                    // stall. E.g. width 100 and 40-wide characters: 40 and 80 fit, 120 breaks, and
                    // the retried character starts the new line at 40.
                    if (lineWidth <= width || lineWidth == charWidth) {
                        wrappedText.append(c);
                    } else {
                        wrappedText.append("\n");
                        lineWidth = 0;
                        --i;
                    }
                }
            }
            wrappedText.append("\n");
        }

        // Every paragraph got a trailing newline, so the final one is removed unless the cleaned
        // text itself ended with a newline.
        if (!cleanedText.endsWith("\n")) {
            wrappedText.deleteCharAt(wrappedText.length() - 1);
        }

        textView.setText(wrappedText.toString());
    }

    public static CharSequence formatTwoDecimals(double value) {
        // new BigDecimal(double) keeps the exact binary value, so HALF_UP acts on that; e.g. 2.675
        // is stored slightly below 2.675 and becomes 2.67.
        return formatDouble(new BigDecimal(value).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue());
    }

    public static CharSequence formatNonNegative(double value) {
        // Negative values and NaN both fail the > 0 test and are formatted as 0.
        value = value > 0 ? value : 0;
        return formatDouble(new BigDecimal(value).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue());
    }

    public static String formatDouble(double value) {
        String pattern = StringDecoder.decode(new byte[]{}, new byte[]{});
        String text = String.valueOf(value);
        // When the text ends with the pattern, the value is cast to int, which drops the fraction
        // and clamps anything outside the int range.
        return text.endsWith(pattern) ? String.valueOf((int) value) : text;
    }

    public static String formatTenThousands(String number) {
        try {
            // Input that does not parse as an int, including null, is caught; the stack trace is
            // printed and an empty string is returned. Values below 10000 come back unchanged, and
            // e.g. "25000" is formatted from 2.5.
            int num = Integer.parseInt(number);
            if (num >= 10000) {
                String format = StringDecoder.decode(new byte[]{}, new byte[]{});
                return String.format(format, num / 10000.0);
            }
            return number;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static CharSequence createStrikethroughText(CharSequence prefix, CharSequence text) {
        CharSequence fullText = "" + prefix + text;
        if (fullText.length() > 1) {
            SpannableString spannableString = new SpannableString(fullText);
            // The strikethrough starts after the prefix, so only text is struck, e.g. "$" plus
            // "99" strikes indices 1-3.
            spannableString.setSpan(new StrikethroughSpan(), prefix.length(), fullText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return spannableString;
        }
        return fullText;
    }

    public static SpannableStringBuilder createTwoColorText(CharSequence text, int index, int color1, int color2) {
        // valueOf returns the argument itself when it is already a SpannableStringBuilder, so the
        // spans are then added to the caller's builder.
        SpannableStringBuilder builder = SpannableStringBuilder.valueOf(text);

        if (text.length() > 1) {
            ForegroundColorSpan span1 = new ForegroundColorSpan(color1);
            ForegroundColorSpan span2 = new ForegroundColorSpan(color2);
            // index splits the colours, color1 before it and color2 from it to the end, so it must
            // lie between 0 and the text length or setSpan throws.
            builder.setSpan(span1, 0, index, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(span2, index, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return builder;
    }

    public static String formatLargeNumber(String number) {
        try {
            int num = Integer.parseInt(number);
            // The larger unit is checked first, e.g. "1500000" is formatted from 1.5 and "23000"
            // from 2.3; below 10000 the input is returned as is.
            if (num >= 1000000) {
                String format = StringDecoder.decode(new byte[]{}, new byte[]{});
                return String.format(format, num / 1000000.0);
            } else if (num >= 10000) {
                String format = StringDecoder.decode(new byte[]{}, new byte[]{});
                return String.format(format, num / 10000.0);
            }
            return number;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String cleanText(String text) {
        // The four replacements run in order, each on the previous result; matches of the last
        // pattern are then deleted and the result trimmed. A null text throws here.
        String srcHtml = text.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}))
                                    .replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}))
                                    .replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}))
                                    .replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        String pattern = StringDecoder.decode(new byte[]{}, new byte[]{});
        Pattern r = Pattern.compile(pattern);
        Matcher m = r.matcher(srcHtml);
        return m.replaceAll("").trim();
    }
}
