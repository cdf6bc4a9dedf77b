/*
 * Edits one work center record. setVO copies a WorkCenterVO into the general pane, the vendor
 * table and a group-items pane. beforeLeave runs confirmAction, which checks the form in a fixed
 * order, stops at the first failure, and writes every field back into that same VO. The add and
 * remove buttons change only the vendor table. setVO must run before the step is left, because
 * confirmAction refuses to proceed while vo is null.
 */
package bb.gui.man.workcenter;

import bb.common.Constant;
import bb.common.WorkCenterVO;
import bb.common.WorkCenterVendorPK;
import bb.common.WorkCenterVendorVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.addr.cv.CVAddressActionManager;
import bb.gui.eng.EngineeringUtil;
import bb.gui.man.ManufacturingUtil;
import bb.gui.swing.AddButton;
import bb.gui.swing.AddressBrowserPickPane;
import bb.gui.swing.DeleteButton;
import bb.gui.swing.UpdateStep;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.math.BigDecimal;
import java.util.HashSet;

import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class WorkCenterEditUI extends JPanel implements UpdateStep {

	/**
	 * Null until setVO is called. confirmAction writes into this object in place instead of
	 * building a new one.
	 */
	WorkCenterVO vo = null;

	public WorkCenterEditUI() {
		init();
		ClientUtil.setupWindow(this);
	}

	JPanel centerPane = new JPanel();

	WorkCenterUIGeneralPane generalPane = new WorkCenterUIGeneralPane(true);

	WorkCenterVendorTable table = new WorkCenterVendorTable(true);

	JScrollPane tableScroll = new JScrollPane();

	JPanel jPanel1 = new JPanel();

	JPanel buttonPane = new JPanel(new FlowLayout(FlowLayout.RIGHT, 0, 0));

	JButton btnAdd = new AddButton();

	JButton btnRemove = new DeleteButton();

	/**
	 * Created only in setVO for a non-null VO. confirmAction reads its items table whenever the
	 * group checkbox is ticked.
	 */
	UWWorkCenterItemsPane itemsPane = null;

	private void init() {
		this.setLayout(new BorderLayout());
		centerPane.setLayout(new BorderLayout());
		jPanel1.setLayout(new BorderLayout());
		btnRemove.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				btnRemove_actionPerformed(e);
			}
		});
		btnAdd.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				btnAdd_actionPerformed(e);
			}
		});
		this.add(centerPane, BorderLayout.CENTER);
		tableScroll.getViewport().add(table);
		jPanel1.add(tableScroll, BorderLayout.CENTER);
		centerPane.add(generalPane, BorderLayout.NORTH);

		jPanel1.add(buttonPane, BorderLayout.NORTH);
		centerPane.add(jPanel1, BorderLayout.CENTER);

		// Adding buttonPane a second time moves it from NORTH to SOUTH, because a Swing component
		// can have only one parent, so the buttons end up below the vendor table.
		jPanel1.add(buttonPane, BorderLayout.SOUTH);

		// Remove is added first, so in the right-aligned flow it sits to the left of Add.
		buttonPane.add(btnRemove);
		buttonPane.add(btnAdd);

	}

	/**
	 * Returns false at the first failed check and leaves the VO unchanged. It returns true only
	 * after every field has been written into vo.
	 */
	private boolean confirmAction() {

		if(vo == null) {
			return false;
		}

		// Trimming first means each later check and conversion sees the text without surrounding
		// spaces.
		ClientUtil.trimWindowTextFields(this);

        if(!ClientUtil.isDoubleDigit(ManufacturingUtil.getString("WorkCenterUIGeneralPane.MachinePayPerHour"),generalPane.txtMachinePay,this)){
            return false;
        }
        if(!ClientUtil.isDoubleDigit(ManufacturingUtil.getString("WorkCenterUIGeneralPane.machineQuantity"),generalPane.txtMachineQty,this)){
            return false;
        }
        if(!ClientUtil.isDoubleDigit(ManufacturingUtil.getString("WorkCenterUIGeneralPane.HousePerDayMachine"),generalPane.txtHoursPerDayMachine,this)){
            return false;
        }
        if(!ClientUtil.isDoubleDigit(ManufacturingUtil.getString("WorkCenterUIGeneralPane.MechinePerformance"),generalPane.txtMachinePerformance,this)){
            return false;
        }
        if(!ClientUtil.isDoubleDigit(ManufacturingUtil.getString("WorkCenterUIGeneralPane.WorkerPay"),generalPane.txtWorkerPay,this)){
            return false;
        }
        if(!ClientUtil.isDoubleDigit(ManufacturingUtil.getString("WorkCenterUIGeneralPane.workerQuantity"),generalPane.txtWorkerQty,this)){
            return false;
        }
        if(!ClientUtil.isDoubleDigit(ManufacturingUtil.getString("WorkCenterUIGeneralPane.hoursPerDayWorker"),generalPane.txtHoursPerDayWorker,this)){
            return false;
        }
        if(!ClientUtil.isDoubleDigit(ManufacturingUtil.getString("WorkCenterUIGeneralPane.WorkerPerformance"),generalPane.txtWorkerPerformance,this)){
            return false;
        }


		// Takes the integer part of the hours text. "7.5" gives "7", ".5" gives "0" and "12" stays
		// "12".
		String intDigit;
		if(generalPane.txtHoursPerDayWorker.getText().indexOf('.') >0)
		{
			intDigit = generalPane.txtHoursPerDayWorker.getText().trim().substring(0,generalPane.txtHoursPerDayWorker.getText().trim().indexOf('.'));
		}
		else if (generalPane.txtHoursPerDayWorker.getText().indexOf('.') ==0){
			intDigit = "0";
		}
		else {
			intDigit = generalPane.txtHoursPerDayWorker.getText();
		}
		// matches() must cover the whole string, so integer parts 0 to 23 pass and "24" is
		// rejected. On rejection the message is shown and focus goes back to the field.
		if(!intDigit.matches("[0-9]||([1][0-9])||([2][0-3])")){
            CommonUI.showMessage(this,ManufacturingUtil.getString("WorkCenterEditUI.Hourslesshan24"));
			generalPane.txtHoursPerDayWorker.requestFocus();
			return false;
		}

		// The same integer-part extraction and 0–23 check, applied here to machine hours per day.
		if(generalPane.txtHoursPerDayMachine.getText().indexOf('.') >0)
		{
			intDigit = generalPane.txtHoursPerDayMachine.getText().trim().substring(0,generalPane.txtHoursPerDayMachine.getText().trim().indexOf('.'));
		}
		else if (generalPane.txtHoursPerDayMachine.getText().indexOf('.') ==0){
			intDigit = "0";
		}
		else {
			intDigit = generalPane.txtHoursPerDayMachine.getText();
		}
		if(!intDigit.matches("[0-9]||([1][0-9])||([2][0-3])"))
		{
            CommonUI.showMessage(this,ManufacturingUtil.getString("WorkCenterEditUI.Hourslesshan24"));
			generalPane.txtHoursPerDayMachine.requestFocus();
			return false;
		}

        if(!ClientUtil.isDoubleDigit(ManufacturingUtil.getString("WorkCenterEditUI.PerWeek"),generalPane.txtPerWeek,this)){
            return false;
        }

		// The department is looked up only when one was entered. A blank department skips the
		// check.
		if(!generalPane.txtDepartment.getText().isEmpty() && !CVAddressActionManager.isAddressExistent(this,generalPane.txtDepartment.getTxtTextField(), Constant.CVAddressType.DEPARTMENT)) {
			return false;
		}

		ClientUtil.trimWindowTextFields(generalPane);

		// Saving needs a cost center to be selected; without one the form is rejected before the
		// VO is touched.
		if(generalPane.txtCU.getSelectedCompanyUnitVO() == null) {
			CommonUI.showInputRequied(generalPane.txtCU, ManufacturingUtil.getString("MPurchasingHomePageByDateSearchPane.CompanyUnit"));
			return false;
		}

		vo.setDaysPerWeek(new BigDecimal(ClientUtil.getStringNumber(generalPane.txtPerWeek.getText())));

		vo.setDepartment(generalPane.txtDepartment.getText());
		vo.setDescription(generalPane.txtDescription.getText());
		vo.setCostCenter(generalPane.txtCU.getSelectedCompanyUnitVO().getId());
		vo.setWorkCenterType((String) generalPane.cbWorkCenterType.getSelectedItem());
		// Each of these fields already passed its numeric check above before it is turned into a
		// BigDecimal.
		vo.setMachinePay(new BigDecimal(ClientUtil.getStringNumber(generalPane.txtMachinePay.getText())));
		vo.setMachineQty(new BigDecimal(ClientUtil.getStringNumber(generalPane.txtMachineQty.getText())));
		vo.setMachineHoursPerDay(new BigDecimal(ClientUtil.getStringNumber(generalPane.txtHoursPerDayMachine.getText())));
		vo.setMachinePerformance(new BigDecimal(ClientUtil.getStringNumber(generalPane.txtMachinePerformance.getText())));
		vo.setWorkerPay(new BigDecimal(ClientUtil.getStringNumber(generalPane.txtWorkerPay.getText())));
		vo.setWorkerQty(new BigDecimal(ClientUtil.getStringNumber(generalPane.txtWorkerQty.getText())));
		vo.setWorkerHoursPerDay(new BigDecimal(ClientUtil.getStringNumber(generalPane.txtHoursPerDayWorker.getText())));
		vo.setWorkerPerformance(new BigDecimal(ClientUtil.getStringNumber(generalPane.txtWorkerPerformance.getText())));
		vo.setDaysPerWeek(new BigDecimal(ClientUtil.getStringNumber(generalPane.txtPerWeek.getText())));
		vo.setWorkCenterGroupId(generalPane.txtGroup.getText());
		// Replaces the VO's vendors with the table's current rows, so rows added or deleted with
		// the buttons are saved here.
		vo.setWorkCenterVendors(table.getAllObject());
		vo.setEquipmentID(generalPane.txtEditEquipmentID.getText());
        //根据是否为group 保存表格中的item
        if (generalPane.cbGroup.isSelected()) {
            vo.setWorkCenterItems(itemsPane.itemsTable.getAllObject());
        } else {
            // A non-group work center is saved with an empty item set, which clears any items it
            // had before.
            vo.setWorkCenterItems(new HashSet<>());
        }
		return true;

	}

	/**
	 * A null VO leaves the form as it was. A non-null VO builds a new items pane and places it at
	 * the bottom of the center panel.
	 */
	public void setVO(WorkCenterVO vo) {
		this.vo = vo;

		if(vo!=null){
            itemsPane = new UWWorkCenterItemsPane(vo);
            centerPane.add(itemsPane, BorderLayout.SOUTH);
			generalPane.txtID.setText(vo.getWorkCenterId());
			generalPane.txtDepartment.setText(vo.getDepartment());
			generalPane.txtDescription.setText(vo.getDescription());
			generalPane.txtGroup.setText(vo.getWorkCenterGroupId());
			generalPane.txtPerWeek.setText(ClientUtil.getNumberString(vo.getDaysPerWeek()));
			generalPane.txtCU.setSelectedCompanyUnitID(vo.getCostCenter());
			generalPane.cbWorkCenterType.setSelectedItem(vo.getWorkCenterType());
			generalPane.txtMachineQty.setText(String.valueOf(vo.getMachineQty()));
			generalPane.txtMachinePerformance.setText(String.valueOf(vo.getMachinePerformance()));
			generalPane.txtHoursPerDayMachine.setText(String.valueOf(vo.getMachineHoursPerDay()));
			generalPane.txtMachinePay.setText(String.valueOf(vo.getMachinePay()));
			generalPane.txtWorkerQty.setText(String.valueOf(vo.getWorkerQty()));
			generalPane.txtWorkerPerformance.setText(String.valueOf(vo.getWorkerPerformance()));
			generalPane.txtHoursPerDayWorker.setText(String.valueOf(vo.getWorkerHoursPerDay()));
			generalPane.txtWorkerPay.setText(String.valueOf(vo.getWorkerPay()));
			// Weekly hours are hours per day times days per week. For example, 8 machine hours and
			// 5 days show 40 in the machine weekly field.
			float tempValue = 0;
			tempValue = (Float.valueOf(String.valueOf(vo.getMachineHoursPerDay()))*Float.valueOf(String.valueOf(vo.getDaysPerWeek())));
			generalPane.txtHoursPerWeekMachine.setText(ClientUtil.getStringNumber(String.valueOf(tempValue)));
			tempValue = (Float.valueOf(String.valueOf(vo.getWorkerHoursPerDay()))*Float.valueOf(String.valueOf(vo.getDaysPerWeek())));
			generalPane.txtHoursPerWeek.setText(ClientUtil.getStringNumber(String.valueOf(tempValue)));
			generalPane.txtEditEquipmentID.setText(vo.getEquipmentID());
			if(vo.getEquipment() != null){
				generalPane.txtEquipmentDescription.setText(vo.getEquipment().getDescription());
			}
            // Ticking the group checkbox locks the equipment ID field and shows the items pane.
            // Clearing it reverses both.
            generalPane.cbGroup.addItemListener(new ItemListener() {
                @Override
                public void itemStateChanged(ItemEvent e) {
                    boolean group = generalPane.cbGroup.isSelected();
                    generalPane.txtEditEquipmentID.setEditable(!group);
                    itemsPane.setVisible(group);
                }
            });
            // A work center counts as a group when its group flag is non-null and non-empty.
            boolean group = vo.getWorkCenterGroupFlag() != null
                    && !"".equalsIgnoreCase(vo.getWorkCenterGroupFlag());
            itemsPane.setVisible(group);
            generalPane.cbGroup.setSelected(group);
            // A work center that already belongs to a group cannot itself become a group. The
            // checkbox is cleared and disabled, and the items pane is hidden.
            if(vo.getWorkCenterGroupId() != null && !"".equalsIgnoreCase(vo.getWorkCenterGroupId())){
                generalPane.cbGroup.setEnabled(false);
                generalPane.cbGroup.setSelected(false);
                itemsPane.setVisible(false);
            }
			table.installTableData(vo.getWorkCenterVendors());

		}

	}

	public void btnRemove_actionPerformed(ActionEvent e) {
		table.deleteSelectedRow();

	}

	/**
	 * Asks for a vendor ID and upper-cases it, so "abc" becomes "ABC". It stops on cancel or blank
	 * input. It refuses an ID already in the pk.vendorId column, and otherwise adds a row with the
	 * vendor's looked-up name.
	 */
	public void btnAdd_actionPerformed(ActionEvent e) {
        AddressBrowserPickPane addressBrowser = new AddressBrowserPickPane(Constant.CVAddressType.VENDOR);
		int result = CommonUI.getInputValue(this,EngineeringUtil.getString("PartVendorEditUI.PleaseinputvendorID"),addressBrowser);
		if (result != JOptionPane.OK_OPTION){
			return;
		}
		String vendorID = addressBrowser.getText().toUpperCase();
		if (vendorID == null || vendorID.trim().equals("")) {
			return;
		}

        if (table.isValueExist("pk.vendorId", vendorID)) {
            CommonUI.showMessage(this, ManufacturingUtil.getString("WorkCenterEditUI.DuplicateVendorID") + vendorID
					+ "\"");
			return;
		}
		WorkCenterVendorVO wcVendor = new WorkCenterVendorVO();
		// The new row's key uses the current VO's work center ID, so setVO must have run before
		// this button is used.
		wcVendor.setPk(new WorkCenterVendorPK(vo.getWorkCenterId(),vendorID));
        String name = CVAddressActionManager.getCustomerVendorAddressInfoVO(vendorID).getName();
		wcVendor.setVendorName(name);
		table.addElement(wcVendor);
	}

	@Override
	public void afterActive() {
	}

	@Override
	public boolean beforeFinish() {
		return true;
	}

	/**
	 * Leaving the step validates the form and commits it to the VO. Leaving is blocked whenever
	 * confirmAction returns false.
	 */
	@Override
	public boolean beforeLeave() {
		return confirmAction();
	}

	@Override
	public void doHelp() {
	}

	@Override
	public boolean isCancelable() {
		return true;
	}

	@Override
	public boolean isFinishable() {
		return true;
	}

}
