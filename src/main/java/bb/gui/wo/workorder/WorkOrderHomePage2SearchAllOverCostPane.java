/*
 * A home page search pane with six inputs: work order, vendor or department address, part number,
 * reviewed-by, and a from and to date. It opens a paged list of over-cost work-order items.
 * getSearchResultUI creates an anonymous result list. Its getters read the inputs by index (0 to
 * 5, in constructor order) and pass the same six filters to both the server count call and the
 * paged find call. This keeps the total and the pages consistent.
 */
package bb.gui.wo.workorder;

import bb.common.Constant;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.server.WorkOrderServerActionManager;
import bb.gui.swing.AddressBrowserPickPane;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.PartNumberBrowsePane;
import bb.gui.swing.homepage.HomePageMultiRowSearchPane;
import bb.gui.wo.WorkOrderUtil;

import java.util.Collection;
import java.util.Date;

import javax.swing.JComponent;
import javax.swing.JTextField;

//工单用料控制-超额明细
public class WorkOrderHomePage2SearchAllOverCostPane extends
		HomePageMultiRowSearchPane {

	public WorkOrderHomePage2SearchAllOverCostPane() {
		super( new String[] { WorkOrderUtil.getString("WorkOrderOrderHomePage2SearchAllOverCostPane.WorkOrder"),
				ClientUtil.getAddressDescriptionID(true),
				WorkOrderUtil.getString("WorkOrderOrderHomePage2SearchAllOverCostPane.PartNumber"),
				WorkOrderUtil.getString("WorkOrderOrderHomePage2SearchAllOverCostPane.ReviewedBY"),
				WorkOrderUtil.getString("WorkOrderOrderHomePage2SearchAllOverCostPane.DateFrom"),
				WorkOrderUtil.getString("WorkOrderOrderHomePage2SearchAllOverCostPane.TO") },
				new JComponent[] {
						new JTextField(),
						new AddressBrowserPickPane(new String[] {
								Constant.CVAddressType.VENDOR,
								Constant.CVAddressType.DEPARTMENT }),
						new PartNumberBrowsePane(), new JTextField(),
						new JDatePicker(), new JDatePicker() },
				WorkOrderUtil.getString("WorkOrderOrderHomePage2SearchAllOverCostPane.2SearchOverCostWorkOrder"));
		((JDatePicker) this.getComponent(9)).setSelectedDate(ClientUtil.getMonthFirstDay());
	}

	@Override
	public ClientUI getSearchResultUI() throws ServerActionException {

		// Each getter reads its input when called, so the count and every page query use the field
		// values current at that moment.
		WorkOrderItemReviewCostResultListUI tui = new WorkOrderItemReviewCostResultListUI() {

			public String getWO() {
				return (String) getValue(0);
			}

			public String getVendorID() {
				// The address picker's value is cast to String and sent as the vendor ID.
				return (String) getValue(1);
			}

			public String getPartNumber() {
				return (String) getValue(2);
			}

			public String getReviewBy() {
				return (String) getValue(3);
			}

			public Date getDateFrom() {
				return (Date) getValue(4);
			}

			public Date getDateTO() {
				return (Date) getValue(5);
			}

			@Override
			public int getTotalCount() throws ServerActionException {
				// The count uses exactly the filters of queryFromServer, so the total matches what
				// paging can reach.
				return WorkOrderServerActionManager.getInstance().getWorkOrderItemReviewCostResultsCount(getWO(), getVendorID(), getPartNumber(),getReviewBy(),getDateFrom(),getDateTO());
			}

			@Override
			public Collection queryFromServer(int firstIndex, int maxLength) throws ServerActionException {
				return WorkOrderServerActionManager
						.getInstance()
						.findWorkOrderItemReviewCostResults(
								getWO(),
								getVendorID(),
								getPartNumber(),
								getReviewBy(),
								getDateFrom(),getDateTO(),
								firstIndex, maxLength);
			}

			@Override
			public String getHeaderTitle() {
				return WorkOrderUtil.getString("WorkOrderOrderHomePage2SearchAllOverCostPane.OverCostWorkOrderItem");
			}
		};

		return tui;
	}
}
