/*
 * Builds the engineering change home-page search form and turns its current values into a paged
 * ECN result list. The constructor passes two parallel arrays to the superclass, thirteen labels
 * and thirteen input components, so label i describes component i. getSearchResultUI returns an
 * anonymous EcnListUI whose getters read field values by those same positions. Its count and page
 * queries pass the values to the engineering server actions. The values are read each time a count
 * or page is requested, so they reflect the form at query time rather than when the list was
 * created.
 */
package bb.gui.eng.ecn;

import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.base.GeneralUtil;
import bb.gui.base.LanguageComboBox;
import bb.gui.eng.EngineeringUtil;
import bb.gui.eng.part.PartTypeWithAllComboBox;
import bb.gui.hr.EmployeeNamePickerPane;
import bb.gui.server.EngServerActionManager;
import bb.gui.swing.DateTypeComboBox;
import bb.gui.swing.GeneralStatusComboBox;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.PartNumberBrowsePane;
import bb.gui.swing.homepage.HomePageMultiRowSearchPane;
import bb.gui.wo.WorkOrderUtil;

import java.util.Collection;
import java.util.Date;

import javax.swing.JComponent;
import javax.swing.JTextField;

public class EcnHomePageSearchPane extends HomePageMultiRowSearchPane {

	public EcnHomePageSearchPane() {
		// The two arrays must stay the same length and in the same order, because the result list
		// reads values by index: the ECN number is 0, the part number 1, and so on up to the ECN
		// description at 12. Inserting or reordering a field here shifts every later index used by
		// the getters below. The status combo offers a fixed set of values that starts with ALL.
		// The from-date picker starts at ClientUtil.getMonthFirstDay(), and the date-type combo
		// chooses between CREATE DATE and DUEDATE.
		super(
				new String[] {
						EngineeringUtil.getString("EcnHomePageSearchPane.ECN"), //$NON-NLS-1$
						EngineeringUtil.getString("EcnHomePageByPNSearchPane.PartNumber"), //$NON-NLS-1$
						EngineeringUtil.getString("EcnHomePageByPNSearchPane.Type"), //$NON-NLS-1$
						EngineeringUtil.getString("EcnHomePageSearchPane.Originator") ,//$NON-NLS-1$
						EngineeringUtil.getString("EcnUIGeneralPane.Engineering"), //$NON-NLS-1$
						EngineeringUtil.getString("EcnHomePageSearchPane.Status"), //$NON-NLS-1$
						EngineeringUtil.getString("PartHomePage.Language"), //$NON-NLS-1$
						EngineeringUtil.getString("EcnHomePageSearchPane.ImportECN"), //$NON-NLS-1$
						WorkOrderUtil.getString("WorkOrderHomePageByDateSearchPane.DateType"),  //$NON-NLS-1$
						GeneralUtil.getString("General.FromDateSemicolon"), //$NON-NLS-1$
						GeneralUtil.getString("General.ToDateSemicolon"), //$NON-NLS-1$
						EngineeringUtil.getString("EcnHomePageSearchPane.ImportCompanyID"),   //$NON-NLS-1$
						EngineeringUtil.getString("EcnHomePageSearchPane.ECNDescription") //$NON-NLS-1$
				},
				new JComponent[] {
						new JTextField(),
						new PartNumberBrowsePane(),
						new PartTypeWithAllComboBox(),
						new JTextField(),
						new EmployeeNamePickerPane(),
						new GeneralStatusComboBox(
								new String[] { "ALL", "CANCELLED", "NOT APPROVED", "OPEN", "CLOSED", "HOLD", "OBSOLETE" }), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$
						new LanguageComboBox(),
						new JTextField(),
						new DateTypeComboBox(new String[]{"CREATE DATE", "DUEDATE"}),   //$NON-NLS-1$ //$NON-NLS-2$
						new JDatePicker(ClientUtil.getMonthFirstDay()),
						new JDatePicker(),
						new JTextField(),
						new JTextField()
				},
				EngineeringUtil.getString("EcnHomePageByPNSearchPane.2SearchbyPN"));  //$NON-NLS-1$
	}

	/**
	 * A new list object is built on every call. None of the field values are copied when it is
	 * created; they are read later, inside getTotalCount and queryFromServer.
	 */
	public ClientUI getSearchResultUI() throws ServerActionException {
		EcnListUI ui = new EcnListUI() {
			// accessors for the search field values, by field position
			private String getEcnNumber() {
				// Each getter casts whatever value sits at its position. A component whose value
				// is not a String, or a Date for positions 9 and 10, would throw a
				// ClassCastException here, not when the form is built.
				return (String) getValue(0);
			}

			private String getPartNumber() {
				return (String) getValue(1);
			}

			private String getPartType() {
				return (String) getValue(2);
			}

			private String getOriginator() {
				return (String) getValue(3);
			}

			private String getEngineering() {
				return (String) getValue(4);
			}

			private String getStatus() {
				return (String) getValue(5);
			}

			private String getLanguageCode() {
				return (String) getValue(6);
			}

			private String getImportEcn() {
				return (String) getValue(7);
			}

			private String getDateType() {
				return (String) getValue(8);
			}

			private Date getDateFrom() {
				// Position 9 is the JDatePicker that starts at the first day of the month, and
				// position 10 is the to-date picker that has no initial date.
				return (Date) getValue(9);
			}

			private Date getDateTo() {
				return (Date) getValue(10);
			}

			private String getImportCompany() {
				return (String) getValue(11);
			}

			private String getECNDescription() {
				return (String) getValue(12);
			}

			public int getTotalCount() throws ServerActionException {
				// The argument order differs from the form's field order: the import ECN and
				// import company come before the description, and the date type and dates come
				// last. The count takes no language code, while the page query takes one.
				return EngServerActionManager.getInstance().getEcnCountByConditions(getEcnNumber(),
						getPartNumber(), getPartType(), getOriginator(),
						getEngineering(), getStatus(), getImportEcn(), getImportCompany(),
						getECNDescription(), getDateType(), getDateFrom(), getDateTo());
			}

			public Collection queryFromServer(int firstIndex, int length) throws ServerActionException {
				// Same conditions as the count, plus the selected language code after the status
				// and the paging window. firstIndex and length come from the list's paging.
				return EngServerActionManager.getInstance().findEcnByConditions(getEcnNumber(),
						getPartNumber(), getPartType(), getOriginator(),
						getEngineering(), getStatus(), getLanguageCode(), getImportEcn(), getImportCompany(),
						getECNDescription(), getDateType(), getDateFrom(), getDateTo(), firstIndex, length);
			}

			public String getHeaderTitle() {
				return EngineeringUtil.getString("EcnListUI.ReturnText");  //$NON-NLS-1$
			}
		};
		return ui;
	}
}
