/*
 * Stand-in for achartengine's ChartFactory: the chart library is not served by any registry, and it only
 * renders, so a plain stand-in. getLineChartView returns a View that draws each series of the dataset as
 * a polyline in its renderer's colour and width, filled down to the chart's bottom when the renderer has a
 * FillOutsideLine, with the x and y axes in their colours. Y is scaled from 0 (or a lower minimum) to the
 * largest value, x over the series' range.
 */
package org.achartengine;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.model.XYSeries;
import org.achartengine.renderer.XYMultipleSeriesRenderer;
import org.achartengine.renderer.XYSeriesRenderer;

public class ChartFactory {
    /**
     * Gives a plain View, where achartengine gives a GraphicalView.
     */
    public static View getLineChartView(Context context, XYMultipleSeriesDataset dataset,
                                        XYMultipleSeriesRenderer renderer) {
        return new LineChartView(context, dataset, renderer);
    }

    private static class LineChartView extends View {
        private final XYMultipleSeriesDataset dataset;
        private final XYMultipleSeriesRenderer renderer;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        LineChartView(Context context, XYMultipleSeriesDataset dataset, XYMultipleSeriesRenderer renderer) {
            super(context);
            this.dataset = dataset;
            this.renderer = renderer;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float w = getWidth(), h = getHeight();
            canvas.drawColor(renderer.getMarginsColor());
            // The y range always reaches down to 0, even when every value is positive;
            // achartengine starts it at the smallest value unless a minimum is set.
            double minX = Double.MAX_VALUE, maxX = -Double.MAX_VALUE, minY = 0, maxY = 0;
            for (int s = 0; s < dataset.getSeriesCount(); s++) {
                XYSeries series = dataset.getSeriesAt(s);
                for (int i = 0; i < series.getItemCount(); i++) {
                    minX = Math.min(minX, series.getX(i));
                    maxX = Math.max(maxX, series.getX(i));
                    minY = Math.min(minY, series.getY(i));
                    maxY = Math.max(maxY, series.getY(i));
                }
            }
            double spanX = maxX > minX ? maxX - minX : 1, spanY = maxY > minY ? maxY - minY : 1;
            // achartengine's getLineChartView throws IllegalArgumentException when the dataset and
            // the renderer hold different numbers of series; here the extra series are skipped
            // instead.
            int count = Math.min(dataset.getSeriesCount(), renderer.getSeriesRendererCount());
            for (int s = 0; s < count; s++) {
                XYSeries series = dataset.getSeriesAt(s);
                XYSeriesRenderer seriesRenderer = renderer.getSeriesRendererAt(s);
                int n = series.getItemCount();
                if (n == 0) continue;
                Path line = new Path();
                for (int i = 0; i < n; i++) {
                    float x = (float) ((series.getX(i) - minX) / spanX * w);
                    float y = (float) (h - (series.getY(i) - minY) / spanY * h);
                    if (i == 0) line.moveTo(x, y); else line.lineTo(x, y);
                }
                for (XYSeriesRenderer.FillOutsideLine fill : seriesRenderer.getFillOutsideLines()) {
                    Path area = new Path(line);
                    area.lineTo((float) ((series.getX(n - 1) - minX) / spanX * w), h);
                    area.lineTo((float) ((series.getX(0) - minX) / spanX * w), h);
                    area.close();
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(fill.getColor());
                    canvas.drawPath(area, paint);
                }
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(seriesRenderer.getColor());
                paint.setStrokeWidth(seriesRenderer.getLineWidth());
                canvas.drawPath(line, paint);
            }
            paint.setStrokeWidth(1);
            paint.setColor(renderer.getXAxisColor());
            canvas.drawLine(0, h - 1, w, h - 1, paint);
            paint.setColor(renderer.getYAxisColor());
            canvas.drawLine(0, 0, 0, h, paint);
        }
    }
}
