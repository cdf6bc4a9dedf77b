/*
 * Abstract base for a per-customer monthly sales order list; it uses MonthSoOrArByCustomerResult
 * as the row type, enables the info pane, and sets a localized header.
 */
package bb.gui.sales.so;

import bb.common.MonthSoOrArByCustomerResult;
import bb.gui.base.AbstractListUI;
import bb.gui.sales.SalesUtil;

/**
 * 客户SO环比统计。
 *
 */
public abstract class SOMonthStatListUI extends AbstractListUI
{
    public SOMonthStatListUI()
    {
        super(false);
    }

    protected boolean hasInfoPane()
    {
        return true;
    }

    protected Class getVOClass()
    {
        return MonthSoOrArByCustomerResult.class;
    }

    public String getHeaderTitle()
    {
        return SalesUtil.getString("SalesOrderHomePageMonthReportByCustomerID.CustomerSOMonthStat");
    }
}
