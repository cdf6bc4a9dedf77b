/*
 * A wizard step for one goods record: an employee id, a goods id and a put date. On leaving,
 * beforeLeave checks that both ids are filled in, asks the server that each one exists, and only
 * then writes all three values into the record passed to the constructor. Any failed check shows a
 * message, focuses the offending field where one applies, and keeps the user on the step.
 */
package bb.gui.hr.custom;

import bb.common.CustomGoodsRecordVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.hr.HumanResourceUtil;
import bb.gui.server.HRServerActionManager;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.TableLayout;
import bb.gui.swing.UpdateStep;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class UWCustomGoodsRecordPane extends JPanel implements UpdateStep {
	CustomGoodsRecordVO vo = null;
	// UI Component
	private JTextField txtEmployeeId = new JTextField();
	private JTextField txtGoodsId = new JTextField();
	private JDatePicker txtPutDate = new JDatePicker();

	public UWCustomGoodsRecordPane(CustomGoodsRecordVO vo) {

		this.setLayout(new TableLayout(5, 5));

		// The two ids get labels built through getRequisiteLabelString, matching the blank checks
		// in beforeLeave; the put date label does not, and the date is never checked.
		add(new JLabel(ClientUtil.getRequisiteLabelString(HumanResourceUtil.getString("UWCustomGoodsRecordPane.EmployeeId"))));
		add(txtEmployeeId);

		add(new JLabel(ClientUtil.getRequisiteLabelString(HumanResourceUtil.getString("UWCustomGoodsRecordPane.GoodsId"))));
		add(txtGoodsId);

		add(new JLabel(HumanResourceUtil.getString("UWCustomGoodsRecordPane.PutDate")));
		add(txtPutDate);

		if (vo != null) {
			this.vo = vo;
			txtEmployeeId.setText(vo.getEmployeeId());
			txtGoodsId.setText(vo.getGoodsId());
			txtPutDate.setSelectedDate(vo.getPutDate());

		}
	}

	@Override
	public void afterActive() {

	}

	@Override
	public boolean beforeFinish() {

		return true;
	}

	@Override
	public boolean beforeLeave() {
		try {
			String employeeId = txtEmployeeId.getText();
			String goodsId = txtGoodsId.getText();
			// The checks run in order, employee id then goods id, so only the first empty field is
			// reported.
			if (ClientUtil.isNullString(HumanResourceUtil.getString("UWCustomGoodsRecordPane.EmployeeId"),
					txtEmployeeId, this)) {
				return false;
			} else if (ClientUtil.isNullString(HumanResourceUtil.getString("UWCustomGoodsRecordPane.GoodsId"),
					txtGoodsId, this)) {
				return false;
			}

			// Each existence check is a separate server call, made only after both blank checks
			// pass.
			boolean b = HRServerActionManager.getInstance().isCustomEmployeeExist(employeeId);
			if (!b) {
				CommonUI.showNotExist(this, HumanResourceUtil.getString("UWCustomGoodsRecordPane.EmployeeId"));
				txtEmployeeId.requestFocus();
				return false;

			}

			b = HRServerActionManager.getInstance().isCustomGoodsBreedExist(goodsId);
			if (!b) {
				CommonUI.showNotExist(this, HumanResourceUtil.getString("UWCustomGoodsRecordPane.GoodsId"));
				txtGoodsId.requestFocus();
				return false;
			}

			// The record is written only after every check passes, so a rejected step leaves it
			// unchanged.
			if (vo != null) {
				vo.setEmployeeId(txtEmployeeId.getText());
				vo.setGoodsId(txtGoodsId.getText());
				vo.setPutDate(txtPutDate.getDate());

			}
			return true;
		} catch (Exception e) {
			ClientUtil.showException(e);
			return false;
		}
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
