/*
 * Read-only panel that shows one tool calibration record. init lays out a titled
 * general-information area, with two side-by-side panes of label and display-field pairs, above a
 * tabbed comment area. setVO copies a ToolCalibrationVO into those fields and into the window
 * title. The constructor only builds the layout, so the fields stay empty until setVO is called
 * with a record.
 */
package bb.gui.man.calibration;

import bb.common.ToolCalibrationVO;
import bb.gui.ClientUtil;
import bb.gui.base.ClientUI;
import bb.gui.man.ManufacturingUtil;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.TableLayout;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

public class CalibrationItemUI extends ClientUI {
	BorderLayout layout = new BorderLayout();
	JPanel mainPane = new JPanel();
	ButtonPane buttonPane = ButtonPaneFactory.createButtonPane("help|close");
	BorderLayout mainPaneLayout = new BorderLayout();
	JPanel generalInfoPane = new JPanel();
	/**
	 * Single tab that holds the comment scroll pane.
	 */
	JTabbedPane comentTab = new JTabbedPane();
	JTextArea txtComment = new JTextArea();
	JScrollPane commentScroll = new JScrollPane();
	GridLayout generalInfoPaneLayout = new GridLayout();
	JPanel leftPane = new JPanel();
	JPanel rightPane = new JPanel();
	/**
	 * Each pane holds six label/field pairs, placed in the order they are added in init.
	 */
	TableLayout leftPaneLayout = new TableLayout(10, 3);
	TableLayout rigthPaneLayout = new TableLayout(10, 3);
	/**
	 * Label names do not follow their content. Each label's text is set in init, and the label
	 * sits beside the field added after it; for example, jLabel4 carries the serial-number text
	 * next to txtSerialNumber.
	 */
	JLabel jLabel1 = new JLabel();
	JTextField txtControlNumber = new DisplayTextField();
	JLabel jLabel2 = new JLabel();
	JTextField txtToolNumber = new DisplayTextField();
	JLabel jLabel3 = new JLabel();
	JTextField txtManufacturer = new DisplayTextField();
	JLabel jLabel4 = new JLabel();
	JTextField txtLastCalibration = new DisplayTextField();
	JLabel jLabel5 = new JLabel();
	JTextField txtModel = new DisplayTextField();
	JLabel lbToolNumber = new JLabel();
	JTextField txtSerialNumber = new DisplayTextField();
	JLabel jLabel7 = new JLabel();
	JTextField txtStatus = new DisplayTextField();
	JLabel jLabel8 = new JLabel();
	JTextField txtLocation = new DisplayTextField();
	JLabel jLabel9 = new JLabel();
	JLabel jLabel10 = new JLabel();
	JTextField txtAssignedTo = new DisplayTextField();
	JLabel jLabel11 = new JLabel();
	JTextField txtCalibrationCertification = new DisplayTextField();
	JTextField txtCertificationPeriod = new DisplayTextField();
	JTextField txtNextCalibration = new DisplayTextField();
	JLabel jLabel12 = new JLabel();

	/**
	 * Layout failures are caught and shown to the user rather than thrown, so construction
	 * completes even if init stopped partway.
	 */
	public CalibrationItemUI() {
		try {
			init();
			ClientUtil.setupWindow(this);

		}
		catch (Exception exception) {
			ClientUtil.showException(exception);
		}
	}

