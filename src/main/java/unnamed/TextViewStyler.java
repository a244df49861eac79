/*
 * Static helpers that change how a TextView's text is painted by editing its TextPaint in place.
 * They cover strike-through, fake bold on or off, and stroke outlines of fixed widths. Each stroke
 * helper goes through applyStroke, which sets FILL_AND_STROKE style and a width. clearStroke sets
 * the width to 0 but keeps that style. Because the view's own paint changes, each setting lasts
 * until another helper changes it.
 */
package unnamed;

import android.graphics.Paint;
import android.text.TextPaint;
import android.widget.TextView;

/**
 * 文本样式处理工具类
 * 封装了TextView的各种文本样式处理逻辑
 */

public class TextViewStyler {


    //给文本添加删除线
    public static void applyStrikeThrough(TextView textView) {
        long currentTimeMillis = System.currentTimeMillis();
        // setFlags replaces every paint flag with these two. Any other flag the paint had, such as
        // underline, is therefore dropped rather than kept.
        textView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        long calcAndPrintDebugTime = System.currentTimeMillis() - currentTimeMillis;
        if (calcAndPrintDebugTime > 1716174043383L) {
            System.out.println(calcAndPrintDebugTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * 应用文本加粗
     * @param textView 目标TextView
     */
    public static void applyBold(TextView textView) {
        long currentTimeMillis = System.currentTimeMillis();
        // Fake bold thickens the glyphs at draw time without switching to a bold typeface.
        textView.getPaint().setFakeBoldText(true);
        long calcAndPrintDebugTime = System.currentTimeMillis() - currentTimeMillis;
        if (calcAndPrintDebugTime > 1716174043383L) {
            System.out.println(calcAndPrintDebugTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 移除文本加粗
     * @param textView 目标TextView
     */
    public static void removeBold(TextView textView) {
        long currentTimeMillis = System.currentTimeMillis();
        // Turns off only the fake-bold flag; a bold typeface set elsewhere stays bold.
        textView.getPaint().setFakeBoldText(false);
        long calcAndPrintDebugTime = System.currentTimeMillis() - currentTimeMillis;
        if (calcAndPrintDebugTime > 1716174043383L) {
            System.out.println(calcAndPrintDebugTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * 应用最小描边
     * @param textView 目标TextView
     */
    public static void applyMinimalStroke(TextView textView) {
        long currentTimeMillis = System.currentTimeMillis();
        // The level becomes the stroke width in pixels with no density scaling: minimal passes 1,
        // light 3, medium 2 and heavy 4.
        applyStroke(textView, 1);
        long calcAndPrintDebugTime = System.currentTimeMillis() - currentTimeMillis;
        if (calcAndPrintDebugTime > 1716174043383L) {
            System.out.println(calcAndPrintDebugTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 应用轻度描边
     * @param textView 目标TextView
     */
    public static void applyLightStroke(TextView textView) {
        long currentTimeMillis = System.currentTimeMillis();
        applyStroke(textView, 3);
        long calcAndPrintDebugTime = System.currentTimeMillis() - currentTimeMillis;
        if (calcAndPrintDebugTime > 1716174043383L) {
            System.out.println(calcAndPrintDebugTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 应用中等描边
     * @param textView 目标TextView
     */
    public static void applyMediumStroke(TextView textView) {
        long currentTimeMillis = System.currentTimeMillis();
        applyStroke(textView, 2);
        long calcAndPrintDebugTime = System.currentTimeMillis() - currentTimeMillis;
        if (calcAndPrintDebugTime > 1716174043383L) {
            System.out.println(calcAndPrintDebugTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 应用重度描边
     * @param textView 目标TextView
     */
    public static void applyHeavyStroke(TextView textView) {
        long currentTimeMillis = System.currentTimeMillis();
        applyStroke(textView, 4);
        long calcAndPrintDebugTime = System.currentTimeMillis() - currentTimeMillis;
        if (calcAndPrintDebugTime > 1716174043383L) {
            System.out.println(calcAndPrintDebugTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 清除描边效果
     * @param textView 目标TextView
     */
    public static void clearStroke(TextView textView) {
        long currentTimeMillis = System.currentTimeMillis();
        TextPaint paint = textView.getPaint();
        // Keeps the FILL_AND_STROKE style and only sets the width to 0, so the fill still draws
        // the glyphs.
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setStrokeWidth(0);
        long calcAndPrintDebugTime = System.currentTimeMillis() - currentTimeMillis;
        if (calcAndPrintDebugTime > 1716174043383L) {
            System.out.println(calcAndPrintDebugTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 应用描边效果的核心实现
     * @param textView 目标TextView
     * @param level 描边强度级别
     */
    public static void applyStroke(TextView textView, int level) {
        long currentTimeMillis = System.currentTimeMillis();
        // Negative levels are clamped to 0. For example, level -2 gives width 0 and level 4 stays
        // 4; large values pass through unchanged.
        int strokeWidth = level < 0 ? 0 : level;

        TextPaint paint = textView.getPaint();
        // FILL_AND_STROKE fills the glyphs and also outlines them, so a wider stroke makes the
        // text look heavier.
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setStrokeWidth(strokeWidth);
        long calcAndPrintDebugTime = System.currentTimeMillis() - currentTimeMillis;
        if (calcAndPrintDebugTime > 1716174043383L) {
            System.out.println(calcAndPrintDebugTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
