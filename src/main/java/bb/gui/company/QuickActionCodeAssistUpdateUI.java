/*
 * Lets the user change shortcut keys on a copied list of action codes and save them to the server
 * for the current user. A property listener refuses a shortcut that another code already uses by
 * putting the old value back. Saving sends only codes that have a shortcut, then resets the main
 * assist window, shows a fresh one and closes this window.
 */
package bb.gui.company;

import bb.common.OpCodeShortcutPK;
import bb.common.OpCodeShortcutVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.BB2Node;
import bb.gui.base.ClientUI;
import bb.gui.company.QuickActionCodeAssistUI.ActionCode;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.server.SecurityServerActionManager;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.BorderFactory;
import javax.swing.JScrollPane;

import twaver.TWaverUtil;

	public class QuickActionCodeAssistUpdateUI extends ClientUI {
		private ButtonPane buttonPane = ButtonPaneFactory
				.createButtonPane("help|okWithoutClose,addCancel");
		private OperateCodeTable table = null;
		/**
		 * True while the listener handles a change. Any change event raised during that time, such
		 * as one from the reset below, returns at once.
		 */
		private boolean isUpdate = false;

		public QuickActionCodeAssistUpdateUI(ArrayList<ActionCode> actionCodes) {
			this.setLayout(new BorderLayout()); 
			table = new OperateCodeTable();
			this.add(new JScrollPane(table));
			setTitle(CompanySettingsUtil.getString("QuickActionCodeAssistUI.UpdateShortcuts"));
			this.add(buttonPane, BorderLayout.SOUTH);
			buttonPane.setBorder(null);
			this.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));
			this.buttonPane.setBorder(null);
			this.buttonPane.getOkButton().setText(
					CompanySettingsUtil.getString("QuickActionCodeAssistUI.UpdateShortcuts"));
			this.buttonPane.getOkButton().addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					updateShortcuts();
				}
			});
			ClientUtil.setUpdateHighlightBorder(this);
			// The table shows the list the caller passed in; QuickActionCodeAssistUI passes a
			// copy.
			table.installTableData(actionCodes);
			table.getDataBox().addElementPropertyChangeListener(
				new PropertyChangeListener() {
					public void propertyChange(PropertyChangeEvent evt) {
						if (isUpdate)
							return;
						isUpdate = true;
						String name = TWaverUtil.getPropertyName(evt);
						BB2Node node = (BB2Node) evt.getSource();
						// Only the "bb2.shortcut" property is checked; changes to other properties
						// are let through.
						if (name.equals("bb2.shortcut")) {
							String shortcut = evt.getNewValue().toString();
							ActionCode code = (ActionCode) node.getUserObject();
							// hot key 冲突。
							if (checkduplicate(shortcut, code.getId()))
								node.putClientProperty(name, evt.getOldValue());
						}
						isUpdate = false;
					}
				});
		}

		/**
		 * @param shortcut
		 * @param codeId
		 * @return true if duplicate
		 */
		private boolean checkduplicate(String shortcut, String codeId) {
			// A null or empty shortcut never counts as a duplicate, so clearing a key is always
			// allowed.
			if (shortcut == null || "".equals(shortcut))
				return false;
			Iterator<ActionCode> it = table.getAllObjectToList().iterator();
			while (it.hasNext()) {
				ActionCode code = it.next();
				// The row being edited is skipped by id. The first other code with the same
				// shortcut shows a message naming that code and ends the search.
				if (shortcut.equals(code.getShortcut()) && !code.getId().equals(codeId)) {
					CommonUI.showMessage(this, CompanySettingsUtil.
							getString("QuickActionCodeAssistUI.Duplicatewith", code.getId()));
					return true;
				}
			}
			return false;
		}

		/**
		 * Builds one OpCodeShortcutVO for each code that has a shortcut, keyed by user name and
		 * code id, and sends the list with the user name. For example, three codes with one blank
		 * shortcut send two records. On a server error the error is shown and this window stays
		 * open with its edits.
		 */
		private void updateShortcuts() {
			try {
				String userName = SecurityServerActionManager.getInstance()
						.getUserBySelf().getUserName();
				ArrayList<ActionCode> actionCodes = table.getAllObjectToList();
				ArrayList<OpCodeShortcutVO> opCodeShortcuts = new ArrayList<OpCodeShortcutVO>();
				for (Iterator<ActionCode> it = actionCodes.iterator(); it.hasNext();) {
					ActionCode code = it.next();
					if (code.getShortcut() == null || "".equals(code.getShortcut()))
						continue;
					OpCodeShortcutVO vo = new OpCodeShortcutVO();
					vo.setOpCodeShortcutPK(new OpCodeShortcutPK(userName, code.getId()));
					vo.setShortcut(code.getShortcut());
					opCodeShortcuts.add(vo);
				}
				CompanySettingServerActionManager.getInstance()
						.updateOpCodeShortcut(opCodeShortcuts, userName);
				// Clearing first makes getInstance build a new main window that reloads shortcuts
				// from the server, so it shows what was just saved.
				QuickActionCodeAssistUI.clearCache();
				QuickActionCodeAssistUI.getInstance().setVisible();
				dispose();
			} catch (ServerActionException se) {
				ClientUtil.showException(se);
			}
		}
	}
