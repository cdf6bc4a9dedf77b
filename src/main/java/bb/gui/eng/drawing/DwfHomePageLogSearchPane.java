/*
 * Home-page search form for the drawing log. It has eleven labelled inputs: part number, type and
 * source, action, operator, WAN IP, LAN IP, MAC address, description, and a date range.
 * getSearchResultUI returns a log list whose getters read those inputs by position. The list's
 * count query and page query send the same eleven filters, so the total and the pages agree.
 */
package bb.gui.eng.drawing;

import bb.common.DocumentAction;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.base.PartFromComboBox;
import bb.gui.eng.EngineeringUtil;
import bb.gui.eng.part.PartTypeWithAllComboBox;
import bb.gui.server.EngServerActionManager;
import bb.gui.swing.DocumentActionComboBox;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.PartNumberBrowsePane;
import bb.gui.swing.homepage.HomePageMultiRowSearchPane;

import java.util.Collection;
import java.util.Date;

import javax.swing.JComponent;
import javax.swing.JTextField;

public class DwfHomePageLogSearchPane extends HomePageMultiRowSearchPane {
	public DwfHomePageLogSearchPane() {
		// Labels and components are paired by position, and the getValue indices below depend on
		// this order. The DateFrom picker starts at ClientUtil.getMonthFirstDay(), and DateTo is
		// created without an initial date.
		super(
				new String[]{EngineeringUtil.getString("DwfHomePageByPNSearchPane.PartNumber"), EngineeringUtil.getString("DwfHomePageByPNSearchPane.PartType"), EngineeringUtil.getString("DwfHomePageByPNSearchPane.PartFrom"), EngineeringUtil.getString("DwfHomePageByPNSearchPane.Action"), EngineeringUtil.getString("DwfHomePageByPNSearchPane.Operator"), EngineeringUtil.getString("DwfHomePageByPNSearchPane.WanIP"), EngineeringUtil.getString("DwfHomePageByPNSearchPane.LanIP"), EngineeringUtil.getString("DwfHomePageByPNSearchPane.MacAddress"), EngineeringUtil.getString("DwfHomePageByPNSearchPane.Description"), EngineeringUtil.getString("DwfHomePageByPNSearchPane.DateFrom"), EngineeringUtil.getString("DwfHomePageByPNSearchPane.DateTo")},
				new JComponent[]{
						new PartNumberBrowsePane(), 
						new PartTypeWithAllComboBox(), 
						new PartFromComboBox(), 
						new DocumentActionComboBox(DocumentAction.DwfAndDwgDocAction.DWF_ACTION), 
						
						new JTextField(), 
						new JTextField(), 
						new JTextField(), 
						new JTextField(), 
						new JTextField(), 
						new JDatePicker(ClientUtil.getMonthFirstDay()), 
						new JDatePicker()

				}, EngineeringUtil.getString("DrawingHomePage.2SearchDWFLog"));
	}

	public ClientUI getSearchResultUI() throws ServerActionException {
		// Each getter calls getValue when a count or page is requested, not when the list is
		// built. Indices 0 to 8 are cast to String and 9 and 10 to Date, so the components at
		// those positions must supply those types.
		DwfDrawingLogListUI ui = new DwfDrawingLogListUI() {

			private String getPartNumber() {
				return (String) getValue(0);
			}

			private String getPartType() {
				return (String) getValue(1);
			}

			private String getPartFrom() {
				return (String) getValue(2);
			}

			private String getAction(){
				return (String) getValue(3);
			}

			private String getOperator(){
				return (String) getValue(4);
			}
			private String getWanIP(){
				return (String) getValue(5);
			}

			private String getLanIP(){
				return (String) getValue(6);
			}
			private String getMacAddress(){
				return (String) getValue(7);
			}
			private String getDescription(){
				return (String) getValue(8);
			}
			private Date getDateFrom(){
				return (Date)getValue(9);
			}
			private Date getDateTo(){
				return (Date)getValue(10);
			}

			// Supplies the total row count that paging uses. It must take the same filters as
			// queryFromServer or the page count will not match the rows returned.
			public int getTotalCount() throws ServerActionException {
				return EngServerActionManager.getInstance().getPartDwfLogCount(
						getPartNumber(), getPartType(), getPartFrom(),getAction(),
						getOperator()
						,getWanIP()
						,getLanIP()
						,getMacAddress(),getDescription(),
						getDateFrom(),getDateTo());
			}

			// firstIndex and length select one page of the filtered log; the filters come first
			// and the paging values are appended last.
			public Collection queryFromServer(int firstIndex, int length)
					throws ServerActionException {
				return EngServerActionManager.getInstance().findPartDwfLog(getPartNumber(), getPartType(), getPartFrom(),getAction(),getOperator()
						,getWanIP()
						,getLanIP()
						,getMacAddress(),getDescription(),
						getDateFrom()
						,getDateTo()
						, firstIndex, length);
			}

			public String getHeaderTitle() {
				return EngineeringUtil.getString("DrawingHomePage.SearchDrawingLog");
			}
		};
		return ui;
	}
}
