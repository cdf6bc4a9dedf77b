/*
 * Supplies a picker window with paged rows of notice users and their employee data. One combo
 * chooses whether the typed input is matched as a user name or as a system user name, and a group
 * combo narrows the results to one user group. setupComponent places both combos into this
 * target's input pane inside the PickerUI, and any change restarts paging and reloads the rows.
 * Rows are returned unchanged as the selection result.
 */
package bb.gui.message.notice;

import bb.common.NoticeUserEmployeeListResult;
import bb.common.UserGroupVO;
import bb.gui.base.UserGroupComboBox;
import bb.gui.message.MessageUtil;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.swing.picker.PickerTarget;
import bb.gui.swing.picker.PickerUI;
import bb.gui.swing.renderer.UserTypeRenderer;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Collection;

import javax.swing.JComboBox;
import javax.swing.JPanel;

import twaver.ElementAttribute;

public class ReceiverTarget implements PickerTarget {
	public static final String TYPE_USER_NAME = MessageUtil.getString("ReceiverTarget.UserName");
	public static final String TYPE_SYSTEM_USER_NAME = MessageUtil.getString("ReceiverTarget.SystemUserName");
	/**
	 * The items are the two label constants, and getObjects and getObjectsCount compare the
	 * selected item with TYPE_USER_NAME using equals.
	 */
	private JComboBox cbInputType = new JComboBox(new Object[] { TYPE_USER_NAME, TYPE_SYSTEM_USER_NAME });
	private UserGroupComboBox cbGroup = new UserGroupComboBox();

	public ReceiverTarget() {
		this(TYPE_USER_NAME);
	}

	public ReceiverTarget(String inputType) {
		// A non-editable JComboBox ignores a value that is not among its items, so an unknown
		// inputType leaves the first item, the user-name mode, selected.
		cbInputType.setSelectedItem(inputType);
	}

	private String getUserInputType() {
		return cbInputType.getSelectedItem().toString();
	}

	private String getUserGroup() {
		UserGroupVO vo = (UserGroupVO) cbGroup.getSelectedItem();
		if (vo == null) {
			// With no group selected, an empty id is sent to the server as the group filter.
			return "";
		}
		return vo.getId();

	}

	/**
	 * Searches by user name or by system user name, depending on the selected input type.
	 */
	@SuppressWarnings("unchecked")
	public Collection getObjects(String input, int pageCount, int pageSize) throws Exception {
		if (getUserInputType().equals(TYPE_USER_NAME)) {
			// The start row is pageCount times pageSize, so page 2 of size 20 starts at row 40.
			// The input goes into the first filter slot here and into the second slot in the other
			// branch.
			return CompanySettingServerActionManager.getInstance().findNoticeUserEmployee(input, "", getUserGroup(), pageCount * pageSize, pageSize);
		} else {
			return CompanySettingServerActionManager.getInstance().findNoticeUserEmployee("", input, getUserGroup(), pageCount * pageSize, pageSize);
		}
	}

	public int getObjectsCount(String input) throws Exception {
		if (getUserInputType().equals(TYPE_USER_NAME)) {
			// The count uses the same slot placement and group as getObjects, so totals match the
			// pages that are shown.
			return CompanySettingServerActionManager.getInstance().getNoticeUserEmployeeCount(input, "", getUserGroup());
		} else {
			return CompanySettingServerActionManager.getInstance().getNoticeUserEmployeeCount("", input, getUserGroup());
		}
	}

	public String getWindowTitle() {
		return MessageUtil.getString("ReceiverTarget.ReturnText");
	}

	public ArrayList<ElementAttribute> getColumns() {
		ArrayList<ElementAttribute> columns = new ArrayList<ElementAttribute>();
		columns.add(PickerUI.createColumn("bb2.userName", MessageUtil.getString("ReceiverTarget.UserName"), false));
		columns.add(PickerUI.createColumn("bb2.systemUserName", MessageUtil.getString("ReceiverTarget.SystemUserName"), false));
		ElementAttribute attribute = PickerUI.createColumn("bb2.type", MessageUtil.getString("ReceiverTarget.Type"), false);
		attribute.setRendererClass(UserTypeRenderer.class.getName());
		columns.add(PickerUI.createColumn("bb2.fullName", MessageUtil.getString("ReceiverTarget.FullName"), false));
		columns.add(PickerUI.createColumn("bb2.department", MessageUtil.getString("ReceiverTarget.Department"), false));
		columns.add(PickerUI.createColumn("bb2.mobile", MessageUtil.getString("ReceiverTarget.Mobile"), false));
		columns.add(PickerUI.createColumn("bb2.email", MessageUtil.getString("ReceiverTarget.EMail"), false));
		return columns;
	}

	public Object getResult(Object selectedObject) {
		// The cast throws ClassCastException for any row that is not a
		// NoticeUserEmployeeListResult.
		NoticeUserEmployeeListResult user = (NoticeUserEmployeeListResult) selectedObject;
		return user;
	}

	public void setupComponent(final PickerUI ui) {

		JPanel pane = new JPanel(new BorderLayout());
		pane.add(cbInputType);
		pane.add(cbGroup, BorderLayout.EAST);
		// The map lookup finds the picker pane that belongs to this target, and the combos are
		// docked at the east side of its input area.
		ui.getMap().get(this).getInputPane().add(pane, BorderLayout.EAST);

		cbInputType.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// The page count is reset before updateData, so a changed mode or group is loaded
				// from the first page.
				ui.getMap().get(ReceiverTarget.this).resetPageCount();
				ui.getMap().get(ReceiverTarget.this).updateData();
			}
		});
		cbGroup.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				ui.getMap().get(ReceiverTarget.this).resetPageCount();
				ui.getMap().get(ReceiverTarget.this).updateData();
			}
		});
	}

}
