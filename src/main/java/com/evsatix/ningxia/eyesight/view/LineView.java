/*
 * Draws a horizontal three-segment bar showing one measured value against a normal range. The
 * range bounds and a center label sit under the bar, and a ring marker with the value text sits
 * above it. setValue stores the value and both bounds as strings and invalidates; draw parses them
 * on every pass, picks the below, inside or above branch, and places the marker from the view
 * width. The paints are built once in init and reused, so any paint setting that draw changes only
 * briefly is restored. onMeasure only enforces a minimum height.
 */
package com.evsatix.ningxia.eyesight.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.evsatix.ningxia.eyesight.R;
import com.evsatix.ningxia.eyesight.util.DensityUtils;
import com.evsatix.ningxia.eyesight.util.Logger;

/**
 * 视力结果可视化 折线控件
 */
public class LineView extends View {

    private Paint linePaint, grayTextPaint, textPaint, circlePaint;
    /**
     * Colors of the left, middle and right segments, in that order; the two outer segments share
     * one color.
     */
    private final int[] lineColor = new int[]{0xFFCDCDCD, 0xFF10B065, 0xFFCDCDCD};
    /**
     * Kept as strings because they are drawn verbatim and parsed only inside draw; non-numeric
     * text makes draw skip the marker.
     */
    private String minValue, maxValue;// 区间的最小值|最大值
    /**
     * Both paddings are replaced by dp-based values in init, which every constructor reaches, so
     * these initial numbers never reach draw.
     */
    private int grayTextPadding = 10;
    private int textPadding = 30; //文字与线的距离

    public LineView(Context context) {
        this(context, null);
    }

    public LineView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private String value = "23";

    private void init() {
        int textSize = DensityUtils.dpToPx(getContext(), 20);
        textPadding = DensityUtils.dpToPx(getContext(), 5); //文字与线的距离
        //初始化灰色文字字体大小
        int grayTextSize = DensityUtils.dpToPx(getContext(), 16);
        grayTextPadding = DensityUtils.dpToPx(getContext(), 6);
        minValue = "35.9";
        maxValue = "135.7";
        //线的画笔
        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setStyle(Paint.Style.FILL); //填充画笔
        //灰色文字画笔
        grayTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        grayTextPaint.setTextSize(grayTextSize);
        grayTextPaint.setColor(Color.GRAY);

        //数值文字画笔
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setFakeBoldText(true); //加粗
        textPaint.setTextSize(textSize);
        //圆环画笔
        circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        circlePaint.setStyle(Paint.Style.FILL);
    }


    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        linePaint.setColor(Color.BLACK);
        linePaint.setStrokeWidth(6);
        // Baseline of the bar at two thirds of the height, dividing first in integers: a height of
        // 150 gives 100.
        int startY = getHeight() / 3 * 2;
        linePaint.setColor(lineColor[0]);

        int X = 100;
        // The bar runs from X to width minus X and is split into quarters. For a width of 1000,
        // clientWidth is 200 and stopX2 is 600, so the segments run 100–300, 300–700 and 700–900,
        // and the middle one covers half the bar.
        int clientWidth = (getWidth() - X * 2) / 4;
        //分割线的坐标
        int stopX = clientWidth;
        int stopX2 = (getWidth() - X * 2) / 4 * 3;

        //绘制左侧区间
        canvas.drawLine(X, startY, X + stopX, startY, linePaint);

        //绘制中间正常区间
        linePaint.setColor(lineColor[1]);
        canvas.drawLine(X + stopX, startY, X + stopX2, startY, linePaint);

        //绘制右侧区间
        linePaint.setColor(lineColor[2]);
        canvas.drawLine(X + stopX2, startY, getWidth() - X, startY, linePaint);

        //绘制最小值、最大值和“正常”
        canvas.drawText(minValue,
                X + stopX -
                        (measureWidth(minValue, grayTextPaint) >> 1),
                startY + measureHeight(grayTextPaint) + grayTextPadding,
                grayTextPaint);
        // Both bound labels are centered on the segment boundaries, min on the left one and max on
        // the right one, one text height plus grayTextPadding below the bar.
        canvas.drawText(maxValue,
                X + stopX2 -
                        (measureWidth(maxValue, grayTextPaint) >> 1),
                startY + measureHeight(grayTextPaint) + grayTextPadding,
                grayTextPaint);
        float grayTextSize = grayTextPaint.getTextSize();
        // The center label uses a smaller fixed size on the shared paint. The size is restored
        // right after so the bound labels keep their size on the next draw.
        grayTextPaint.setTextSize(26);
        canvas.drawText("正常", getWidth() / 2 -
                        (measureWidth("正常", grayTextPaint) >> 1),
                startY + measureHeight(grayTextPaint) + grayTextPadding,
                grayTextPaint);
        grayTextPaint.setTextSize(grayTextSize);

