// Stand-in for the chart library: a pie chart view, a slice an entry, with its legend.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;

import java.util.Locale;

/**
 * Extends View directly here, while the library's PieChart derives from its chart base classes,
 * with touch, animation and highlighting, none of which this stub has.
 */
public class PieChart extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private ChartData<IPieDataSet> data;
    private boolean drawHole = true;
    private boolean drawEntryLabels = true;
    private boolean usePercentValues;

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDrawHoleEnabled(boolean enabled) {
        drawHole = enabled;
    }

    public void setDrawEntryLabels(boolean enabled) {
        drawEntryLabels = enabled;
    }

    public void setUsePercentValues(boolean enabled) {
        usePercentValues = enabled;
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setData(ChartData<IPieDataSet> data) {
        this.data = data;
    }

    public ChartData<IPieDataSet> getData() {
        return data;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (data == null) {
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        IPieDataSet dataSet = data.dataSets.get(0);
        float total = 0;
        for (PieEntry entry : dataSet.entries()) {
            total += entry.value;
        }
        float radius = Math.min(getWidth(), getHeight()) / 2f - 4 * density;
        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f;
        RectF oval = new RectF(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(data.valueTextSize * density);
        float start = -90;
        for (int i = 0; i < dataSet.entries().size(); i++) {
            PieEntry entry = dataSet.entries().get(i);
            float sweep = entry.value / total * 360;
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(dataSet.color(i));
            canvas.drawArc(oval, start, sweep, true, paint);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(dataSet.sliceSpace() * density);
            paint.setColor(Color.WHITE);
            canvas.drawArc(oval, start, sweep, true, paint);
            double middle = Math.toRadians(start + sweep / 2);
            float x = centerX + (float) Math.cos(middle) * radius * 0.7f;
            float y = centerY + (float) Math.sin(middle) * radius * 0.7f;
            float value = usePercentValues ? entry.value / total * 100 : entry.value;
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(data.valueTextColor);
            canvas.drawText(String.format(Locale.getDefault(), usePercentValues ? "%.1f %%" : "%.2f", value), x, y, paint);
            if (drawEntryLabels) {
                canvas.drawText(entry.label, x, y + paint.getTextSize(), paint);
            }
            start += sweep;
        }
        if (drawHole) {
            paint.setColor(Color.WHITE);
            canvas.drawCircle(centerX, centerY, radius / 2, paint);
        }
        // The description is never drawn here, while the library draws its text when it is
        // enabled.
        if (legend.enabled) {
            paint.setTextAlign(Paint.Align.LEFT);
            paint.setTextSize(legend.textSize * density);
            for (int i = 0; i < dataSet.entries().size(); i++) {
                paint.setColor(dataSet.color(i));
                canvas.drawText(dataSet.entries().get(i).label, 4 * density, centerY + i * paint.getTextSize() * 1.4f, paint);
            }
        }
    }
}
