/*
 * Shows and edits the header of a nonproductive picking as a wizard step. Number, dates, origin,
 * last user, approval and address name are display fields, while requester, picking type,
 * department address, status and project can be changed. The constructor lays out two columns,
 * then fills them from the VO and narrows the status choices to those allowed from the current
 * status. beforeLeave checks that an address id and a type are present and that the department
 * address exists, and only then writes the editable values into the VO.
 */
package bb.gui.ware.nonproductivePicking;

import bb.common.Constant;
import bb.common.NonproductivePickingVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.addr.cv.CVAddressActionManager;
import bb.gui.base.GeneralUtil;
import bb.gui.base.ProjectComboBox;
import bb.gui.hr.EmployeeNamePickerPane;
import bb.gui.swing.AddressBrowserAndPickPane;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.GeneralStatusComboBox;
import bb.gui.swing.TableLayout;
import bb.gui.swing.UpdateStep;
import bb.gui.ware.WareHouseUtil;

import java.awt.GridLayout;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class UWNonproductivePickingGeneralPane extends JPanel implements
		UpdateStep {

	private NonproductivePickingVO vo = null;
	private JTextField txtNpNumber = new DisplayTextField();
	private JTextField txtAdate = new DisplayTextField();
	private JTextField txtOrigin = new DisplayTextField();
	private JTextField txtLastUser = new DisplayTextField();
	private JTextField txtLastChangeDate = new DisplayTextField();
	private EmployeeNamePickerPane txtRequester = new EmployeeNamePickerPane();
	/**
	 * Built without needAll, so the list holds only real type names from the server and has no
	 * blank "All" entry.
	 */
	private NonproductivePickingTypeComboBox cbType = new NonproductivePickingTypeComboBox();
	private JTextField txtApprovedBy = new DisplayTextField();
	private JTextField txtApproveDate = new DisplayTextField();
	private AddressBrowserAndPickPane txtId = new AddressBrowserAndPickPane(true,
			Constant.CVAddressType.DEPARTMENT);
	private JTextField txtName = new DisplayTextField();
	/**
	 * Default choices used when no VO is given; setVO replaces this model according to the loaded
	 * status.
	 */
	private GeneralStatusComboBox txtStatus = new GeneralStatusComboBox(new String[] {
		"OPEN", "CLOSED" });
	private ProjectComboBox txtProject = new ProjectComboBox();

	public UWNonproductivePickingGeneralPane(NonproductivePickingVO vo) {

		init();
		setVO(vo);
		ClientUtil.setupWindow(this);
	}

	private void init() {
		JPanel leftPane = new JPanel(new TableLayout());
		leftPane.add(new JLabel(WareHouseUtil
				.getString("UWNonproductivePickingGeneralPane.NPNumber")),
				null);
		leftPane.add(txtNpNumber, null);
		leftPane.add(new JLabel(WareHouseUtil
				.getString("UWNonproductivePickingGeneralPane.Adate")), null);
		leftPane.add(txtAdate, null);
		leftPane.add(new JLabel(WareHouseUtil
				.getString("UWNonproductivePickingGeneralPane.Origin")), null);
		leftPane.add(txtOrigin, null);
		leftPane.add(new JLabel(WareHouseUtil
				.getString("UWReceiverGeneralPane.Requestor")));
		leftPane.add(txtRequester, null);
		leftPane.add(new JLabel(WareHouseUtil
				.getString("UWNonproductivePickingGeneralPane.LastUser")), null);
		leftPane.add(txtLastUser, null);
		leftPane.add(new JLabel(WareHouseUtil
				.getString("UWNonproductivePickingGeneralPane.LastChangeDate")), null);
		leftPane.add(txtLastChangeDate, null);
		leftPane.add(new JLabel(WareHouseUtil
				.getString("UWNonproductivePickingGeneralPane.PickingType")), null);
		leftPane.add(cbType, null);

		JPanel rightPane = new JPanel(new TableLayout());
		rightPane.add(new JLabel(GeneralUtil
				.getString("General.StatusColon")));
		rightPane.add(txtStatus);
		rightPane.add(new JLabel(WareHouseUtil
				.getString("UWNonproductivePickingGeneralPane.ApprovedBy")), null);
		rightPane.add(txtApprovedBy, null);
		rightPane.add(new JLabel(WareHouseUtil
				.getString("UWNonproductivePickingGeneralPane.ApproveDate")), null);
		rightPane.add(txtApproveDate, null);
		rightPane.add(new JLabel(WareHouseUtil
				.getString("UWNonproductivePickingGeneralPane.AddressID")), null);
		rightPane.add(txtId, null);
		rightPane.add(new JLabel(WareHouseUtil
				.getString("UWNonproductivePickingGeneralPane.AddressName")),
				null);
		rightPane.add(txtName, null);
		rightPane.add(new JLabel(WareHouseUtil
				.getString("SwapShipperGeneralPane.Project")));
		rightPane.add(txtProject);

		// One row and two columns: the left and right panels get equal widths with 5-pixel gaps.
		setLayout(new GridLayout(1, 2, 5, 5));
		add(leftPane);
		add(rightPane);
	}

	private void setVO(NonproductivePickingVO vo) {
		if (vo != null) {
			this.vo = vo;
			txtNpNumber.setText(vo.getPickingNumber());
			txtAdate.setText(ClientUtil.getDateLocalString(vo.getAdate()));
			txtOrigin.setText(vo.getOrigin());
			txtRequester.setText(vo.getRequester());
			txtLastUser.setText(vo.getLastUser());
			txtLastChangeDate.setText(ClientUtil.getDateLocalString(vo
					.getLastChangeDate()));
			txtApprovedBy.setText(vo.getApprovedBy());
			// The approval date may be missing, so it is guarded to show empty text; the other two
			// dates are formatted directly.
			txtApproveDate.setText(vo.getApprovedDate() == null ? "" : ClientUtil
					.getDateLocalString(vo.getApprovedDate()));
			// JComboBox leaves an uneditable box's selection unchanged when the item is not in its
			// list, so an unknown type keeps the first type selected.
			cbType.setSelectedItem(vo.getOrderType());
			txtId.setText(vo.getDepartmentId());
			txtName.setText(vo.getAddressInfo().getName());
			// Status choices depend on the current status, which is always listed first: NOT
			// APPROVED offers CANCELLED, CANCELLED offers NOT APPROVED, and OPEN offers CLOSED.
			// Matching ignores case, and any other status falls to the branch below.
			if (vo.getStatus().equalsIgnoreCase("NOT APPROVED")) {
				txtStatus.setModel(new DefaultComboBoxModel(new String[] {
					"NOT APPROVED", "CANCELLED" }));
			} else if (vo.getStatus().equalsIgnoreCase("CANCELLED")) {
				txtStatus.setModel(new DefaultComboBoxModel(new String[] {
					"CANCELLED", "NOT APPROVED" }));				
			} else if (vo.getStatus().equalsIgnoreCase("OPEN")) {
				txtStatus.setModel(new DefaultComboBoxModel(new String[] {
					"OPEN", "CLOSED" }));				
			} else {
				// For any other status, for example CLOSED, the alternative is NOT APPROVED when
				// ClientUtil.isNullObject reports no approval date, and OPEN when a date is
				// present.
				if (ClientUtil.isNullObject(vo.getApprovedDate())) {
					txtStatus.setModel(new DefaultComboBoxModel(new String[] {
						"CLOSED", "NOT APPROVED" }));					
				} else {
					txtStatus.setModel(new DefaultComboBoxModel(new String[] {
						"CLOSED", "OPEN" }));					
				}
			}
			// DefaultComboBoxModel selects its first entry when it is built, and that entry is the
			// current status, so the selection is right even when this exact-match call finds
			// nothing because the case differs.
			txtStatus.setSelectedItem(vo.getStatus());
			txtProject.setSelectedItem(vo.getProject());
		}
	}

	public void afterActive() {
	}

	public boolean beforeFinish() {
		return true;
	}

	public boolean beforeLeave() {
		if (vo != null) {
			String id = txtId.getText();
			Object type = cbType.getSelectedItem();
			// Checks run in order: address id, type, then whether the address exists. The first
			// failure returns false, and none of the fields are written to the VO.
			if (id == null || id.isEmpty()) {
				CommonUI.showInputRequied(txtId, WareHouseUtil.getString("NonproductivePickingAddPane.AddressId"));
				return false;
			}
			if (type == null) {
				CommonUI.showInputRequied(cbType, WareHouseUtil.getString("UWNonproductivePickingGeneralPane.PickingType"));
				return false;
			}
			// Checks the typed id as a DEPARTMENT address, the same type the picker was built
			// with; a false result stops the save.
			if (!CVAddressActionManager.isAddressExistent(this, txtId.getTxtTextField(), Constant.CVAddressType.DEPARTMENT)) {
				return false;
			}				
			// Only the editable fields are copied back; the display fields are never written to
			// the VO.
			vo.setDepartmentId(id);
			vo.setOrderType(type.toString());
			vo.setStatus(txtStatus.getSelectedItem().toString());
			vo.setProject(txtProject.getSelectedItem().toString());
			vo.setRequester(txtRequester.getText().toString());
		}
		return true;
	}

	public void doHelp() {
	}

	public boolean isCancelable() {
		return true;
	}

	public boolean isFinishable() {
		return true;
	}
}
