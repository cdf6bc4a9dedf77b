/*
 * Feeds a picker with users, where a combo box decides whether the typed input is matched against
 * the user name or the system user name. getObjects and getObjectsCount send the input as the
 * first or the second filter of the same server query, so pages and totals use the same filter.
 * The page number and size become an offset and a length. setupComponent puts the combo box into
 * this target's input pane in the picker, and each change of choice resets paging and reloads.
 * getResult returns the chosen row unchanged.
 */
package bb.gui.message.notice;

import bb.common.BizBoxUserEmployeeResult;
import bb.gui.message.MessageUtil;
import bb.gui.security.SecurityUtil;
import bb.gui.server.SecurityServerActionManager;
import bb.gui.swing.picker.PickerTarget;
import bb.gui.swing.picker.PickerUI;
import bb.gui.swing.renderer.UserTypeRenderer;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Collection;

import javax.swing.JComboBox;

import twaver.ElementAttribute;

public class UserTarget implements PickerTarget {

	// 通用格式的字符串
	public final String TYPE_USER_NAME = MessageUtil
			.getString("ReceiverTarget.UserName");
	public final String TYPE_SYSTEM_USER_NAME = MessageUtil
			.getString("ReceiverTarget.SystemUserName");

	// 用户输入类型	
	private JComboBox cbInputType = new JComboBox<Object>(new Object[] {
			TYPE_USER_NAME,
			TYPE_SYSTEM_USER_NAME });

	public UserTarget() {
		// Uses the same message key as TYPE_USER_NAME, so the user-name choice starts selected.
		this(MessageUtil.getString("ReceiverTarget.UserName"));
	}

	/**
	 * 设置默认选中的输入类型
	 * 
	 * @param inputType
	 */
	public UserTarget(String inputType) {
		// A non-editable JComboBox ignores a value that is not among its items, so an unknown
		// inputType leaves the first item, the user name, selected.
		cbInputType.setSelectedItem(inputType);
	}


	// 获取取用户输入的类型
	private String getUserInputType() {
		return cbInputType.getSelectedItem().toString();
	}

	@Override
	public Collection getObjects(String input, int pageCount, int pageSize) throws Exception {
		if (getUserInputType().equals(TYPE_USER_NAME)) {
			return SecurityServerActionManager.getInstance().findAllUsersEmployeeInfo(
					input, "", true, pageCount * pageSize, pageSize);
		} else {
			return SecurityServerActionManager.getInstance().findAllUsersEmployeeInfo("", input,
					true, pageCount * pageSize, pageSize);
		}
	}

	@Override
	public int getObjectsCount(String input) throws Exception {
		if (getUserInputType().equals(TYPE_USER_NAME)) {
			return SecurityServerActionManager.getInstance().getAllUsersEmployeeInfoCount(
					input, "", true);
		} else {
			return SecurityServerActionManager.getInstance()
					.getAllUsersEmployeeInfoCount("", input, true);
		}
	}	

	@Override
	public String getWindowTitle() {
		return SecurityUtil.getString("UserTarget.ReturnText");
	}

	@Override
	public ArrayList<ElementAttribute> getColumns() {
		// The type column shows its value through UserTypeRenderer; the other columns use the
		// picker's default rendering.
		ArrayList<ElementAttribute> columns = new ArrayList<ElementAttribute>();
		columns.add(PickerUI.createColumn("bb2.userName", MessageUtil
				.getString("ReceiverTarget.UserName"), false));
		columns.add(PickerUI.createColumn("bb2.systemUserName", MessageUtil
				.getString("ReceiverTarget.SystemUserName"), false));
		ElementAttribute attribute;
		attribute = PickerUI.createColumn("bb2.type", MessageUtil
				.getString("ReceiverTarget.Type"), false);
		attribute.setRendererClass(UserTypeRenderer.class.getName());
		columns.add(attribute);
		columns.add(PickerUI.createColumn("bb2.fullName", MessageUtil
				.getString("UserTarget.FullName"), false));
		columns.add(PickerUI.createColumn("bb2.department", MessageUtil
				.getString("ReceiverTarget.Department"), false));
		columns.add(PickerUI.createColumn("bb2.mobile", MessageUtil
				.getString("ReceiverTarget.Mobile"), false));
		columns.add(PickerUI.createColumn("bb2.email", MessageUtil
				.getString("ReceiverTarget.EMail"), true));

		return columns;
	}

	@Override
	public Object getResult(Object selectedObject) {
		// Any object that is not a BizBoxUserEmployeeResult fails here with a ClassCastException.
		BizBoxUserEmployeeResult user = (BizBoxUserEmployeeResult) selectedObject;		
		return user;
	}
	
	@Override
	public void setupComponent(final PickerUI ui) {
		// Each call adds the combo box and one more listener, so this is meant to run once per
		// picker.
		ui.getMap().get(this).getInputPane().add(cbInputType,
				BorderLayout.EAST);
		cbInputType.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				// The page count is reset before updateData so the reload for the new filter
				// starts from the first page.
				ui.getMap().get(UserTarget.this)
						.resetPageCount();
				ui.getMap().get(UserTarget.this).updateData();
			}
		});
	}
}
