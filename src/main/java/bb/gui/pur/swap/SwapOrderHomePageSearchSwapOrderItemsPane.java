/*
 * Builds a home-page search form of twelve labelled filters and, when a search runs, returns a
 * paged list of swap order items filtered by them. The constructor pairs each label with an editor
 * in the same array slot. getSearchResultUI returns an anonymous SwapOrderItemListUI whose private
 * getters read the filter values by index with getValue. getTotalCount and queryFromServer pass
 * the same filters to the purchasing server, the first for the number of matches and the second
 * for one page of rows.
 */
package bb.gui.pur.swap;

import bb.common.Constant;
import bb.common.PartPK;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.base.GeneralUtil;
import bb.gui.base.PartFromComboBox;
import bb.gui.eng.EngineeringUtil;
import bb.gui.eng.part.PartTypeWithAllComboBox;
import bb.gui.pur.PurchasingUtil;
import bb.gui.server.PurchasingServerActionManager;
import bb.gui.swing.AddressBrowserPickPane;
import bb.gui.swing.DateTypeComboBox;
import bb.gui.swing.GeneralStatusComboBox;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.PartNumberBrowsePane;
import bb.gui.swing.homepage.HomePageMultiRowSearchPane;
import bb.gui.ware.WareHouseUtil;

import java.util.Collection;
import java.util.Date;

import javax.swing.JComponent;
import javax.swing.JTextField;

public class SwapOrderHomePageSearchSwapOrderItemsPane extends HomePageMultiRowSearchPane {
	public SwapOrderHomePageSearchSwapOrderItemsPane() {
		 // The label and component arrays are parallel, and a slot's position is the index its
		 // getter in getSearchResultUI passes to getValue, so adding or moving a filter shifts
		 // every later index. The from-date picker starts at ClientUtil.getMonthFirstDay(), while
		 // the to-date picker gets no start value. The last argument is the pane title, which uses
		 // the same key the result list returns as its header.
		 super ( new String[]{
		    		PurchasingUtil.getString ( "UpdateSwapOrderItemGeneralPane.SwapNumber" ),
		    		EngineeringUtil.getString("PartHomePageSearchPane.Part_Number"),
					EngineeringUtil.getString("PartHomePageSearchPane.Part_Type"),
					WareHouseUtil.getString ( "WorkOrderItemPartDetailUI.PartFrom" ),
		    		PurchasingUtil.getString ( "SwapOrderGeneralPane.VendId" ),
		    		PurchasingUtil.getString ( "SwapOrderGeneralPane.Buyer" ),
		    		PurchasingUtil.getString ( "SwapOrderGeneralPane.Project" ),
		    		PurchasingUtil.getString ( "SwapOrderGeneralPane.RelatedDoc" ),
		    		GeneralUtil.getString("General.StatusColon"),
		    		WareHouseUtil.getString("TransferOrderHomePageSearchTransferOrderItemsPane.DateType"),
					GeneralUtil.getString( "General.FromDateSemicolon" ),
		    		GeneralUtil.getString( "General.ToDateSemicolon" )},
		            new JComponent[]{new JTextField(),
		    							new PartNumberBrowsePane(),
		    							new PartTypeWithAllComboBox(),
		    							new PartFromComboBox(),
		    							new AddressBrowserPickPane(Constant.CVAddressType.VENDOR),
		    							new JTextField(),
		    							new JTextField(),
		    							new JTextField(),
		    							new GeneralStatusComboBox(new String[]{"ALL", "OPEN", "NOT APPROVED", "CLOSED"}),
		    							new DateTypeComboBox(new String[]{"SWAP DATE", "SHIP DATE", "ARRIVAL DATE"}),
					new JDatePicker(ClientUtil.getMonthFirstDay()),
		    							new JDatePicker()}, PurchasingUtil.getString ( "SwapOrderHomePageSearchBySwapOrderPane.2SearchSwapOrderItems" ) );
	}

	@Override
	public ClientUI getSearchResultUI() throws ServerActionException {
		SwapOrderItemListUI ui = new SwapOrderItemListUI(){// 查询SWO

	        {
			// Runs when the anonymous list is built and removes the quick search pane from its
			// operation pane.
			getOperationPane().deleteQuickSearchPane();
		}

		private String getSwoNumber() {
			// Each getter casts the value at its index: String for indexes 0 to 9 and Date for 10
			// and 11, so a value of another type at an index throws ClassCastException.
			return (String) getValue(0);
		}

		private String getPartNumber() {
			return (String) getValue(1);
		}
		private String getPartType() {
			return (String) getValue(2);
		}
		private String getPartFrom() {
			return (String) getValue(3);
		}
		private String getVendor() {
			return (String) getValue(4);
		}

		private String getBuyer() {
			return (String) getValue(5);
		}

		private String getProject() {
			return (String) getValue(6);
		}
		private String getRelatedDoc() {
			return (String) getValue(7);
		}
		private String getStatus() {
			return (String) getValue(8);
		}

		private String getDateType(){return (String)getValue(9);}

		private Date getFromDate(){return (Date)getValue(10);}

		private Date getToDate(){return (Date)getValue(11);}

		@Override
		public int getTotalCount() throws ServerActionException {
				// Part number (index 1) and part type (index 2) are combined into a PartPK. The
				// remaining filters go in the server's argument order, not the form's: date type
				// and dates come before vendor, and part from comes last.
				return PurchasingServerActionManager.getInstance().getSwapOrderCountByDate(getSwoNumber(),
						new PartPK(getPartNumber(), getPartType()), getDateType(), getFromDate(),
						getToDate(), getVendor(), getBuyer(), getProject(), getRelatedDoc(), getStatus(),
						getPartFrom());



		}

		@Override
		public Collection queryFromServer(int firstIndex, int maxLength)
				throws ServerActionException {
				 // Sends the same filters in the same order as getTotalCount, plus firstIndex and
				 // maxLength for the page, so the count and the pages describe the same set of
				 // rows.
				 return PurchasingServerActionManager.getInstance().findSwapOrderByDate(getSwoNumber(),
						 new PartPK(getPartNumber(), getPartType()), getDateType(), getFromDate(),
						 getToDate(), getVendor(), getBuyer(), getProject(), getRelatedDoc(), getStatus(),
						 getPartFrom(), firstIndex, maxLength);

		}

		@Override
		public String getHeaderTitle() {
			return PurchasingUtil.getString ( "SwapOrderHomePageSearchBySwapOrderPane.2SearchSwapOrderItems" );
		}

	};

	return ui;

	}
}
