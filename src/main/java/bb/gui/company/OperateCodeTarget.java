/*
 * Supplies a picker with action codes. It loads the shared code list when that list is empty and
 * builds a module combo box headed by "ALL". Queries filter by id prefix and the chosen module,
 * then return one page of copies. Changing the module restarts paging and reloads the picker data.
 */
package bb.gui.company;

import bb.gui.company.QuickActionCodeAssistUI.ActionCode;
import bb.gui.swing.picker.PickerTarget;
import bb.gui.swing.picker.PickerUI;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import javax.swing.DefaultComboBoxModel;

import twaver.ElementAttribute;
import twaver.swing.TComboBox;

public class OperateCodeTarget implements PickerTarget {

	/**
	 * Holds the same list object as QuickActionCodeAssistUI.actionCodes, not a separate list.
	 */
	private ArrayList<ActionCode> actionCodes = null;

	private TComboBox box = new TComboBox();

	public OperateCodeTarget() {
		// The codes come from XML, then their hot keys from the server, and this happens only when
		// the shared list is still empty.
		if (QuickActionCodeAssistUI.actionCodes.isEmpty()) {
			QuickActionCodeAssistUI.loadActionCodeMapFromXML();
			QuickActionCodeAssistUI.loadHotKeyFromServer();
		}
		actionCodes = QuickActionCodeAssistUI.actionCodes;
		ArrayList<String> modules = new ArrayList<String>();
		// "ALL" is always the first entry and is the sentinel that getFilterdActionCodes treats as
		// "every module".
		modules.add("ALL");
		Iterator<ActionCode> it = actionCodes.iterator();
		while (it.hasNext()) {
			ActionCode code = it.next();
			if (!modules.contains(code.getModule())) {
				modules.add(code.getModule());
			}
		}
		box.setModel(new DefaultComboBoxModel(modules.toArray()));
	}

	@Override
	public ArrayList<ElementAttribute> getColumns() {
		return OperateCodeTable.getAttributes(false);
	}

	@Override
	public Collection getObjects(String input, int pageCount, int pageSize) throws Exception {
		int SIZE = pageSize;
		ArrayList<ActionCode> list = getFilterdActionCodes(input);
		return list.subList(
				pageCount * SIZE,
				(pageCount * SIZE + SIZE > list.size()) ? list.size() : pageCount * SIZE + SIZE);
	}

	@Override
	public int getObjectsCount(String input) throws Exception {
		return getFilterdActionCodes(input).size();
	}

	private ArrayList<ActionCode> getFilterdActionCodes(String input) {
		ArrayList<ActionCode> list = new ArrayList<ActionCode>();
		Iterator<ActionCode> it = actionCodes.iterator();
		while (it.hasNext()) {
			ActionCode code = it.next();
			// Ids are matched against the input upper-cased and lower-cased, so "ab" matches ids
			// starting "AB" or "ab" but not "Ab". An empty input matches every id.
			if ((code.getId().startsWith(input.toUpperCase()) || code.getId().startsWith(input.toLowerCase()))
					&& (box.getSelectedItem().toString().equals("ALL") || code.getModule().equals(box.getSelectedItem().toString()))) {
				// 使用clone一份新的ActionCode对象，对新的ActionCode对象进行修改，否者会修改原来的对象
				ActionCode newCode = new ActionCode();
				newCode.setDescription(code.getDescription());
				newCode.setId(code.getId());
				newCode.setModule(code.getModule());
				newCode.setShortcut(code.getShortcut());
				newCode.setType(code.getType());
				list.add(newCode);
			}
		}
		return list;
	}

	@Override
	public Object getResult(Object selectedObject) {
		if (selectedObject instanceof ActionCode)
			return (ActionCode) selectedObject;
		return null;
	}

	@Override
	public String getWindowTitle() {
		return CompanySettingsUtil.getString("OperateCodeTarget.PickOperateCode");
	}

	@Override
	public void setupComponent(final PickerUI ui) {
		// The box sits on the east side of this target's input pane in the picker, and each change
		// resets the page count before reloading.
		ui.getMap().get(this).getInputPane().add(box, BorderLayout.EAST);
		box.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				ui.getMap().get(OperateCodeTarget.this).resetPageCount();
				ui.getMap().get(OperateCodeTarget.this).updateData();
			}
		});
	}

}