        // Zero means no marker. It stays zero when parsing throws, when the value is not positive,
        // or when max is not above min, and the check after the try then skips the ring.
        int donutPosition = 0;
        try {
            double maxV = Double.parseDouble(maxValue);
            double minV = Double.parseDouble(minValue);
            double sub = maxV - minV;
            if (Double.parseDouble(value) > 0 && sub > 0) {

                //高于最大值
                if (Double.parseDouble(value) > Double.parseDouble(maxValue)) {
                    circlePaint.setColor(Color.parseColor("#d81e06"));
                    Logger.log("长度" + (getWidth() - X * 2) / 8);

                    Logger.log("长度1:" + stopX);
                    Logger.log("长度2:" + stopX2);
                    // Above the range the marker sits at the middle of the right segment: 100 +
                    // 600 + 100 = 800 for a width of 1000, however far the value exceeds max.
                    donutPosition = X +
                            stopX2 +
                            (getWidth() - X * 2) / 8
                            ;
                    //绘制红色图标
                    textPaint.setColor(Color.parseColor("#d81e06"));
                    Bitmap marker = BitmapFactory.decodeResource(getResources(), R.drawable.measure_icon_wu);
                    canvas.drawBitmap(marker,
                            (donutPosition - (measureWidth(value, textPaint) >> 1)
                            ) - marker.getWidth(),
                            startY - textPadding - marker.getHeight() - (measureHeight(textPaint) >> 1),
                            textPaint);
                    canvas.drawText(value,
                            donutPosition - (measureWidth(value, textPaint) >> 1),
                            startY
                                    - (measureHeight(textPaint) >> 1) - textPadding
                            , textPaint);
                } else {

                    //在正常区间内
                    if (Double.parseDouble(value) > Double.parseDouble(minValue)) {
                        circlePaint.setColor(lineColor[1]);
                        // Linear position inside the middle segment. With min 35.9, max 135.7 and
                        // value 85.8 the fraction is 49.9/99.8 = 0.5, so for a width of 1000 the
                        // marker is at 300 + 200 = 500.
                        donutPosition = X + stopX +
                                (int) ((stopX2 - stopX) * ((Double.parseDouble(value) - Double.parseDouble(minValue)) / sub));
                        textPaint.setColor(Color.parseColor("#10B065"));
                        canvas.drawText(value,
                                donutPosition - (measureWidth(value, textPaint) >> 1),
                                startY
                                        - measureHeight(textPaint) - textPadding
                                , textPaint
                        );

                    } else {
                        circlePaint.setColor(Color.parseColor("#d81e06"));
                        // Below the range the marker sits at the middle of the left segment (200
                        // for a width of 1000), clamped to at least 25.
                        donutPosition =
                                X + stopX / 2;
                        if (donutPosition < 25)
                            donutPosition = 25;
                        //绘制红色图标
                        Bitmap marker = BitmapFactory.decodeResource(getResources(), R.drawable.measure_icon_lian);
                        canvas.drawBitmap(marker,
                                donutPosition - (measureWidth(value, textPaint) >> 1) - marker.getWidth(),
                                startY - textPadding - marker.getHeight() - (measureHeight(textPaint) >> 1),
                                textPaint);
                        textPaint.setColor(Color.parseColor("#d81e06"));
                        canvas.drawText(value,
                                donutPosition - (measureWidth(value, textPaint) >> 1),
                                startY - (measureHeight(textPaint) >> 1) - textPadding, textPaint);

                    }
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (donutPosition == 0)
            return;
        //绘制外圆
        canvas.drawCircle(donutPosition, startY, 15, circlePaint);
        //绘制圆心
        circlePaint.setColor(Color.WHITE);
        // The white 10 px disc over the 15 px colored one leaves a 5 px ring. White stays on the
        // paint until the next draw, where each branch sets its own color again.
        canvas.drawCircle(donutPosition, startY, 10, circlePaint);

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int heightModel = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        float minHeight = DensityUtils.dpToPxF(getContext(), 50);
        // Height is raised to at least 50 dp in every mode, even EXACTLY, and the incoming mode is
        // kept.
        if (heightModel == MeasureSpec.EXACTLY && !(heightSize >= minHeight)) heightSize = (int) minHeight;
        if (heightModel == MeasureSpec.UNSPECIFIED && !(heightSize >= minHeight)) heightSize = (int) minHeight;
        if (heightModel == MeasureSpec.AT_MOST && !(heightSize >= minHeight)) heightSize = (int) minHeight;
        setMeasuredDimension(
                widthMeasureSpec,
                MeasureSpec.makeMeasureSpec(heightSize, heightModel));
    }

    /**
     * Bounds and value all arrive as strings; they are parsed only during the redraw that
     * invalidate schedules.
     */
    public void setValue(String value, String minValue, String maxValue) {
        this.value = value;
        this.minValue = minValue;
        this.maxValue = maxValue;
        invalidate();
    }

    /**
     * 获取文本的高度
     */
    private int measureHeight(Paint paint) {
        Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
        // Text height from the ascent, minus one and minus the gap between bottom and descent.
        // Callers use it, often halved, to offset text vertically from the bar.
        return -fontMetricsInt.ascent - 1 - (fontMetricsInt.bottom - fontMetricsInt.descent);
    }

    /**
     * 获取文本的长度
     */
    private int measureWidth(String text, Paint paint) {
        return (int) (paint.measureText(text));
    }
}
