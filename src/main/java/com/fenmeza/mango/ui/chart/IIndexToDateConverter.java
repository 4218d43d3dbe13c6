/*
 * Contract for turning a list of chart x indices into their dates.
 */
package com.fenmeza.mango.ui.chart;

import java.util.Date;
import java.util.List;

public interface IIndexToDateConverter {
    List<Date> convertIndicesToDates(List<Integer> indices);
}
