/*
 * Search pane that finds employee cards by ID, last name, department, status and address-book
 * flag, then opens a print-setting dialog to print labels for them. getAgent reads the input
 * components by position into a map, and getSearchResultUI unpacks that map for the HR server.
 * With no matches it shows a no-data message instead. The method always returns null, because the
 * print dialog is shown directly.
 */
package bb.gui.ware.label;

import bb.common.EmployeeCardVO;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.base.DepartmentComboBox;
import bb.gui.hr.EmployeePickerPane;
import bb.gui.hr.EmployeeStatusComboBox;
import bb.gui.hr.HumanResourceUtil;
import bb.gui.print.PrintDetailSettingUI;
import bb.gui.server.HRServerActionManager;
import bb.gui.swing.homepage.HomePageMultiRowSearchPane;
import bb.gui.ware.WareHouseUtil;

import java.util.Collection;
import java.util.HashMap;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JTextField;

/**
 * @did login homepage make employee labels
 */
public class LabelHomePageMakeEmployeeLabels extends HomePageMultiRowSearchPane {

	/**
	 * construction
	 */
	public LabelHomePageMakeEmployeeLabels() {
		// The label and component arrays line up by index: 0 picker, 1 last name, 2 department, 3
		// to 6 the four status boxes, 7 the address-book box. The later status rows use blank
		// labels. Full-time, part-time and on-leave start checked; terminated does not.
		super(
				new String[] {
						HumanResourceUtil
								.getString("EmployeeHomePageByStatusSearchPane.EmployeeID"),
						HumanResourceUtil
								.getString("EmployeeHomePageByStatusSearchPane.LastName"),
						HumanResourceUtil
								.getString("EmployeeHomePageByStatusSearchPane.Department"),
						HumanResourceUtil
								.getString("EmployeeHomePageByStatusSearchPane.Status")
								+ "",
						" ", " ", " ", " " }, new JComponent[] {
						new EmployeePickerPane(),
						new JTextField(),
						new DepartmentComboBox(),
						new JCheckBox(
								HumanResourceUtil
										.getString("EmployeeStatusComboBox.FULLTIME"),
								null, true),
						new JCheckBox(
								HumanResourceUtil
										.getString("EmployeeStatusComboBox.PARTTIME"),
								null, true),
						new JCheckBox(
								HumanResourceUtil
										.getString("EmployeeStatusComboBox.ONLEAVE"),
								null, true),
						new JCheckBox(
								HumanResourceUtil
										.getString("EmployeeStatusComboBox.TERMINATED"),
								null, false),
						new JCheckBox(
								HumanResourceUtil
										.getString("EmployeeHomePageByStatusSearchPane.ListInCompanyAddressBook")) },
				WareHouseUtil.getString("LabelHomePageMakeEmployeeLabels.2PrintEmployeeLabel"));
	}
	
	/*
	 * @descn get search argument-map
	 */
	private HashMap getAgent(){
		// getSearchResultUI reads back the keys employeeID, lastName, department, listIn and
		// status, so the names and value types must match there.
		HashMap argsMap = new HashMap();
		
		EmployeePickerPane employeePickerPane = (EmployeePickerPane) (this
				.getInputComponent(0));
		JTextField txtLastName = (JTextField) this.getInputComponent(1);
		DepartmentComboBox departmentComboBox = (DepartmentComboBox) this
				.getInputComponent(2);
		JCheckBox cbListInCompayAddressBook = (JCheckBox) this
				.getInputComponent(7);
		
		argsMap.put("employeeID", employeePickerPane.getText());
		argsMap.put("lastName", txtLastName.getText());
		argsMap.put("department", departmentComboBox.getSelectedItem());
		argsMap.put("listIn", cbListInCompayAddressBook.isSelected());
		
		Vector<String> status = new Vector<String>();
		JCheckBox checkBox;
		// Checkbox i+3 maps to EmployeeStatusComboBox.STATUS[i], so the box order must follow that
		// array. With the defaults, three status codes are sent; with none checked, an empty array
		// is sent.
		for (int i = 0; i < 4; i++) {
			checkBox = (JCheckBox) this.getInputComponent(i + 3);
			if (checkBox.isSelected()) {
				status.add(EmployeeStatusComboBox.STATUS[i]);
			}
		}
		argsMap.put("status", status.toArray(new String[0]));
		
		return argsMap;
	}

	public ClientUI getSearchResultUI() throws ServerActionException {

		HashMap argsMap = getAgent();
		
		String employeeId = (String) argsMap.get("employeeID");
		String lastName = (String) argsMap.get("lastName");
		String department = (String) argsMap.get("department");
		boolean listIn = (Boolean) argsMap.get("listIn");
		String[] status = (String[]) argsMap.get("status");

		Collection<EmployeeCardVO> data = HRServerActionManager.getInstance()
				.findEmployeeCards(employeeId, lastName, department,
						status, listIn, false, 0, Integer.MAX_VALUE);
		
		if(data == null || data.isEmpty()) {
			CommonUI.showNoData(this);
			return null;
		}
		
		// The generator is given the same settings pane that holds the found cards.
		MakeEmployeeLabelsPrintSettingPane pane = new MakeEmployeeLabelsPrintSettingPane(data);
		PrintDetailSettingUI ui = new PrintDetailSettingUI(this);
		
		ui.setGenerator(new MakeEmployeeLabelsPrintGenerator(pane));
		ui.setPrintSettingPane(pane, false);
		
		ui.setSize(600, 400);
		ui.setVisible(true);
		
		return null;
	}
}
