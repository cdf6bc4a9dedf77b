/*
 * Abstract list screen whose rows are SalesOrder12MonthMarginResult objects, under a localized
 * 12-month average sales-by-margin heading.
 */
package bb.gui.manage;

import bb.common.SalesOrder12MonthMarginResult;
import bb.gui.base.AbstractListUI;

public abstract class SalesOrder12MonthMarginResultsListUI extends AbstractListUI {

    protected Class getVOClass() {
        return SalesOrder12MonthMarginResult.class;
    }

    public String getHeaderTitle() {
        return ManagementUtil.getString("SalesOrder12MonthMarginResultsListUI.SalesbyMargin12MonthAvg");
    }

}
