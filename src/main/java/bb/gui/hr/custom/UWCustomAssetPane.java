/*
 * Shows one CustomAssetVO as an editable step of an update wizard. The constructor lays out
 * labelled fields in a four-column grid and fills them from the VO, and beforeLeave copies the
 * edited values back into that same VO through updateVO. Only the VO held in the vo field receives
 * edits; when the pane is built with null, the fields stay empty and nothing is written back. The
 * asset number is shown in a DisplayTextField and is read from the VO but never written back.
 */
package bb.gui.hr.custom;

import bb.common.CustomAssetVO;
import bb.gui.ClientUtil;
import bb.gui.hr.HumanResourceUtil;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.TableLayoutEx;
import bb.gui.swing.UpdateStep;

import java.awt.BorderLayout;
import java.math.BigDecimal;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

public class UWCustomAssetPane extends JPanel implements UpdateStep {

	JPanel infoPane = new JPanel();
	JLabel lbAssetNumber = new JLabel(HumanResourceUtil
			.getString("CustomAssetUpdateUI.AssetNumber"));
	DisplayTextField txtAssetNumber = new DisplayTextField(true);

	JLabel lbAssetName = new JLabel(HumanResourceUtil
			.getString("CustomAssetUpdateUI.AssetName"));
	JTextField txtAssetName = new JTextField();
	JLabel lbMfg = new JLabel(
			HumanResourceUtil.getString("CustomAssetUpdateUI.Manufacture"));
	JTextField txtMfg = new JTextField();
	JLabel lbModelNo = new JLabel(HumanResourceUtil
			.getString("CustomAssetUpdateUI.ModelNo"));
	JTextField txtModelNo = new JTextField();
	JLabel lbUsingUnit = new JLabel(HumanResourceUtil
			.getString("CustomAssetUpdateUI.UsingUnit"));
	JTextField txtUsingUnit = new JTextField();
	JLabel lbOriginalCost = new JLabel(HumanResourceUtil
			.getString("CustomAssetUpdateUI.OriginalCost"));
	JTextField txtOriginalCost = new JTextField();
	JLabel lbAssetOrder = new JLabel(HumanResourceUtil
			.getString("CustomAssetUpdateUI.AssetOrder"));
	JTextField txtAssetOrder = new JTextField();
	JLabel lbAssetDate = new JLabel(HumanResourceUtil
			.getString("CustomAssetUpdateUI.AssetDate"));
	JDatePicker txtAssetDate = new JDatePicker();
	JLabel lbTnDate = new JLabel(
			HumanResourceUtil.getString("CustomAssetUpdateUI.TnDate"));
	JDatePicker txtTnDate = new JDatePicker();

	JLabel lbSerialNumber = new JLabel(HumanResourceUtil
			.getString("CustomAssetUpdateUI.SerialNumber"));
	JTextField txtSerialNumber = new JTextField();

	JLabel lbProject = new JLabel(
			HumanResourceUtil.getString("CustomAssetUpdateUI.Project"));
	JTextField txtProject = new JTextField();

	JLabel lbManufactureId = new JLabel(HumanResourceUtil
			.getString("CustomAssetUpdateUI.ManufactureId"));
	JTextField txtManufactureId = new JTextField();

	JLabel lbMfgDate = new JLabel(HumanResourceUtil
			.getString("CustomAssetUpdateUI.MfgDate"));
	JDatePicker txtMfgDate = new JDatePicker();

	JLabel lbBuyDate = new JLabel(
			HumanResourceUtil.getString("CustomAssetUpdateUI.BuyDate"));
	JDatePicker txtBuyDate = new JDatePicker();

	JLabel lbUsingDate = new JLabel(HumanResourceUtil
			.getString("CustomAssetUpdateUI.UsingDate"));
	JDatePicker txtUsingDate = new JDatePicker();

	JLabel lbPrincipal = new JLabel(
			HumanResourceUtil.getString("CustomAssetUpdateUI.Principal"));
	JTextField txtPrincipal = new JTextField();

