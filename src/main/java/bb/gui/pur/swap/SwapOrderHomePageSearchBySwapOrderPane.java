/*
 * A home page search with eight criteria: swap number, vendor, buyer, project, related document,
 * status and a from/to date range. Labels and input components are passed as parallel arrays. The
 * anonymous SwapOrderListUI in getSearchResultUI reads criteria back by position through getValue,
 * casting positions 0 to 5 to String and 6 and 7 to Date. The page query and the total count send
 * the same criteria to PurchasingServerActionManager, so paging and the total agree.
 */
package bb.gui.pur.swap;

import bb.common.Constant;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.base.GeneralUtil;
import bb.gui.pur.PurchasingUtil;
import bb.gui.server.PurchasingServerActionManager;
import bb.gui.swing.AddressBrowserPickPane;
import bb.gui.swing.GeneralStatusComboBox;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.homepage.HomePageMultiRowSearchPane;

import java.util.Collection;
import java.util.Date;

import javax.swing.JComponent;
import javax.swing.JTextField;

public class SwapOrderHomePageSearchBySwapOrderPane extends HomePageMultiRowSearchPane {
	public SwapOrderHomePageSearchBySwapOrderPane() {
		// Label i describes component i, and the getValue positions below follow this same order,
		// so moving an entry means changing both arrays and the matching accessor. The from date
		// starts at ClientUtil.getMonthFirstDay().
		super(new String[]{
				PurchasingUtil.getString("UpdateSwapOrderItemGeneralPane.SwapNumber"),
				PurchasingUtil.getString("SwapOrderGeneralPane.VendId"),
				PurchasingUtil.getString("SwapOrderGeneralPane.Buyer"),
				PurchasingUtil.getString("SwapOrderGeneralPane.Project"),
				PurchasingUtil.getString("SwapOrderGeneralPane.RelatedDoc"),
				GeneralUtil.getString("General.StatusColon"),
				GeneralUtil.getString("General.FromDateSemicolon"),
				GeneralUtil.getString("General.ToDateSemicolon")},
		        new JComponent[]{
				        new JTextField(),
				        new AddressBrowserPickPane(Constant.CVAddressType.VENDOR),
				        new JTextField(),
				        new JTextField(),
				        new JTextField(),
				        new GeneralStatusComboBox(new String[]{"ALL","OPEN","NOT APPROVED","CLOSED"}),
						new JDatePicker(ClientUtil.getMonthFirstDay()),
						new JDatePicker()
				},
		        PurchasingUtil.getString("SwapOrderHomePageSearchBySwapOrderPane.2SearchSwapOrder"));
	}

	@Override
	public ClientUI getSearchResultUI() throws ServerActionException {
		SwapOrderListUI ui =new SwapOrderListUI() {
			{
				// The list's own search pane is hidden; the criteria come from this home page form
				// instead.
				this.getOperationPane().getSearchPane().setVisible(false);
			}
			// Each accessor casts the value at a fixed position, so a value of any other type
			// there throws ClassCastException when the query runs.
			private String getSwoNumber() {
				return (String) this.getValue(0);
			}
			private String getVendorId() {
				return (String) this.getValue(1);
			}
			private String getBuyer() {
				return (String) this.getValue(2);
			}
			private String getProject() {
				return (String) this.getValue(3);
			}
			private String getRelatedDoc() {
				return (String) this.getValue(4);
        	}
        	private String getStatus() {
				return (String) this.getValue(5);
			}
        	private Date getStartDate(){
        		return (Date)this.getValue(6);
        	}
        	private Date getToDate(){
        		return (Date)this.getValue(7);
        	}
			// The single status choice is wrapped in a one-element array, for example {"OPEN"}.
			// getSwapOrdersCount below gets the same criteria in the same order.
			public Collection queryFromServer(int firstIndex,int maxLength) throws ServerActionException {
				return	PurchasingServerActionManager.getInstance().findSwapOrders(getSwoNumber(),getVendorId(),getBuyer(),getProject(),getRelatedDoc(),
						new String[]{getStatus()},getStartDate(),getToDate(),firstIndex,maxLength);
			}
			
			public int getTotalCount() throws ServerActionException {
				return PurchasingServerActionManager.getInstance().getSwapOrdersCount(getSwoNumber(),getVendorId(),getBuyer(),getProject(),getRelatedDoc(),
				new String[]{getStatus()},getStartDate(),getToDate());
			}

			// The header reuses the search button's text.
			public String getHeaderTitle() {
				return PurchasingUtil.getString("SwapOrderHomePageSearchBySwapOrderPane.2SearchSwapOrder");
			}
		};
		return ui;
	}
	     
}
