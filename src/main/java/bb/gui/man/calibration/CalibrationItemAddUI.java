/*
 * Modal dialog that adds a calibration item to, or edits one in, the table of a
 * UWCalibrationItemTablePane. In edit mode it works on the value object behind the table's last
 * selected row: it fills the fields from that object and writes changes back into the same object.
 * In add mode it fills a new object and appends it to the table. In both modes the part number and
 * type come from the parent pane's part key, and the dialog closes only after the serial-number
 * check passes.
 */
package bb.gui.man.calibration;

import bb.common.ToolCalibrationVO;
import bb.gui.ClientUtil;
import bb.gui.man.ManufacturingUtil;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.TableLayoutEx;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

/**
 * @see UWCalibrationItemTablePane
 *
 */
public class CalibrationItemAddUI extends JDialog {

	ButtonPane buttonPane = ButtonPaneFactory.createButtonPane("help|okwithoutclose,cancel");

	JLabel lbNumber = new JLabel(ManufacturingUtil.getString("CalibrationItemAddUI.SerialNumber"));
	JLabel lbModel = new JLabel(ManufacturingUtil.getString("CalibrationItemAddUI.Model"));
	JLabel lbManufacturer = new JLabel(ManufacturingUtil.getString("CalibrationItemAddUI.Manufacturer"));
	JLabel lbLastCalib = new JLabel(ManufacturingUtil.getString("CalibrationItemAddUI.LastCalibration"));
	JLabel lbNextCalib = new JLabel(ManufacturingUtil.getString("CalibrationItemAddUI.NextCalibration"));
	JLabel lbCalibPeriod = new JLabel(ManufacturingUtil.getString("CalibrationItemAddUI.CalibrationPeriod"));
	JLabel lbLocation = new JLabel(ManufacturingUtil.getString("CalibrationItemAddUI.Location"));
	JLabel lbAssignTo = new JLabel(ManufacturingUtil.getString("CalibrationItemAddUI.AssignedTo"));
	JLabel lbCertification = new JLabel(ManufacturingUtil.getString("CalibrationItemAddUI.Certification"));
	JLabel lbComment = new JLabel(ManufacturingUtil.getString("CalibrationItemAddUI.Comment"));
	JLabel lbStatus = new JLabel(ManufacturingUtil.getString("CalibrationItemAddUI.Status"));
	JLabel lbInspectedBy = new JLabel(ManufacturingUtil.getString("CalibrationItemAddUI.InspectedBy"));

	JTextField txtNumber = new JTextField();
	JTextField txtModel = new JTextField();
	JTextField txtManufacturer = new JTextField();
	JDatePicker txtLastCalib = new JDatePicker();
	JDatePicker txtNextCalib = new JDatePicker();
	JTextField txtCalibPeriod = new JTextField();
	JTextField txtLocation = new JTextField();
	JTextField txtAssignTo = new JTextField();
	JTextField txtCertification = new JTextField();
	JTextArea txtComment = new JTextArea();
	JTextField txtStatus = new JTextField();
	JTextField txtInspectedBy = new JTextField();

	/**
	 * Owning pane. Its table supplies the selected row in edit mode, new item numbers and the row
	 * list, and its part key supplies the part number and type.
	 */
	UWCalibrationItemTablePane parent = null;
	/**
	 * Starts as an empty object for adds. For edits the constructor replaces it with the selected
	 * row's own object, so edits change that row's data directly.
	 */
	ToolCalibrationVO vo = new ToolCalibrationVO();
	boolean isAdd = false;

	JPanel mainPane = new JPanel();
	/**
	 * Two columns (labels, then fields) and fifteen rows with a gap of 5. The comment area is
	 * placed across several of these rows.
	 */
	TableLayoutEx mainLayout = new TableLayoutEx(new double[] { -2.0, -1.0 },
			new double[] { -2.0, -2.0, -2.0, -2.0, -2.0, -2.0, -2.0, -2.0, -2.0, -2.0, -2.0, -2.0, -2.0, -2.0, -2.0 }, 5,
			0);

	public CalibrationItemAddUI(UWCalibrationItemTablePane parent, String title, boolean isAdd) {
		super(ClientUtil.getWindowForComponent(parent), title);
		setModal(true);
		this.parent = parent;
		this.isAdd = isAdd;
		if (!isAdd) {
			// Edit mode takes the last element of the table's selection, so at least one row must
			// be selected before the dialog is opened in this mode.
			vo = (ToolCalibrationVO) parent.table.getDataBox().getSelectionModel().lastElement().getUserObject();
		}
		// Components are added before pack() sizes the dialog from them; the fields are filled
		// afterwards by initData.
		init();
		pack();
		ClientUtil.setupWindow(this);
		initData();
		ClientUtil.setRequisiteLabel(lbNumber);
	}

