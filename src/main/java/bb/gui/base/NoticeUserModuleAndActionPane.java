/*
 * A panel pairing a module combo (SO, PO, ECN, NCR) with an action combo whose choices depend on
 * the chosen module. Changing the module replaces the action model. getValue and setValue exchange
 * a ModuleAndActionType, and addActionListener registers the listener on both combos.
 */
package bb.gui.base;

import bb.common.Constant;
import bb.gui.swing.HomePageBrowsePane;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.HashMap;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JPanel;

public class NoticeUserModuleAndActionPane extends JPanel implements HomePageBrowsePane {

	private JComboBox cbModule = new JComboBox();

	private JComboBox cbActionType = new JComboBox();

	/**
	 * Maps each module to its actions; ECN and NCR share the same general action array.
	 */
	private HashMap<String, String[]> map = new HashMap<String, String[]>();

	public NoticeUserModuleAndActionPane() {
		this.setLayout(new BorderLayout());
		this.map.put("SO", Constant.NoticeAction.SO_ACTION);
		this.map.put("PO", Constant.NoticeAction.PO_ACTION);
		this.map.put("ECN",Constant.NoticeAction.GENERAL_ACTION);
		this.map.put("NCR",Constant.NoticeAction.GENERAL_ACTION);
		this.add(this.cbModule, BorderLayout.WEST);
		this.add(this.cbActionType);
		// The modules appear in HashMap key order, not insertion order, and the first key becomes
		// the initial selection.
		this.cbModule.setModel(new DefaultComboBoxModel(this.map.keySet().toArray()));
		this.cbActionType.setModel(new DefaultComboBoxModel(this.map.get(this.cbModule.getSelectedItem().toString())));

		this.cbModule.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				// Each module change installs a new model, which selects the first action, so the
				// previous action choice is lost.
				cbActionType.setModel(new DefaultComboBoxModel(map.get(cbModule.getSelectedItem().toString())));
			}
		});
	}

	public Object getValue() {
		return new ModuleAndActionType(this.getModule(), this.getActionType());
	}

	public void setValue(Object value) {
		// Values of any other type, and null, are ignored.
		if (value != null && value instanceof ModuleAndActionType) {
			final ModuleAndActionType moduleAndActionType = (ModuleAndActionType) value;
			// The module is set first because its listener replaces the action model; setting the
			// action first would be overwritten.
			this.setModule(moduleAndActionType.getModule());
			this.setActionType(moduleAndActionType.getActionType());
		}
	}

	public String getModule() {
		return this.cbModule.getSelectedItem().toString();
	}

	public void setModule(String module) {
		// The combo is not editable, so a module that is not in the list leaves the selection
		// unchanged.
		this.cbModule.setSelectedItem(module);
	}

	public String getActionType() {
		return this.cbActionType.getSelectedItem().toString();
	}

	public void setActionType(String actionType) {
		this.cbActionType.setSelectedItem(actionType);
	}

	public void addActionListener(ActionListener l) {
		this.cbModule.addActionListener(l);
		this.cbActionType.addActionListener(l);
	}
}
