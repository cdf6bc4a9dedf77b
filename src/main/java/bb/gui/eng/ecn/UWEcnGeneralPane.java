/*
 * Wizard step that edits the change notice object it is given. The constructor copies the
 * description, the drawing-revised flag and date, and the inventory and on-order actions into the
 * fields, and beforeLeave copies the edited values back into that same object. The revised flag is
 * kept as the text "YES" or "NO". Finishing the wizard runs the same write-back, and the step
 * never blocks leaving. With a null notice the fields start empty and nothing is written.
 */
package bb.gui.eng.ecn;

import bb.common.EngineeringChangeVO;
import bb.gui.ClientUtil;
import bb.gui.eng.EngineeringUtil;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.TableLayout;
import bb.gui.swing.UpdateStepPane;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

/**
 * Second step of the change notice wizard: the description of the change, the drawing revision,
 * and what is done with the parts in inventory and on order.
 */
public class UWEcnGeneralPane extends UpdateStepPane {

	/**
	 * Holds the caller's object itself, so the write-back in beforeLeave changes what the caller
	 * sees.
	 */
	private EngineeringChangeVO vo = null;
	JTextArea txtDescription = new JTextArea(4, 20);
	JCheckBox cbRevised = new JCheckBox();
	JDatePicker txtRevisedDate = new JDatePicker();
	JTextField txtInventoryAction = new JTextField();
	JTextField txtInventoryUseAsIs = new JTextField();
	JTextField txtInventoryModify = new JTextField();
	JTextField txtInventoryScrap = new JTextField();
	JTextField txtOnorderAction = new JTextField();
	JTextField txtOnorderUseAsIs = new JTextField();
	JTextField txtOnorderModify = new JTextField();
	JTextField txtOnorderScrap = new JTextField();

	public UWEcnGeneralPane(EngineeringChangeVO vo) {
		this.vo = vo;
		init();
		if (vo != null) {
			txtDescription.setText(vo.getDescription());
			// Any case of "YES" checks the box; null or any other text leaves it clear.
			cbRevised.setSelected("YES".equalsIgnoreCase(vo.getHaveDrawingRevised()));
			// A null date leaves the picker at whatever it starts with.
			if (vo.getDrawingRevisedDate() != null) {
				txtRevisedDate.setSelectedDate(vo.getDrawingRevisedDate());
			}
			txtInventoryAction.setText(vo.getInventoryAction());
			txtInventoryUseAsIs.setText(vo.getInventoryUseAsIs());
			txtInventoryModify.setText(vo.getInventoryModify());
			txtInventoryScrap.setText(vo.getInventoryScrap());
			txtOnorderAction.setText(vo.getOnorderAction());
			txtOnorderUseAsIs.setText(vo.getOnorderUseAsIs());
			txtOnorderModify.setText(vo.getOnorderModify());
			txtOnorderScrap.setText(vo.getOnorderScrap());
		}
	}

	private void init() {
		setLayout(new BorderLayout());
		JPanel pane = new JPanel(new TableLayout(10, 5, true));
		addRow(pane, "UWEcnGeneralPane.DrawingRevised", cbRevised);
		addRow(pane, "UWEcnGeneralPane.DrawingRevisedDate", txtRevisedDate);
		addRow(pane, "UWEcnGeneralPane.InventoryAction", txtInventoryAction);
		addRow(pane, "UWEcnGeneralPane.InventoryUseAsIs", txtInventoryUseAsIs);
		addRow(pane, "UWEcnGeneralPane.InventoryModify", txtInventoryModify);
		addRow(pane, "UWEcnGeneralPane.InventoryScrap", txtInventoryScrap);
		addRow(pane, "UWEcnGeneralPane.OnorderAction", txtOnorderAction);
		addRow(pane, "UWEcnGeneralPane.OnorderUseAsIs", txtOnorderUseAsIs);
		addRow(pane, "UWEcnGeneralPane.OnorderModify", txtOnorderModify);
		addRow(pane, "UWEcnGeneralPane.OnorderScrap", txtOnorderScrap);
		// Long descriptions wrap at word boundaries instead of scrolling sideways.
		txtDescription.setLineWrap(true);
		txtDescription.setWrapStyleWord(true);
		// Added last, so the description comes after the ten action rows.
		addRow(pane, "UWEcnGeneralPane.ChangeDescription", new JScrollPane(txtDescription));
		add(pane, BorderLayout.CENTER);
	}

	private void addRow(JPanel pane, String key, Component field) {
		pane.add(new JLabel(EngineeringUtil.getString(key)));
		pane.add(field);
	}

	/**
	 * Writes the step back to the notice.
	 */
	public boolean beforeLeave() {
		// Leading and trailing spaces are trimmed from the text fields before they are read.
		ClientUtil.trimWindowTextFields(this);
		if (vo != null) {
			vo.setDescription(txtDescription.getText());
			// An unchecked box writes "NO", so a notice that held null or other text holds "NO"
			// once this step is left.
			vo.setHaveDrawingRevised(cbRevised.isSelected() ? "YES" : "NO");
			vo.setDrawingRevisedDate(txtRevisedDate.getSelectedDate());
			vo.setInventoryAction(txtInventoryAction.getText());
			vo.setInventoryUseAsIs(txtInventoryUseAsIs.getText());
			vo.setInventoryModify(txtInventoryModify.getText());
			vo.setInventoryScrap(txtInventoryScrap.getText());
			vo.setOnorderAction(txtOnorderAction.getText());
			vo.setOnorderUseAsIs(txtOnorderUseAsIs.getText());
			vo.setOnorderModify(txtOnorderModify.getText());
			vo.setOnorderScrap(txtOnorderScrap.getText());
		}
		return true;
	}

	public boolean beforeFinish() {
		return beforeLeave();
	}
}
