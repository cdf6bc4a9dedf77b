/*
 * Dialog pane that creates a new work center as a copy of an existing one. The constructor shows
 * the source id read-only and prefills its description. add sends the source id, the new number
 * and the edited description to the server's copy call and keeps the resulting VO. getFollowingUI
 * then opens the update wizard for the copy, and only the new number is required.
 */
package bb.gui.man.workcenter;

import bb.common.WC2WCAgent;
import bb.common.WorkCenterVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.base.AddActionPane;
import bb.gui.base.ClientUI;
import bb.gui.man.ManufacturingUtil;
import bb.gui.server.ManServerActionManager;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.TableLayout;

import java.awt.Dimension;

import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

public class WorkCenterCopyPane extends AddActionPane {
	private TableLayout layout = new TableLayout(5, 3, true);
	private DisplayTextField txtOldNumber = new DisplayTextField();
	private JTextField txtWCNumber = new JTextField();
	private JScrollPane jScrollPane1 = new JScrollPane();
	private JTextArea txtDescription = new JTextArea();

	/**
	 * Set by add from the server's copy result and read by getFollowingUI, so it stays null until
	 * add succeeds.
	 */
	WorkCenterVO wc = null;

	public WorkCenterCopyPane(WorkCenterVO wc) {
		// Any exception from init is shown to the user instead of propagating, so the pane may be
		// only partly filled.
		try {
			init(wc);
		} catch (Exception ex) {
			ClientUtil.showException(ex);
		}
	}

	private void init(WorkCenterVO wc) {
		this.setLayout(layout);
		txtWCNumber.setPreferredSize(new Dimension(180, 22));

		txtDescription.setText(wc.getDescription());
		txtDescription.setRows(3);
		txtDescription.setLineWrap(true);
		txtDescription.setWrapStyleWord(true);
		txtOldNumber.setText(wc.getWorkCenterId());
		this.add(new JLabel(ManufacturingUtil
				.getString("WorkCenterCopyPane.OldWCNumber")), null);
		this.add(txtOldNumber, null);
		JLabel lbWCNumber = new JLabel(ManufacturingUtil
				.getString("WorkCenterAddPane.WCNumber"));
		this.add(lbWCNumber, null);
		this.add(txtWCNumber, null);
		this.add(new JLabel(ManufacturingUtil
				.getString("WorkCenterAddPane.Description")), null);
		this.add(jScrollPane1, null);
		jScrollPane1.getViewport().add(txtDescription, null);
		// Only the new-number label gets the required marker, matching add, which checks only that
		// field.
		ClientUtil.setRequisiteLabel(lbWCNumber);
	}

	public boolean add() throws Exception {
		ClientUtil.trimWindowTextFields(this);
		String wcNumber = txtWCNumber.getText();
		if (wcNumber.equals("")) {
			CommonUI.showMessage(this, ManufacturingUtil
					.getString("WorkCenterAddPane.MissingWCMessage"));
			txtWCNumber.requestFocus();
			return false;
		}

		WC2WCAgent agent = new WC2WCAgent();
		// The source id comes from the display field filled in init, so the copy source is fixed
		// when the pane is built.
		agent.setOldWorkCenterId(txtOldNumber.getText());
		agent.setWorkCenterId(wcNumber);
		agent.setDescription(txtDescription.getText());
		wc = ManServerActionManager.getInstance()
				.copyWorkCenterFromWorkCenter(agent);

		return true;
	}

	public ClientUI getFollowingUI() throws Exception {
		return WorkCenterActionManager.createUpdateUI(this,
				wc.getWorkCenterId());
	}
}