	private void init() {
		this.setLayout(layout);
		mainPane.setLayout(mainPaneLayout);
		mainPaneLayout.setHgap(10);
		mainPaneLayout.setVgap(3);
		// The comment area is display-only like the other fields and wraps at word boundaries.
		txtComment.setEditable(false);
		txtComment.setText("");
		txtComment.setLineWrap(true);
		txtComment.setWrapStyleWord(true);
		generalInfoPane.setLayout(generalInfoPaneLayout);
		generalInfoPaneLayout.setColumns(2);
		generalInfoPaneLayout.setHgap(10);
		generalInfoPaneLayout.setVgap(3);
		leftPane.setLayout(leftPaneLayout);
		rightPane.setLayout(rigthPaneLayout);
		jLabel1.setText(ManufacturingUtil.getString("CalibrationItemUI.LastCalibration"));
		jLabel2.setText(ManufacturingUtil.getString("CalibrationItemUI.Manufacturer"));
		jLabel3.setText(ManufacturingUtil.getString("CalibrationItemUI.Model"));
		jLabel4.setOpaque(false);
		jLabel4.setText(ManufacturingUtil.getString("CalibrationItemUI.SerialNumber"));
		jLabel5.setText(ManufacturingUtil.getString("CalibrationItemUI.Control"));
		lbToolNumber.setText(ManufacturingUtil.getString("CalibrationItemUI.Tool"));
		jLabel7.setText(ManufacturingUtil.getString("CalibrationItemUI.Status"));
		jLabel8.setText(ManufacturingUtil.getString("CalibrationItemUI.Location"));
		jLabel9.setText(ManufacturingUtil.getString("CalibrationItemUI.CertificationNumber"));
		jLabel10.setText(ManufacturingUtil.getString("CalibrationItemUI.AssignedTo"));
		jLabel11.setText(ManufacturingUtil.getString("CalibrationItemUI.CertificationPeriod"));
		jLabel12.setText(ManufacturingUtil.getString("CalibrationItemUI.NextCalibration"));
		// The title border, with insets of 3 at the top and 10 on the other sides, frames the
		// general information; the outer empty border adds a 3/10/0/10 margin.
		generalInfoPane.setBorder(ClientUtil.createTitleBorder(ManufacturingUtil.getString("CalibrationItemUI.GeneralInformation"), new Insets(3, 10, 10, 10)));
		mainPane.setBorder(BorderFactory.createEmptyBorder(3, 10, 0, 10));
		this.add(mainPane, BorderLayout.CENTER);
		// General information sits in the north of mainPane and the comment tabs fill the centre,
		// so any extra height goes to the comments.
		mainPane.add(generalInfoPane, BorderLayout.NORTH);
		this.add(buttonPane, BorderLayout.SOUTH);
		mainPane.add(comentTab, BorderLayout.CENTER);
		comentTab.add(commentScroll, ManufacturingUtil.getString("CalibrationItemUI.Comment"));
		commentScroll.getViewport().add(txtComment, null);
		// Left pane: tool, control, serial, model, manufacturer and last calibration. The
		// two-column grid places it beside the right pane.
		generalInfoPane.add(leftPane, null);
		leftPane.add(lbToolNumber, null);
		leftPane.add(txtToolNumber, null);
		leftPane.add(jLabel5, null);
		leftPane.add(txtControlNumber, null);
		leftPane.add(jLabel4, null);
		leftPane.add(txtSerialNumber, null);
		leftPane.add(jLabel3, null);
		leftPane.add(txtModel, null);
		leftPane.add(jLabel2, null);
		leftPane.add(txtManufacturer, null);
		leftPane.add(jLabel1, null);
		leftPane.add(txtLastCalibration, null);
		// Right pane: status, location, assigned to, certification number, certification period
		// and next calibration.
		generalInfoPane.add(rightPane, null);
		rightPane.add(jLabel7, null);
		rightPane.add(txtStatus, null);
		rightPane.add(jLabel8, null);
		rightPane.add(txtLocation, null);
		rightPane.add(jLabel10, null);
		rightPane.add(txtAssignedTo, null);
		rightPane.add(jLabel9, null);
		rightPane.add(txtCalibrationCertification, null);
		rightPane.add(jLabel11, null);
		rightPane.add(txtCertificationPeriod, null);
		rightPane.add(jLabel12, null);
		rightPane.add(txtNextCalibration, null);
	}

	/**
	 * A null record leaves the panel unchanged. The title joins the part number, a dot, the item
	 * number ii and a localized suffix, so part P100 with ii 7 gives P100.7 followed by that
	 * suffix.
	 */
	public void setVO(ToolCalibrationVO vo) {
		if (vo == null)
			return;
		setTitle(vo.getPartNumber() + "." + vo.getIi() + ManufacturingUtil.getString("CalibrationItemUI.CalibrationProperties"));
		txtAssignedTo.setText(vo.getAssignedTo());
		txtCalibrationCertification.setText(vo.getCertificationNumber());
		// The certification-period field shows the record's inspection period.
		txtCertificationPeriod.setText(vo.getInspectionPeriod());
		txtComment.setText(vo.getComment());
		// The control number is the item number ii; String.valueOf turns a null ii into the text
		// null.
		txtControlNumber.setText(String.valueOf(vo.getIi()));
		// Dates are formatted through ClientUtil before display, because these are plain text
		// fields.
		txtLastCalibration.setText(ClientUtil.getDateLocalString(vo.getLastInspection()));
		txtLocation.setText(vo.getLocation());
		txtManufacturer.setText(vo.getManufacturerName());
		txtModel.setText(vo.getModelNumber());
		txtNextCalibration.setText(ClientUtil.getDateLocalString(vo.getNextInspection()));
		txtSerialNumber.setText(vo.getSerialNumber());
		txtStatus.setText(vo.getStatus());
		// The tool-number field shows the record's part number.
		txtToolNumber.setText(vo.getPartNumber());
	}

}
