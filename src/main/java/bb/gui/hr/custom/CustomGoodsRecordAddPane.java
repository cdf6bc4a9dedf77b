/*
 * Collects an employee id and a goods-breed id, checks them, and creates a goods record on the
 * server stamped with the current date. add runs the checks in order and stops at the first
 * failure, showing a message and returning false. On success it keeps the server's returned record
 * so getFollowingUI can open that record's update wizard next.
 */
package bb.gui.hr.custom;

import bb.common.CustomGoodsRecordVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.base.AddActionPane;
import bb.gui.base.ClientUI;
import bb.gui.hr.HumanResourceUtil;
import bb.gui.server.HRServerActionManager;
import bb.gui.swing.TableLayout;

import java.util.Date;

import javax.swing.JLabel;

public class CustomGoodsRecordAddPane extends AddActionPane {
	/**
	 * Null until add succeeds; then holds the server's returned copy, whose ii getFollowingUI
	 * needs.
	 */
	CustomGoodsRecordVO vo = null;
	private CustomEmployeePickPane txtEmployeeId = new CustomEmployeePickPane();
	private CustomGoodsBreedPickPane txtGoodsId = new CustomGoodsBreedPickPane();

	public CustomGoodsRecordAddPane() {
		this.setLayout(new TableLayout(5, 5));
		this.add(new JLabel(ClientUtil
				.getRequisiteLabelString(HumanResourceUtil.getString("CustomGoodsRecordAddPane.EmployeeId"))));
		this.add(txtEmployeeId);
		this.add(new JLabel(ClientUtil
				.getRequisiteLabelString(HumanResourceUtil.getString("CustomGoodsRecordAddPane.GoodsId"))));
		this.add(txtGoodsId);
	}

	public boolean add() throws Exception {
		// Empty fields are rejected before any server call, and the employee is checked before the
		// goods breed, so only the first problem is reported.
		if (ClientUtil.isNullString(HumanResourceUtil
				.getString("CustomGoodsRecordAddPane.EmployeeId"),
				txtEmployeeId.getTextField(), this)) {
			return false;
		} else if (ClientUtil.isNullString(HumanResourceUtil
				.getString("CustomGoodsRecordAddPane.GoodsId"), txtGoodsId
				.getTextField(), this)) {
			return false;
		} else if (!HRServerActionManager.getInstance().isCustomEmployeeExist(
				txtEmployeeId.getText())) {
			CommonUI.showNotExist(this, HumanResourceUtil
					.getString("CustomGoodsRecordAddPane.EmployeeId"));
			return false;
		} else if (!HRServerActionManager.getInstance().isCustomGoodsBreedExist(
				txtGoodsId.getText())) {
			CommonUI.showNotExist(this, HumanResourceUtil
					.getString("CustomGoodsRecordAddPane.GoodsId"));
			return false;
		}

		vo = new CustomGoodsRecordVO();
		vo.setEmployeeId(txtEmployeeId.getText());
		vo.setGoodsId(txtGoodsId.getText());
		
		// The put date is the client's current time at submission, not a user input.
		vo.setPutDate(new Date());
		// Replaces the local object with what the server returns, which getFollowingUI then reads
		// the ii from.
		vo = HRServerActionManager.getInstance().addCustomGoodsRecord(vo);
		return true;
	}

	public ClientUI getFollowingUI() throws Exception {
		if (vo != null) {
			// Opens the update wizard for the record just added, parented to this pane.
			return CustomGoodsRecordActionManager.createUpdateUI(this, vo.getIi());
		}
		// There is no follow-up window when add never succeeded.
		return null;
	}

	public static String getTitle() {
		return HumanResourceUtil
				.getString("CustomGoodsRecordAddPane.2AddCustomGoodsRecord");
	}
}
