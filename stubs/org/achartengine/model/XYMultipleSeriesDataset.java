/*
 * Stand-in for achartengine's XYMultipleSeriesDataset (the chart library is not served; see XYSeries):
 * the series one chart draws, in order.
 */
package org.achartengine.model;

import java.util.ArrayList;
import java.util.List;

public class XYMultipleSeriesDataset {
    private final List<XYSeries> series = new ArrayList<>();

    public void addSeries(XYSeries s) {
        series.add(s);
    }

    public int getSeriesCount() {
        return series.size();
    }

    public XYSeries getSeriesAt(int index) {
        return series.get(index);
    }
}
