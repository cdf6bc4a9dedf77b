/*
 * Fetches management dashboard and chart data for the client. Each ManagementBox method forwards
 * its arguments to an invoke overload or a paging helper inherited from
 * AbstractServerActionManager, then casts the returned object to its declared result type. Three
 * call forms appear: a value array alone, a value array with explicit parameter types, and no
 * arguments at all. The class keeps no fields of its own, and its single instance is created
 * lazily through a nested holder class. A reply of the wrong class surfaces as a
 * ClassCastException at the cast.
 */
package bb.gui.server;

import bb.common.AccountInfoCenterResult;
import bb.common.EngineeringInfoCenterResult;
import bb.common.InfoByFiscalChartResult;
import bb.common.InfoByMonthChartResult;
import bb.common.InventoryAmountByMonth;
import bb.common.OnTimeAgent;
import bb.common.OutputValueByMonthResult;
import bb.common.PurchaseOnTimeResult;
import bb.common.PurchaseOrderOnTimeResult;
import bb.common.PurchasingInfoCenterResult;
import bb.common.QualityInfoCenterResult;
import bb.common.SalesInfoCenterResult;
import bb.common.SalesOnTimeResult;
import bb.common.SalesOrder12MonthMarginResult;
import bb.common.SalesOrderOnTimeResult;
import bb.common.WOIssuedByMonthChartResult;
import bb.common.WareHousingInfoCenterResult;
import bb.common.WorkOrderInfoCenterResult;
import bb.common.box.ManagementBox;
import bb.gui.ServerActionException;

import java.util.Collection;
import java.util.Date;

public class ManageServerActionManager extends AbstractServerActionManager implements ManagementBox {

    /**
     * Holder idiom: class initialization builds the instance once, on the first getInstance call.
     */
    static class ManageServerActionManagerHolder{
        static ManageServerActionManager instance = new ManageServerActionManager();
    }

    public static ManageServerActionManager getInstance(){
        return ManageServerActionManagerHolder.instance;
    }

    /**
     * Supplies the module name through the inherited hook; no method here calls it directly.
     */
    protected String getModuleName(){
        return "ManagementAccess";
    }

    /**
     * The info-center and on-time getters below all send an empty value array with no types and
     * cast the reply directly, so a null reply is returned as null.
     */
    public SalesInfoCenterResult getSalesInfoCenterResult() throws ServerActionException {
        return (SalesInfoCenterResult)invoke(new Object[0]);
    }

    @Override
    public EngineeringInfoCenterResult getEngineeringInfoCenterResult() throws ServerActionException {
        return (EngineeringInfoCenterResult)invoke(new Object[0]);
    }

    public QualityInfoCenterResult getQualityInfoCenterResult() throws ServerActionException {
    	return (QualityInfoCenterResult)invoke(new Object[0]);    	
    }
    
    public AccountInfoCenterResult getAccountInfoCenterResult() throws ServerActionException{
        return (AccountInfoCenterResult)invoke(new Object[0]);
    }
    
    public WareHousingInfoCenterResult getWareHousingInfoCenterResult() throws ServerActionException{
        return (WareHousingInfoCenterResult)invoke(new Object[0]);
    }
    
    public PurchasingInfoCenterResult getPurchasingInfoCenterResult() throws ServerActionException{
        return (PurchasingInfoCenterResult)invoke(new Object[0]);
    }
    
    public WorkOrderInfoCenterResult getWorkOrderInfoCenterResult() throws ServerActionException{
        return (WorkOrderInfoCenterResult)invoke(new Object[0]);
    }
    
    public SalesOrderOnTimeResult getSalesOrderOnTimeResult() throws ServerActionException{
        return (SalesOrderOnTimeResult)invoke(new Object[0]);
    }
    
    public PurchaseOrderOnTimeResult getPurchaseOrderOnTimeResult() throws ServerActionException{
        return (PurchaseOrderOnTimeResult)invoke(new Object[0]);
    }
    
    /**
     * The paging pair goes unchanged to the inherited findAllObjects, and
     * getSalesOrder12MonthMarginResultsCount gives the matching total through getAllCount.
     */
    public Collection<SalesOrder12MonthMarginResult> findSalesOrder12MonthMarginResults(int firstIndex, int maxLength)
    throws ServerActionException {
        return findAllObjects(firstIndex, maxLength);
    }
    
    public int getSalesOrder12MonthMarginResultsCount()
    throws ServerActionException {
        return getAllCount();
    }
    
