/*
 * Edits the general fields of one customer service incident as an UpdateStep. The constructor
 * builds a two-column form through init and then copies the incident VO's values into the fields.
 * beforeLeave writes the edited values back into that same VO object, so the caller sees the
 * changes through the reference it passed in. The VO is the only state shared between the two
 * directions; when it is null the form keeps its defaults and nothing is written back.
 */
package bb.gui.cs.incident;

import bb.common.CustomerServiceIncidentVO;
import bb.gui.ClientUtil;
import bb.gui.cs.CustomerServiceUtil;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.GeneralStatusComboBox;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.TableLayout;
import bb.gui.swing.UpdateStep;

import java.awt.BorderLayout;
import java.awt.GridLayout;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

public class UWIncidentGeneralPane extends JPanel implements UpdateStep {
	JLabel jLabel1 = new JLabel();
	DisplayTextField txtIncidentNumber = new DisplayTextField();
	JLabel jLabel2 = new JLabel();
	JDatePicker txtOpenDate = new JDatePicker();
	JLabel jLabel3 = new JLabel();
	JDatePicker txtDueDate = new JDatePicker();
	JLabel jLabel4 = new JLabel();
	JDatePicker txtCloseDate = new JDatePicker();
	JLabel jLabel5 = new JLabel();
	JComboBox txtPriority = new GeneralStatusComboBox(new String[]{"NORMAL", "HIGH", "LOW"});
	JLabel jLabel6 = new JLabel();
	JComboBox txtStatus = new GeneralStatusComboBox(new String[]{"OPEN",
			"IN PROGRESS", "CLOSED"});
	JLabel jLabel7 = new JLabel();
	JLabel jLabel8 = new JLabel();
	JScrollPane jScrollPane1 = new JScrollPane();
	JScrollPane jScrollPane2 = new JScrollPane();
	JTextArea txtShortDescription = new JTextArea();
	JTextArea txtDetailDescription = new JTextArea();
	/**
	 * Incident being edited. It is read in the constructor, written in beforeLeave, and stays null
	 * when the caller passes none.
	 */
	CustomerServiceIncidentVO vo = null;
	JPanel panel1 = new JPanel();
	/**
	 * One row with two columns: panel2 on the left and panel3 on the right, given equal width by
	 * GridLayout and set 10 pixels apart by setHgap in init.
	 */
	GridLayout layout1 = new GridLayout(1, 2);
	JPanel panel2 = new JPanel();
	JPanel panel3 = new JPanel();
	TableLayout layout2 = new TableLayout(10, 0);
	JLabel jlbIncidentType = new JLabel(CustomerServiceUtil.getString("UWIncidentGeneralPane.IncidentType"));
	JTextField txtIncidentType = new JTextField();

	public UWIncidentGeneralPane(CustomerServiceIncidentVO vo) {
		// Layout and labels are set up before the VO is read; with a null vo every field keeps its
		// empty default.
		init();
		this.vo = vo;
		if (vo != null) {
			txtCloseDate.setSelectedDate(vo.getClosedDate());
			txtDetailDescription.setText(vo.getDetailDescription());
			txtDueDate.setSelectedDate(vo.getDueDate());
			txtIncidentNumber.setText(vo.getIncidentNumber());
			txtOpenDate.setSelectedDate(vo.getOpenDate());
			txtPriority.setSelectedItem(vo.getPriority());
			txtShortDescription.setText(vo.getDescription());
			txtStatus.setSelectedItem(vo.getStatus());
			txtIncidentType.setText(vo.getIncidentType());
		}
	}

	private void init() {
		panel1.setLayout(layout1);
		layout1.setHgap(10);
		panel2.setLayout(layout2);
		panel3.setLayout(layout2);

		this.setLayout(new BorderLayout());

		jLabel1.setText(CustomerServiceUtil.getString("UWIncidentGeneralPane.Incident"));
		jLabel2.setText(CustomerServiceUtil.getString("UWIncidentGeneralPane.OpenDate"));
		jLabel3.setText(CustomerServiceUtil.getString("UWIncidentGeneralPane.DueDate"));
		jLabel4.setText(CustomerServiceUtil.getString("UWIncidentGeneralPane.CloseDate"));
		jLabel5.setText(CustomerServiceUtil.getString("UWIncidentGeneralPane.Priority"));
		jLabel6.setText(CustomerServiceUtil.getString("UWIncidentGeneralPane.Status"));
		jLabel7.setText(CustomerServiceUtil.getString("UWIncidentGeneralPane.ShortDescription"));
		jLabel8.setText(CustomerServiceUtil.getString("UWIncidentGeneralPane.DetailDescription"));

		// Both description areas wrap at word boundaries, and their row counts (6 and 7) set their
		// preferred heights inside their scroll panes.
		txtShortDescription.setLineWrap(true);
		txtShortDescription.setRows(6);
		txtShortDescription.setWrapStyleWord(true);
		txtDetailDescription.setLineWrap(true);
		txtDetailDescription.setRows(7);
		txtDetailDescription.setWrapStyleWord(true);

		// Components are added as label-then-field pairs, alternating between the columns. The
		// left column gets incident number, type, open and due dates and the short description;
		// the right gets priority, status, close date and the detail description.
		this.add(panel1, BorderLayout.CENTER);
		panel1.add(panel2);
		panel1.add(panel3);
		panel2.add(jLabel1, null);
		panel2.add(txtIncidentNumber, null);
		panel2.add(jlbIncidentType, null);
		panel2.add(txtIncidentType, null);
		panel2.add(jLabel2, null);
		panel2.add(txtOpenDate, null);
		panel2.add(jLabel3, null);
		panel2.add(txtDueDate, null);
		panel3.add(jLabel5, null);
		panel3.add(txtPriority, null);
		panel3.add(jLabel6, null);
		panel3.add(txtStatus, null);
		panel2.add(jLabel7, null);
		panel2.add(jScrollPane1, null);
		// The text areas sit in the scroll panes' viewports, so long descriptions scroll inside a
		// fixed area.
		jScrollPane1.getViewport().add(txtShortDescription, null);
		panel3.add(jLabel4, null);
		panel3.add(txtCloseDate, null);
		panel3.add(jLabel8, null);
		panel3.add(jScrollPane2, null);
		jScrollPane2.getViewport().add(txtDetailDescription, null);
	}

	public void afterActive() {

	}

	public boolean beforeFinish() {
		return true;
	}

	public void doHelp() {

	}

	public boolean isCancelable() {
		return true;
	}

	public boolean isFinishable() {
		return true;
	}

	/**
	 * Always returns true, so leaving the step is never blocked. Text fields are trimmed first,
	 * then the dates, descriptions, priority, status and type are copied into the VO; the incident
	 * number is not copied back.
	 */
	public boolean beforeLeave() {
		ClientUtil.trimWindowTextFields(this);
		if (vo != null) {
			vo.setClosedDate(txtCloseDate.getSelectedDate());
			vo.setDescription(txtShortDescription.getText());
			vo.setDetailDescription(txtDetailDescription.getText());
			vo.setDueDate(txtDueDate.getSelectedDate());
			vo.setOpenDate(txtOpenDate.getSelectedDate());
			vo.setPriority(txtPriority.getSelectedItem().toString());
			vo.setStatus(txtStatus.getSelectedItem().toString());
			vo.setIncidentType(txtIncidentType.getText());
		}
		return true;
	}
}
