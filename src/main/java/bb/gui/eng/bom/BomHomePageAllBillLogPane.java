/*
 * Searches the BOM change log by BOM number, part type, user name and a date range, giving the
 * result as a paged BOMLogListUI. Its count and page queries both go to the server with the same
 * five filters, so the total and every page describe one result set. The from-date picker starts
 * at the date ClientUtil.getMonthFirstDay returns, and the to-date picker is created without a
 * date.
 */
package bb.gui.eng.bom;

import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.eng.EngineeringUtil;
import bb.gui.eng.part.PartTypeWithAllComboBox;
import bb.gui.server.EngServerActionManager;
import bb.gui.swing.BillNumberBrowsePane;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.homepage.HomePageMultiRowSearchPane;

import java.util.Collection;
import java.util.Date;

import javax.swing.JComponent;
import javax.swing.JTextField;

public class BomHomePageAllBillLogPane extends HomePageMultiRowSearchPane{

	public BomHomePageAllBillLogPane(){
		super(new String[]{EngineeringUtil.getString("BomHomePageAllBillLogPane.BOM"),EngineeringUtil.getString("BomHomePageAllBillLogPane.Type"),EngineeringUtil.getString("BomHomePageAllBillLogPane.UserName"), EngineeringUtil.getString("BomHomePageAllBillLogPane.FromDate"), EngineeringUtil.getString("BomHomePageAllBillLogPane.ToDate")},
			 new JComponent[]{new BillNumberBrowsePane(false), new PartTypeWithAllComboBox(), new JTextField(), new JDatePicker(ClientUtil.getMonthFirstDay()), new JDatePicker()}, EngineeringUtil.getString("BomHomePageAllBillLogPane.SearchBOMLog"));
	}

	public ClientUI getSearchResultUI() throws ServerActionException{

		// The casts assume that values 0 to 2 are strings and values 3 and 4 are dates, in the
		// same order as the labels and components passed to the super constructor.
		BOMLogListUI ui = new BOMLogListUI(){

			private String getPartNumber(){
				return (String) this.getValue(0);
			}
			private String getPartType(){
				return (String) this.getValue(1);
			}
			private String getUserName(){
				return (String) this.getValue(2);
			}
			private Date getFromDate(){
				return (Date) this.getValue(3);
			}

			private Date getToDate(){
				return (Date) this.getValue(4);
			}

			public int getTotalCount() throws ServerActionException {
				return EngServerActionManager.getInstance().getBillLogCount(this.getPartNumber(), this.getPartType(), this.getUserName(), this.getFromDate(), this.getToDate());
			}


			// Takes the same filters as getTotalCount plus startNumber and maxCount, which select
			// the page of log rows to fetch.
			public Collection queryFromServer(int startNumber, int maxCount) throws ServerActionException {
				return EngServerActionManager.getInstance().findBillLog(this.getPartNumber(), this.getPartType(), this.getUserName(), this.getFromDate(), this.getToDate(),startNumber,maxCount);
				}
			};

		// Header and window title both use the BOM log string.
		ui.setHeaderTitle(EngineeringUtil.getString("BomHomePage.BOMLog"));
		ui.setTitle(EngineeringUtil.getString("BomHomePage.BOMLog"));
		return ui;
	}

}