    /**
     * The int is boxed with new Integer and the boolean with Boolean.valueOf, e.g. 12 and true
     * become an Integer and a Boolean. No types array is passed, unlike getInventoryAmountByDate,
     * so only the values reach invoke.
     */
    public InfoByMonthChartResult getSalesInfoByMonth(int monthCount, boolean includeCancel) throws ServerActionException {
        return (InfoByMonthChartResult)invoke(new Object[] { new Integer(monthCount), Boolean.valueOf(includeCancel)});
    }

    public InfoByMonthChartResult getSalesOrderBacklogInfoByMonth(int monthCount) throws ServerActionException {
        // monthCount is not checked here, so zero or negative counts are sent as given.
        return (InfoByMonthChartResult)invoke(new Object[] { new Integer(monthCount)});
    }

    public InfoByMonthChartResult getPurchaseOrderBacklogInfoByMonth(int monthCount) throws ServerActionException {
        return (InfoByMonthChartResult)invoke(new Object[] { new Integer(monthCount)});
    }

    /**
     * The fiscal year number is sent as the given string, null included, with no parsing or
     * validation on this side.
     */
    public InfoByMonthChartResult getSalesInfoByFiscalYear(String fyNumber) throws ServerActionException {
        return (InfoByMonthChartResult)invoke(new Object[] { fyNumber });
    }

    public InfoByMonthChartResult getInvoicesInfoByFiscalYear(String fyNumber) throws ServerActionException {
        return (InfoByMonthChartResult)invoke(new Object[] { fyNumber });
    }

    public InfoByMonthChartResult getInvoicesInfoByMonth(int monthCount) throws ServerActionException {
        return (InfoByMonthChartResult)invoke(new Object[] { new Integer(monthCount)});
    }
    
    /**
     * The agent object is passed through unchanged, so whatever it holds at call time is what the
     * request carries.
     */
    public SalesOnTimeResult getSalesOnTimeResult(OnTimeAgent agent) throws ServerActionException {
        return (SalesOnTimeResult)invoke(new Object[] { agent});
    }

    public PurchaseOnTimeResult getPurchaseOnTimeResult(OnTimeAgent agent) throws ServerActionException {
        return (PurchaseOnTimeResult)invoke(new Object[] { agent});
    }

    public InfoByMonthChartResult getPurchaseInfoByMonth(int monthCount) throws ServerActionException {
        return (InfoByMonthChartResult)invoke(new Object[] { new Integer(monthCount)});
    }

    /**
     * new Object[] {} is the same empty array as the new Object[0] used by the info-center
     * getters.
     */
    public InfoByMonthChartResult getPurchaseInfoByFiscalYear() throws ServerActionException {
        return (InfoByMonthChartResult)invoke(new Object[] {});
    }

    public InfoByMonthChartResult getWOInfoByMonth(int monthCount) throws ServerActionException {
        return (InfoByMonthChartResult)invoke(new Object[] { new Integer(monthCount)});
    }

    public InfoByMonthChartResult getWOInfoByFiscalYear() throws ServerActionException {
        return (InfoByMonthChartResult)invoke(new Object[] {});
    }
    
    public WOIssuedByMonthChartResult getOverIssueItemByMonth(int monthCount) throws ServerActionException {
    	return (WOIssuedByMonthChartResult)invoke(new Object[] { new Integer(monthCount)});
    }

    public OutputValueByMonthResult getFiscalYearOutputValue() throws ServerActionException{
        return (OutputValueByMonthResult)invoke(new Object[] {});
    }

    public InfoByFiscalChartResult getPOFiscalYearInfoCenter() throws ServerActionException{
        return (InfoByFiscalChartResult)invoke(new Object[] {});
    }
    
    public InfoByMonthChartResult getReceiversInfoByFiscalYear() throws ServerActionException {
        return (InfoByMonthChartResult)invoke(new Object[] {});
    }
    
    public InfoByMonthChartResult getReceiversInfoByMonth(int monthCount) throws ServerActionException {
        return (InfoByMonthChartResult)invoke(new Object[] { new Integer(monthCount)});
    }

    public InventoryAmountByMonth getInventoryAmountByDate(Date startDate, Date endDate) throws ServerActionException{
        // This is the only call here with an explicit types array, so the parameter types are
        // stated rather than left to the values. A null date would carry no class of its own.
        return (InventoryAmountByMonth)invoke(new Object[] { startDate, endDate },new Class[] {Date.class , Date.class});
    }
    
    public AccountInfoCenterResult getAccountInfoDashBoardResult() throws ServerActionException{
    	// Uses the no-argument invoke overload instead of an empty array, as does the last method.
    	// Whether that behaves like invoke(new Object[0]) depends on the inherited code.
    	return (AccountInfoCenterResult)invoke();
    }
    
    public InfoByMonthChartResult getSalesInfoDashBoardByFiscalYear() throws ServerActionException
    {
    	return (InfoByMonthChartResult)invoke();
    }
}