	JLabel lbAssetStatus = new JLabel(HumanResourceUtil
			.getString("CustomAssetUpdateUI.AssetStatus"));
	JTextField txtAssetStatus = new JTextField();

	JLabel lbCertificateStatus = new JLabel(HumanResourceUtil
			.getString("CustomAssetUpdateUI.CertificateStatus"));
	JTextField txtCertificateStatus = new JTextField();

	JLabel lbComments = new JLabel(
			HumanResourceUtil.getString("CustomAssetUpdateUI.comments"));
	JTextArea txtComments = new JTextArea(3, 5);

	/**
	 * The VO that updateVO writes to. Only the constructor sets it, so a later setVO call
	 * refreshes the fields without changing which object receives edits.
	 */
	CustomAssetVO vo = null;

	UWCustomAssetPane(CustomAssetVO vo) {
		this.init();
		ClientUtil.setupWindow(this);
		this.vo = vo;
		if (this.vo != null) {
			this.setVO(vo);
		}
	}

	private void init() {
		this.setLayout(new BorderLayout());

		// Columns 0 and 2 hold labels and columns 1 and 3 the matching inputs. The left pairs use
		// rows 0 to 8, the right pairs rows 0 to 7, and row 9 holds the comments.
		infoPane
				.setLayout(new TableLayoutEx(new double[] { -2, -1, -2, -1 },
						new double[] { -2, -2, -2, -2, -2, -2, -2, -2, -2, -2 },
						5, 5));
		this.add(infoPane, BorderLayout.CENTER);
		infoPane.add(lbAssetNumber, "0,0");
		infoPane.add(txtAssetNumber, "1,0");
		infoPane.add(lbAssetName, "0,1");
		infoPane.add(txtAssetName, "1,1");
		infoPane.add(lbMfg, "0,2");
		infoPane.add(txtMfg, "1,2");
		infoPane.add(lbModelNo, "0,3");
		infoPane.add(txtModelNo, "1,3");
		infoPane.add(lbUsingUnit, "0,4");
		infoPane.add(txtUsingUnit, "1,4");
		infoPane.add(lbOriginalCost, "0,5");
		infoPane.add(txtOriginalCost, "1,5");
		infoPane.add(lbAssetOrder, "0,6");
		infoPane.add(txtAssetOrder, "1,6");
		infoPane.add(lbAssetDate, "0,7");
		infoPane.add(txtAssetDate, "1,7");
		infoPane.add(lbTnDate, "0,8");
		infoPane.add(txtTnDate, "1,8");

		//第2列
		int row, column;
		// The right-hand pairs use a running row counter, and each input is added with row++.
		// After the serial number label and field go to 2,0 and 3,0, the next pair lands on row 1,
		// ending at row 7 with the certificate status.
		row = 0;
		column = 2;
		infoPane.add(lbSerialNumber, column + "," + row);
		infoPane.add(txtSerialNumber, (column + 1) + "," + row++);
		infoPane.add(lbManufactureId, column + "," + row);
		infoPane.add(txtManufactureId, (column + 1) + "," + row++);
		infoPane.add(lbMfgDate, column + "," + row);
		infoPane.add(txtMfgDate, (column + 1) + "," + row++);
		infoPane.add(lbBuyDate, column + "," + row);
		infoPane.add(txtBuyDate, (column + 1) + "," + row++);
		infoPane.add(lbUsingDate, column + "," + row);
		infoPane.add(txtUsingDate, (column + 1) + "," + row++);
		infoPane.add(lbPrincipal, column + "," + row);
		infoPane.add(txtPrincipal, (column + 1) + "," + row++);
		infoPane.add(lbAssetStatus, column + "," + row);
		infoPane.add(txtAssetStatus, (column + 1) + "," + row++);
		infoPane.add(lbCertificateStatus, column + "," + row);
		infoPane.add(txtCertificateStatus, (column + 1) + "," + row++);

		infoPane.add(lbComments, "0,9,l,t");
		// The comments area, wrapped in a scroll pane, stretches from column 1 across to column 3
		// on the last row.
		infoPane.add(new JScrollPane(txtComments), "1,9,3,9");

	}

