/*
 * Dialog pane for creating a work center from a number and a description, both marked required.
 * add trims the fields, validates them, sends a new VO to the server as a non-group work center
 * and keeps the returned VO. getFollowingUI then opens the update wizard for that work center, so
 * it needs a prior add that returned true.
 */
package bb.gui.man.workcenter;

import bb.common.WorkCenterVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.base.AddActionPane;
import bb.gui.base.ClientUI;
import bb.gui.man.ManufacturingUtil;
import bb.gui.server.ManServerActionManager;
import bb.gui.swing.TableLayout;

import java.awt.Dimension;

import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

public class WorkCenterAddPane extends AddActionPane {
	JTextField txtWCNumber = new JTextField();
	JTextArea txtDescription = new JTextArea();
	WorkCenterVO wc;

	public WorkCenterAddPane() {
		init();
	}

	private void init() {
		setLayout(new TableLayout(5, 3, true));
		txtWCNumber.setPreferredSize(new Dimension(180, 22));

		txtDescription.setRows(3);
		txtDescription.setLineWrap(true);
		txtDescription.setWrapStyleWord(true);
		add(
				new JLabel(
						ClientUtil
								.getRequisiteLabelString(ManufacturingUtil
										.getString("WorkCenterAddPane.WCNumber"))),
				null);
		add(txtWCNumber, null);
		add(
				new JLabel(
						ClientUtil
								.getRequisiteLabelString(ManufacturingUtil
										.getString("WorkCenterAddPane.Description"))),
				null);
		add(new JScrollPane(txtDescription), null);
	}

	public boolean add() throws Exception {
		// Trimming first means a number made only of spaces becomes empty and fails the checks
		// below.
		ClientUtil.trimWindowTextFields(this);
		String wcNumber = txtWCNumber.getText();
		String description = txtDescription.getText();
		if (ClientUtil.isNullString(ManufacturingUtil
				.getString("WorkCenterAddPane.WCNumber"), txtWCNumber, this)) {
			return false;
		}
		if (ClientUtil.isNullString(ManufacturingUtil
				.getString("WorkCenterAddPane.Description"),
				txtDescription, this)) {
			return false;
		}

		if (wcNumber.equals("")) {
			CommonUI.showMessage(this, ManufacturingUtil
					.getString("WorkCenterAddPane.MissingWCMessage"));
			txtWCNumber.requestFocus();
			return false;
		}

		WorkCenterVO vo = new WorkCenterVO();
		vo.setWorkCenterId(wcNumber);
		vo.setDescription(description);
		// add work center as work center item level
		vo.setWorkCenterGroupFlag("");
		// wc holds the VO returned by the server, whose id getFollowingUI uses to open the update
		// wizard.
		wc = ManServerActionManager.getInstance().addWorkCenter(vo);

		return true;
	}

	public ClientUI getFollowingUI() throws Exception {
		return WorkCenterActionManager.createUpdateUI(this,
				wc.getWorkCenterId());
	}

	public JTextField getTxtWCNumber() {
		return txtWCNumber;
	}
}
