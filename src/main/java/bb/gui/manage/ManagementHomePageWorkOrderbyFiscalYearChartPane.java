/*
 * Home-page box for the work-order fiscal-year chart. It creates a WorkOrderInfoFiscalYearUI and
 * hands it to a DetailThread. The thread's query fetches monthly work-order figures by fiscal year
 * and wraps them for that UI. The method always returns null.
 */
package bb.gui.manage;

import bb.common.InfoByMonthChartResult;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.server.ManageServerActionManager;
import bb.gui.swing.DetailThread;
import bb.gui.swing.homepage.HomePageBaseSearchPane;

public class ManagementHomePageWorkOrderbyFiscalYearChartPane extends
		HomePageBaseSearchPane {

	public ManagementHomePageWorkOrderbyFiscalYearChartPane(){
		super(ManagementUtil.getString("ManagementHomePageWorkOrderbyFiscalYearChartPane.WorkOrderFiscalYearChart"));
	}

	@Override
	public ClientUI getSearchResultUI() throws ServerActionException {
		try {
			// Created before the thread and passed to its constructor, so the thread has its
			// target UI before the query result arrives.
			final WorkOrderInfoFiscalYearUI workOrderInfoFiscalYearUI= new WorkOrderInfoFiscalYearUI();
			
			final DetailThread dt=new DetailThread(this,workOrderInfoFiscalYearUI){
			
				@Override
				public Object queryFromServer() throws ServerActionException {
					InfoByMonthChartResult resule=ManageServerActionManager.getInstance().getWOInfoByFiscalYear();
					// A null result or an empty month map both count as no data, and null is
					// returned instead of a wrapper.
					if(resule != null && !resule.getInfoByMonthMap().isEmpty()){
						// The month string is left empty; only the chart result is carried.
						MonthandInfoByMonthChartResult MIR = new MonthandInfoByMonthChartResult("",resule);
						return MIR;
					}
					return null;	
				}
			};
			dt.execute();
		} catch (NumberFormatException ex) {
			ClientUtil
					.showMessage(
							this,
							ManagementUtil
									.getString("ManagementHomePageMonthlySalesChartPane.ValidNumber"));
		}
		return null;

	}

}