	/**
	 * Loads the given VO into the fields without storing it and returns at once on null; dates go
	 * to the date pickers through setSelectedDate.
	 */
	public void setVO(CustomAssetVO vo) {
		if (vo == null)
			return;
		this.txtAssetNumber.setText(vo.getAssetNumber());
		this.txtAssetName.setText(vo.getAssetName());
		this.txtUsingUnit.setText(vo.getUsingUnit());
		this.txtAssetDate.setSelectedDate(vo.getAssetDate());
		this.txtAssetOrder.setText(vo.getAssetOrder());
		this.txtAssetStatus.setText(vo.getAssetStatus());
		this.txtBuyDate.setSelectedDate(vo.getBuyDate());
		this.txtCertificateStatus.setText(vo.getCertificateStatus());
		this.txtComments.setText(vo.getComments());
		this.txtManufactureId.setText(vo.getManufactureId());
		this.txtMfg.setText(vo.getManufacture());
		this.txtMfgDate.setSelectedDate(vo.getMfgDate());
		this.txtModelNo.setText(vo.getModelNumber());
		// The original cost is formatted by ClientUtil.getNumberString with 2 as its second
		// argument; updateVO reverses this with getStringNumber before building a BigDecimal.
		this.txtOriginalCost.setText(ClientUtil.getNumberString(vo
				.getOriginalCost(), 2));
		this.txtPrincipal.setText(vo.getPrincipal());
		this.txtProject.setText(vo.getProject());
		this.txtSerialNumber.setText(vo.getSerialNumber());
		this.txtTnDate.setSelectedDate(vo.getTnDate());
		this.txtUsingDate.setSelectedDate(vo.getUsingDate());
	}

	private boolean updateVO() {
		// Text fields are trimmed first, so every value read below is the trimmed text.
		ClientUtil.trimWindowTextFields(this);
		if (vo != null) {
			vo.setAssetName(txtAssetName.getText());
			vo.setUsingUnit(txtUsingUnit.getText());
			vo.setAssetDate(txtAssetDate.getSelectedDate());
			vo.setAssetOrder(txtAssetOrder.getText());
			vo.setAssetStatus(txtAssetStatus.getText());
			vo.setBuyDate(txtBuyDate.getSelectedDate());
			vo.setCertificateStatus(txtCertificateStatus.getText());
			vo.setComments(txtComments.getText());
			vo.setManufactureId(txtManufactureId.getText());
			vo.setManufacture(txtMfg.getText());
			vo.setMfgDate(txtMfgDate.getSelectedDate());
			vo.setModelNumber(txtModelNo.getText());
			// If the converted cost text is not a valid decimal, the BigDecimal constructor throws
			// NumberFormatException. The setters above have already run by then, so the VO is left
			// partly updated.
			vo.setOriginalCost(new BigDecimal(ClientUtil
					.getStringNumber(txtOriginalCost.getText())));
			vo.setPrincipal(txtPrincipal.getText());
			vo.setProject(txtProject.getText());
			vo.setSerialNumber(txtSerialNumber.getText());
			vo.setTnDate(txtTnDate.getSelectedDate());
			vo.setUsingDate(txtUsingDate.getSelectedDate());

		}
		// Always true, and beforeLeave ignores the result.
		return true;
	}

	/**
	 * Nothing is reloaded when the step becomes active, so the fields keep whatever was last
	 * loaded or typed.
	 */
	public void afterActive() {

	}

	/**
	 * There is no final check here, so finishing is always allowed.
	 */
	public boolean beforeFinish() {

		return true;

	}

	/**
	 * Copies the edits into the VO each time the user leaves this step and never blocks leaving.
	 */
	public boolean beforeLeave() {
		updateVO();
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

}