	private void init() {
		setLayout(new BorderLayout());

		// The 300-by-20 preferred size is what pack() uses for this field, which widens the field
		// column.
		txtNumber.setPreferredSize(new Dimension(300, 20));

		mainPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));
		mainPane.setLayout(mainLayout);
		mainPane.add(lbNumber, "0,0");
		mainPane.add(txtNumber, "1,0");
		txtNumber.setText("");
		mainPane.add(lbModel, "0,1");
		txtModel.setText("");
		mainPane.add(txtModel, "1,1");
		mainPane.add(lbManufacturer, "0,2");
		txtManufacturer.setText("");
		mainPane.add(txtManufacturer, "1,2");
		mainPane.add(lbLastCalib, "0,3");
		mainPane.add(txtLastCalib, "1,3");
		mainPane.add(lbNextCalib, "0,4");
		mainPane.add(txtNextCalib, "1,4");
		mainPane.add(lbCalibPeriod, "0,5");
		txtCalibPeriod.setText("");
		mainPane.add(txtCalibPeriod, "1,5");
		mainPane.add(lbLocation, "0,6");
		txtLocation.setText("");
		mainPane.add(txtLocation, "1,6");
		mainPane.add(lbAssignTo, "0,7");
		txtAssignTo.setText("");
		mainPane.add(txtAssignTo, "1,7");
		mainPane.add(lbCertification, "0,8");
		txtCertification.setText("");
		mainPane.add(txtCertification, "1,8");
		mainPane.add(lbStatus, "0,9");
		txtStatus.setText("");
		mainPane.add(txtStatus, "1,9");
		mainPane.add(lbInspectedBy, "0,10");
		txtInspectedBy.setText("");
		mainPane.add(txtInspectedBy, "1,10");
		mainPane.add(lbComment, "0,11");
		txtComment.setRows(3);
		txtComment.setText("");
		txtComment.setLineWrap(true);
		txtComment.setWrapStyleWord(true);
		JScrollPane scPane = new JScrollPane();
		scPane.setViewportView(txtComment);
		// The constraint spans the second column from row 11 to row 13, which gives the three-row
		// comment area its height.
		mainPane.add(scPane, "1,11,1,13");

		this.add(mainPane, BorderLayout.CENTER);
		this.add(buttonPane, BorderLayout.SOUTH);

		buttonPane.getOkButton().addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				okAction();
			}
		});
	}

	/**
	 * Copies every field into the value object, then requires a non-empty serial number; if the
	 * check fails, it returns and the dialog stays open. In add mode the object gets the table's
	 * next item number and is appended. In edit mode the object already belongs to the selected
	 * row, so only that row's display is refreshed.
	 */
	public void okAction() {
		// A new item gets the next item number; an edited row keeps its own.
		if (isAdd)
			vo.setIi(new Long(parent.table.getNextItemNumber("ii", 0, false)));
		// The part number and type always come from the parent's key, not from any field in this
		// dialog.
		vo.setPartNumber(parent.pk.getPartNumber());
		vo.setPartType(parent.pk.getPartType());
		vo.setCertificationNumber(txtCertification.getText());
		vo.setAssignedTo(txtAssignTo.getText());
		vo.setInspectionPeriod(txtCalibPeriod.getText());
		vo.setComment(txtComment.getText());
		vo.setInspectedBy(txtInspectedBy.getText());
		vo.setLastInspection(txtLastCalib.getSelectedDate());
		vo.setNextInspection(txtNextCalib.getSelectedDate());
		vo.setLocation(txtLocation.getText());
		vo.setManufacturerName(txtManufacturer.getText());
		vo.setModelNumber(txtModel.getText());
		vo.setSerialNumber(txtNumber.getText());
		vo.setStatus(txtStatus.getText());
		if (ClientUtil.isNullString(ManufacturingUtil.getString("CalibrationItemAddUI.SerialNumber"), txtNumber, this))
			return;
		if (!isAdd) {
			parent.table.getDataBox().getSelectionModel().lastElement().updateUI();
		} else {
			parent.table.addElement(vo);
		}
		// Reached only after the serial-number check passes; disposing here is what closes the
		// dialog.
		dispose();
	}

	/**
	 * Only edit mode loads values; in add mode the blank texts set in init remain. Dates go to the
	 * date pickers and all other values go to text fields.
	 */
	private void initData() {
		if (vo != null && !isAdd) {
			txtAssignTo.setText(vo.getAssignedTo());
			txtCalibPeriod.setText(vo.getInspectionPeriod());
			txtCertification.setText(vo.getCertificationNumber());
			txtComment.setText(vo.getComment());
			txtInspectedBy.setText(vo.getInspectedBy());
			txtLastCalib.setSelectedDate(vo.getLastInspection());
			txtLocation.setText(vo.getLocation());
			txtManufacturer.setText(vo.getManufacturerName());
			txtModel.setText(vo.getModelNumber());
			txtNextCalib.setSelectedDate(vo.getNextInspection());
			txtNumber.setText(vo.getSerialNumber());
			txtStatus.setText(vo.getStatus());
		}
	}
}
