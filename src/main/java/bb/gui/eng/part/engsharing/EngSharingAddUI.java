/*
 * Collects a company id, name and validity period for a new engineering-sharing record, checks
 * them and sends them to the server. checkVO trims the fields, validates them and stores the built
 * object. add() then sends that object to the server. getFollowingUI reuses its company id to open
 * the edit wizard, so it depends on add() having run first.
 */
package bb.gui.eng.part.engsharing;

import bb.common.EngineeringSharingVO;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.AddActionPane;
import bb.gui.base.ClientUI;
import bb.gui.eng.EngineeringUtil;
import bb.gui.server.EngServerActionManager;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.TableLayoutEx;

import java.util.Date;

import javax.swing.JLabel;
import javax.swing.JTextField;

public class EngSharingAddUI extends AddActionPane {
	private JTextField txtID = new JTextField();

	private JTextField txtName = new JTextField();

	private JDatePicker txtFrom = new JDatePicker();

	private JDatePicker txtTo = new JDatePicker();

	/**
	 * Set only by a successful checkVO; stays null until then.
	 */
	private EngineeringSharingVO vo = null;

	public EngSharingAddUI() {
		// -2.0 = preferred size, -1.0 = fill
		setLayout(new TableLayoutEx(new double[] { -2.0,
				-1.0 }, new double[] { -2.0,
				-2.0, -2.0,
				-2.0, }, 10, 5));
		// The id and name labels are marked as required; the date labels are not.
		add(new JLabel(ClientUtil
				.getRequisiteLabelString(EngineeringUtil
						.getString("EngSharingAddUI.ID"))), "0,0");
		add(txtID, "1,0");
		add(new JLabel(ClientUtil
				.getRequisiteLabelString(EngineeringUtil
						.getString("EngSharingAddUI.Name"))), "0,1");
		add(txtName, "1,1");
		add(new JLabel(EngineeringUtil.getString("EngSharingAddUI.From")),
				"0,2");
		add(txtFrom, "1,2");
		add(new JLabel(EngineeringUtil.getString("EngSharingAddUI.To")), "0,3");
		add(txtTo, "1,3");
		ClientUtil.setupWindow(this);
	}

	/**
	 * Trims every text field first, so an id or name made only of spaces counts as empty and is
	 * rejected. Date.after is strict, so equal dates pass, while a start date one day after the
	 * end date is rejected.
	 */
	private boolean checkVO() {
		ClientUtil.trimWindowTextFields(this);
		String id = txtID.getText();
		if (id.length() == 0) {
			ClientUtil.showMessage(this, EngineeringUtil
					.getString("EngSharingAddUI.IDNull"));
			return false;
		}
		String name = txtName.getText();
		if (name.length() == 0) {
			ClientUtil.showMessage(this, EngineeringUtil
					.getString("EngSharingAddUI.NameNull"));
			return false;
		}
		Date fromDate = txtFrom.getDate();
		Date toDate = txtTo.getDate();
		if (fromDate.after(toDate)) {
			ClientUtil.showMessage(this, EngineeringUtil
					.getString("EngSharingAddUI.TimeError"));
			return false;
		}
		vo = new EngineeringSharingVO();
		vo.setCompanyId(id);
		vo.setCompanyName(name);
		vo.setValidFrom(fromDate);
		vo.setValidTo(toDate);
		return true;
	}

	/**
	 * Returns false both on failed validation and on a server error; in both cases the message has
	 * already been shown.
	 */
	public boolean add() throws Exception {
		if (checkVO()) {
			try {
				EngServerActionManager.getInstance().addEngineeringSharing(vo);
				return true;
			} catch (ServerActionException e) {
				ClientUtil.showException(e);
				return false;
			}
		} else
			return false;
	}

	/**
	 * Uses the id from the object built in the last successful checkVO, so this must come after
	 * add() has succeeded.
	 */
	public ClientUI getFollowingUI() throws Exception {
		return EngSharingActionManager.createEditUI(this, vo.getCompanyId());
	}
}
