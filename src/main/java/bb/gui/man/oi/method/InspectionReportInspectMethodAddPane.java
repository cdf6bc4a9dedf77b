/*
 * Dialog pane that creates an inspect method from a single required description. add trims the
 * fields, rejects an empty description, sends a new VO to the server and keeps the VO the server
 * returns. getFollowingUI uses that VO's ii to open the update wizard, or returns null if add
 * never succeeded.
 */
package bb.gui.man.oi.method;

import bb.common.InspectionReportInspectMethodVO;
import bb.gui.ClientUtil;
import bb.gui.base.AddActionPane;
import bb.gui.base.ClientUI;
import bb.gui.man.ManufacturingUtil;
import bb.gui.server.ManServerActionManager;
import bb.gui.swing.TableLayout;

import javax.swing.JLabel;
import javax.swing.JTextField;

public class InspectionReportInspectMethodAddPane extends AddActionPane {
	private JTextField txtDescription = new JTextField(20);
	private InspectionReportInspectMethodVO vo = null;

	public InspectionReportInspectMethodAddPane() {
		init();
	}

	private void init() {
		setLayout(new TableLayout());
		
		add(new JLabel(ClientUtil.getRequisiteLabelString(ManufacturingUtil.getString("InspectionReportInspectMethodAddPane.Description"))));
		add(txtDescription);
	}

	public boolean add() throws Exception {
		ClientUtil.trimWindowTextFields(this);
		if (ClientUtil.isNullString(ManufacturingUtil.getString("InspectionReportInspectMethodAddPane.Description"), txtDescription, this)) {
			return false;
		}
		vo = new InspectionReportInspectMethodVO();

		vo.setDescription(txtDescription.getText());
		// The returned VO replaces the local one because it carries the ii the server assigned.
		vo=ManServerActionManager.getInstance().addInspectionReportInspectMethod(vo);
		// Clears the cache so selection tables pick up the new method.
		InspectionReportInspectMethodActionManager.clearCache();
		return true;
	}

	public ClientUI getFollowingUI() throws Exception {
		if (vo!=null)
			return InspectionReportInspectMethodActionManager.createUpdateUI(this, vo.getIi());
		else
			return null;
	}
}
