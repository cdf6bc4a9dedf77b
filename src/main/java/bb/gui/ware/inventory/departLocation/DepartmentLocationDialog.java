/*
 * Modal dialog that adds or edits a department location used for backflush. When the company uses
 * branch warehouses, a stored location is the warehouse prefix, the company split character and
 * the location text joined together. setVO splits it into the combo box and text field, and
 * okAction joins them again. In add mode an id is required and a new value object is built. In
 * edit mode the id field is locked and the object passed to setVO is updated. On success the
 * dialog closes and clicks the parent's refresh button.
 */
package bb.gui.ware.inventory.departLocation;

import bb.common.Constant;
import bb.common.DepartmentLocationForBackflushVO;
import bb.common.WarehouseVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.eng.EngineeringUtil;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.AddressBrowserPickPane;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.TableLayout;
import bb.gui.ware.WareHouseUtil;
import bb.gui.ware.warehouse.brwhs.WarehouseComboBox;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class DepartmentLocationDialog extends JDialog
{
	private ButtonPane buttonPane = ButtonPaneFactory
			.createButtonPane("help|okWithoutClose,addCancel");
	private boolean isEdit = false;
	private DepartmentLocationForBackflushVO vo = null;
	private WarehouseComboBox txtWarehouse = new WarehouseComboBox();
	private JTextField txtLocation = new JTextField();
	/**
	 * The id picker offers vendor and department addresses.
	 */
	private AddressBrowserPickPane txtID = new AddressBrowserPickPane(new String[]
	{ Constant.CVAddressType.VENDOR, Constant.CVAddressType.DEPARTMENT });
	/**
	 * Read from the server once, when the dialog is created; it decides which fields are laid out
	 * and whether locations are split and joined.
	 */
	private boolean isUseBranchWarehouse = CompanySettingServerActionManager
			.getInstance().isUseBranchWarehouse();
	private DepartmentLocationUI parent = null;

	/**
	 * isEdit is assigned before init because init uses it to lock the id field and choose its
	 * label.
	 */
	public DepartmentLocationDialog(boolean isEdit, DepartmentLocationUI parent)
	{
		super(ClientUtil.getWindowForComponent(parent));
		this.parent = parent;
		this.isEdit = isEdit;
		init();
		setTitle(WareHouseUtil.getString("DepartmentLocationDialog.Title"));
		setModal(true);
		setSize(350, 300);
		ClientUtil.setupWindow(this);
	}

	private void init()
	{
		JPanel mainPane = new JPanel(new TableLayout(5, 5));
		mainPane.setBorder(BorderFactory.createEmptyBorder(5, 10, 0, 10));
		if (isUseBranchWarehouse)
		{
			mainPane.add(new JLabel(ClientUtil
					.getRequisiteLabelString(EngineeringUtil
							.getString("UpdatePartOnHandUI.WareHouse"))));
			mainPane.add(txtWarehouse);
		}

		// In edit mode the id is locked and its label drops the required mark, because okAction
		// keeps the id from the object given to setVO.
		txtID.setEditable(!isEdit);

		mainPane.add(new JLabel(ClientUtil
				.getRequisiteLabelString(EngineeringUtil
						.getString("UpdatePartOnHandUI.Location"))));
		mainPane.add(txtLocation);

		String deparemtnLable = isEdit ? WareHouseUtil
				.getString("DepartmentLocationPane.Department") : ClientUtil
				.getRequisiteLabelString(WareHouseUtil
						.getString("DepartmentLocationPane.Department"));

		mainPane.add(new JLabel(deparemtnLable));
		mainPane.add(txtID);
		setLayout(new BorderLayout());
		add(mainPane, BorderLayout.CENTER);
		add(buttonPane, BorderLayout.SOUTH);

		buttonPane.getOkButton().addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				okAction();
			}
		});

	}

	/**
	 * Example with split character '-' and location 'A-B12': the combo selects 'A' and the field
	 * shows 'B12'. The cut is at the first split character, so any later ones stay in the location
	 * text. A location without the split character is shown whole, and a null vo leaves the dialog
	 * empty.
	 */
	public void setVO(DepartmentLocationForBackflushVO vo)
	{
		if (vo != null)
		{
			this.vo = vo;
			String location = vo.getLocation();

			if (isUseBranchWarehouse)
			{
				String splitChar = CompanySettingsUtil
						.getWarehouseLocationSplitChar();
				if (location.indexOf(splitChar) >= 0)
				{
					String warehouse = location.substring(0, location
							.indexOf(splitChar));
					// Strip the prefix and split character literally.
					location = location.substring(warehouse.length()
							+ splitChar.length());
					txtWarehouse.setSelectedItem(warehouse);
				}
			}

			txtLocation.setText(location);
			txtID.setText(vo.getId());
		}
	}

	/**
	 * Checks the fields in order and returns at the first failing check, leaving the dialog open.
	 * With branch warehouses the location starts as prefix plus split character; for example 'A'
	 * and '-' followed by 'B12' gives 'A-B12'.
	 */
	private void okAction()
	{
		String location = "";

		if (isUseBranchWarehouse)
		{
			WarehouseVO warehouseVO = txtWarehouse.getSelectedWarehouse();
			if (warehouseVO == null
					|| ClientUtil
							.isNullObject(warehouseVO.getWarehousePrefix()))
			{
				CommonUI
						.showMessage(this, EngineeringUtil
								.getString("UpdatePartOnHandUI.WarehouseRequired"));
				txtWarehouse.requestFocus();
				return;
			}
			location = warehouseVO.getWarehousePrefix()
					+ CompanySettingsUtil.getWarehouseLocationSplitChar();
		}

		if (ClientUtil.isNullString(EngineeringUtil
				.getString("UpdatePartOnHandUI.Location"), txtLocation, parent))
			return;
		location += txtLocation.getText();

		if (!isEdit)
		{
			if (ClientUtil
					.isNullString(WareHouseUtil
							.getString("DepartmentLocationPane.Department"),
							txtID.getTextField(), parent))
				return;
			// Add mode builds a fresh object. Edit mode reuses the one given to setVO, so setVO
			// must have been called first.
			vo = new DepartmentLocationForBackflushVO();
			vo.setId(txtID.getText());
		}
		vo.setLocation(location);

		try
		{
			if (!isEdit)
				WarehouseServerActionManager.getInstance()
						.addDepartmentLocationForBackflush(vo);
			else
				WarehouseServerActionManager.getInstance()
						.updateDepartmentLocationForBackflush(vo);

			// The dialog is disposed before the parent refreshes. On a server error neither step
			// happens, so the user can retry.
			dispose();
			parent.windowButtonPane.getRefreshButton().doClick();

		} catch (ServerActionException e)
		{
			ClientUtil.showException(e);
		}

	}
}
