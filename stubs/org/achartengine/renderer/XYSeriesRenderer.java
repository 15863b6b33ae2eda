/*
 * Stand-in for achartengine's XYSeriesRenderer and its FillOutsideLine (the chart library is not served;
 * see XYSeries): how one series is drawn, its line colour and width and the fills under it. The chart view
 * draws no values or legend, so those two settings are only kept.
 */
package org.achartengine.renderer;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

public class XYSeriesRenderer {
    public static class FillOutsideLine {
        /** BOUNDS_ALL: the whole area between the line and the bottom of the chart. */
        public enum Type { BOUNDS_ALL }

        /**
         * The chart view ignores the type and always fills down to the chart's bottom;
         * achartengine's Type also has values such as NONE, BELOW and ABOVE.
         */
        private final Type type;
        private int color = Color.argb(125, 0, 0, 200);

        public FillOutsideLine(Type type) {
            this.type = type;
        }

        public Type getType() {
            return type;
        }

        public int getColor() {
            return color;
        }

        public void setColor(int color) {
            this.color = color;
        }
    }

    private int color = Color.BLUE;
    private float lineWidth = 1f;
    private boolean displayChartValues;
    private boolean showLegendItem = true;
    private final List<FillOutsideLine> fills = new ArrayList<>();

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public float getLineWidth() {
        return lineWidth;
    }

    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
    }

    public boolean isDisplayChartValues() {
        return displayChartValues;
    }

    public void setDisplayChartValues(boolean display) {
        displayChartValues = display;
    }

    public boolean isShowLegendItem() {
        return showLegendItem;
    }

    public void setShowLegendItem(boolean show) {
        showLegendItem = show;
    }

    public void addFillOutsideLine(FillOutsideLine fill) {
        fills.add(fill);
    }

    public List<FillOutsideLine> getFillOutsideLines() {
        return fills;
    }
}
