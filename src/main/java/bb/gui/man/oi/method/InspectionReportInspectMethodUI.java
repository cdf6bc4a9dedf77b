/*
 * Read-only detail view of one inspect method, with a button bar. setVO must run before the edit
 * button is used or retrieveVO is called with a null key, because both read the held vo. setVO
 * also fills the title, the id, the description and the lookup field. For a lookup, getLookUpPK
 * turns the lookup text into an Integer key and retrieveVO fetches that method from the server.
 * The edit and add buttons open the update wizard and the add dialog in new tabs.
 */
package bb.gui.man.oi.method;

import bb.common.InspectionReportInspectMethodVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.base.DetailUI;
import bb.gui.man.ManufacturingUtil;
import bb.gui.server.ManServerActionManager;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.TableLayout;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class InspectionReportInspectMethodUI extends ClientUI implements DetailUI {
	private DisplayTextField txtId = new DisplayTextField();
	private DisplayTextField txtDescription = new DisplayTextField();
	private ButtonPane buttonPane = ButtonPaneFactory
	// create a button pane with buttons refresh, edit, add, lookup, close
			.createButtonPane("refresh,edit,add,lookup|close");
	private InspectionReportInspectMethodVO vo = null;

	public InspectionReportInspectMethodUI() {
		init();
		ClientUtil.setupWindow(this);
	}

	private void init() {
		setLayout(new BorderLayout());
		JPanel mainPane = new JPanel(new BorderLayout());
		mainPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));
		JPanel topPane = new JPanel(new TableLayout());
		mainPane.add(topPane);
		topPane.setBorder(ClientUtil.createGeneralTitleBorder());

		topPane.add(new JLabel(ManufacturingUtil.getString("UWInspectionReportInspectMethodPane.Id")));
		topPane.add(txtId);
		topPane.add(new JLabel(ManufacturingUtil.getString("InspectionReportInspectMethodAddPane.Description")));
		topPane.add(txtDescription);

		add(mainPane);
		add(buttonPane, BorderLayout.SOUTH);
		// add a listener to perform actions when "Edit" button is pressed
		buttonPane.getUpdateButton().addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Opens the wizard from a fresh server read by ii, so unsaved display state is not
				// reused.
				AbstractMainUI.getInstance().showTab(
						InspectionReportInspectMethodActionManager.createUpdateUI(InspectionReportInspectMethodUI.this, vo.getIi()));
			}
		});
		buttonPane.getAddButton().addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				AbstractMainUI.getInstance().showTab(InspectionReportInspectMethodActionManager.createAddUI());
			}
		});
	}

	public void setVO(InspectionReportInspectMethodVO vo) {
		this.vo = vo;
		setTitle(ManufacturingUtil.getString("InspectionReportInspectMethodUI.Title", "" + vo.getIi()));
		// Fills the lookup field with the current ii, so a lookup on unchanged text fetches the
		// same method again.
		buttonPane.getLookUpPane().getTextField().setText("" + vo.getIi());

		txtId.setText("" + vo.getIi());
		txtDescription.setText(vo.getDescription());
	}

	public Object getLookUpPK(String text) {
		// The check runs on the lookup field's content and returns null when it is not an integer,
		// so no key is produced.
		if (!ClientUtil.isInteger(ManufacturingUtil.getString("UWInspectionReportInspectMethodPane.Id"), buttonPane.getLookUpPane().getTextField(),
				this)) {
			return null;
		}

		// Boxes the number parsed from the given text into the Integer key that retrieveVO
		// expects.
		return new Integer(ClientUtil.getStringNumber(text));
	}

	public Object retrieveVO(Object key) throws ServerActionException {
		Integer ii = (Integer) key;
		if (ii == null) {
			// A null key falls back to the ii of the method on display.
			ii = vo.getIi();
		}

		return ManServerActionManager.getInstance().getInspectionReportInspectMethod(ii);
	}
}
