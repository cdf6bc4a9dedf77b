/*
 * Swing pane that collects print options for a design control: the number to print, the output
 * language, and one checkbox for each of the five sections. The constructor fills in the number
 * from the open window's record, selects the client locale, and ticks each section that has a
 * description or table rows in the window. checkInputAndGetData turns the typed number into a
 * record and stores it in the inherited data field. DesignControlPrintGenerator then reads that
 * record and the checkbox states directly.
 */
package bb.gui.eng.dc;

import bb.common.DesignControlVO;
import bb.gui.ClientContext;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.base.LanguageComboBox;
import bb.gui.eng.EngineeringUtil;
import bb.gui.print.PrintSettingPane;
import bb.gui.server.EngServerActionManager;
import bb.gui.swing.TableLayout;

import java.util.Locale;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JTextField;

public class DesignControlPrintSettingPane extends PrintSettingPane {

	JLabel jLabel3 = new JLabel();

	/**
	 * The five checkboxes are package-private because DesignControlPrintGenerator reads their
	 * states directly.
	 */
	JCheckBox cbInput = new JCheckBox();

	JLabel jLabel4 = new JLabel();

	JCheckBox cbOutput = new JCheckBox();

	JLabel jLabel5 = new JLabel();

	JCheckBox cbReview = new JCheckBox();

	JLabel jLabel6 = new JLabel();

	JCheckBox cbVerification = new JCheckBox();

	JLabel jLabel7 = new JLabel();

	JCheckBox cbValidation = new JCheckBox();

	JLabel lbDCNumber = new JLabel(EngineeringUtil
			.getString("DesignControlPrintSettingPane.DesignControl"));

	JTextField txtDCNumber = new JTextField();

	JLabel lbLanguage = new JLabel(EngineeringUtil
			.getString("DesignControlPrintSettingPane.Language"));

	LanguageComboBox txtLanguage = new LanguageComboBox();

	/**
	 * The window whose record and table tabs supply the defaults and the record reused in
	 * checkInputAndGetData.
	 */
	DesignControlUI parent;

	public DesignControlPrintSettingPane(DesignControlUI parent) {
		super();
		this.parent = parent;
		init();
		txtDCNumber.setText(parent.vo.getDesignControlNumber());
		txtLanguage.setSelectedLocal(ClientContext.getLocale());

		// A section is ticked when its description is not empty by isNullObject or its table pane
		// holds rows; otherwise the box stays unticked.
		if (!ClientUtil.isNullObject(parent.vo.getDesignInputDescription())
				|| !parent.tableTab.inputPane.table.getDataBox().isEmpty()) {
			cbInput.setSelected(true);
		}

		if (!ClientUtil.isNullObject(parent.vo.getDesignOutputDescription())
				|| !parent.tableTab.outputPane.table.getDataBox().isEmpty()) {
			cbOutput.setSelected(true);
		}

		if (!ClientUtil.isNullObject(parent.vo.getDesignReviewDescription())
				|| !parent.tableTab.reviewPane.table.getDataBox().isEmpty()) {
			cbReview.setSelected(true);
		}

		if (!ClientUtil.isNullObject(parent.vo
				.getDesignVerificationDescription())
				|| !parent.tableTab.verificationPane.table.getDataBox()
						.isEmpty()) {
			cbVerification.setSelected(true);
		}

		if (!ClientUtil.isNullObject(parent.vo
				.getDesignValidationDescription())
				|| !parent.tableTab.validationPane.table.getDataBox().isEmpty()) {
			cbValidation.setSelected(true);
		}
	}

	private void init() {
		// Components are added in label and field pairs: number, language, then the five sections.
		this.setLayout(new TableLayout());
		jLabel3.setText(EngineeringUtil
				.getString("DesignControlPrintSettingPane.PrintInput"));
		jLabel4.setText(EngineeringUtil
				.getString("DesignControlPrintSettingPane.PrintOutput"));
		jLabel5.setText(EngineeringUtil
				.getString("DesignControlPrintSettingPane.PrintReview"));
		jLabel6.setText(EngineeringUtil
				.getString("DesignControlPrintSettingPane.PrintVerification"));
		jLabel7.setText(EngineeringUtil
				.getString("DesignControlPrintSettingPane.PrintValidation"));
		this.add(lbDCNumber);
		this.add(txtDCNumber);
		this.add(lbLanguage);
		this.add(txtLanguage);
		this.add(jLabel3, null);
		this.add(cbInput, null);
		this.add(jLabel4, null);
		this.add(cbOutput, null);
		this.add(jLabel5, null);
		this.add(cbReview, null);
		this.add(jLabel6, null);
		this.add(cbVerification, null);
		this.add(jLabel7, null);
		this.add(cbValidation, null);
	}

	@Override
	public String getPrintFileName() {
		return txtDCNumber.getText();
	}

	@Override
	public boolean checkInputAndGetData() throws Exception {
		// The text fields are trimmed before the number is compared or sent to the server.
		ClientUtil.trimWindowTextFields(this);
		// A number matching the open record, ignoring case, reuses that in-memory record with no
		// server call.
		if (parent.vo.getDesignControlNumber().equalsIgnoreCase(
				txtDCNumber.getText())) {
			data = parent.vo;
			return true;
		}
		// Any other number is fetched from the server. A null result shows a not-found message
		// naming the number and returns false.
		DesignControlVO vo = EngServerActionManager.getInstance()
				.getDCByDcNumber(txtDCNumber.getText());
		if (vo != null) {
			data = vo;
			return true;
		} else {
			CommonUI.showMessage(this, EngineeringUtil
					.getString("DesignControlPrintSettingPane.DCdoesnotexist",
							txtDCNumber.getText()));
			return false;
		}
	}

	@Override
	public Locale getSelectedLocale() {
		return txtLanguage.getSelectedLocale();
	}

	@Override
	public String getPrintDialogTitle() {
		return EngineeringUtil.getString("DesignControlPrintSettingPane.EngineeringDesignControlPrint");
	}
}
