/*
 * Shows the company settings read-only and offers a one-step wizard that edits part of them.
 * retrieveVO clears the settings cache and fetches the settings again, and setVO copies them into
 * the display fields. The update button hands the shown object to createUpdateUI, whose single
 * step writes the edited values straight back into that same object. Finishing sends it to the
 * server, clears the settings and print caches and opens a new settings tab. ID, name, sequence
 * length and split character are shown but cannot be changed in the wizard.
 */
package bb.gui.company;

import bb.common.CompanyVO;
import bb.common.Constant;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.base.DetailUI;
import bb.gui.print.PrintPageEvents;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.swing.AbstractFinishAction;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.UpdateFinishAction;
import bb.gui.swing.UpdateStep;
import bb.gui.swing.UpdateUIFactory;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import twaver.swing.LabelValueLayout;

/**
 * The company settings tab: the company, its currency and language, and how part numbers are
 * made. The update button opens a one-step wizard on the editable settings.
 */
public class CompanyUI extends ClientUI implements DetailUI {

	/**
	 * The constructor wires the update button and empties the lookup pane, since getLookUpPK
	 * offers no lookup on this tab.
	 */
	private ButtonPane windowButtonPane = ButtonPaneFactory.createButtonPane("help,refresh,edit|close");

	/**
	 * The settings shown last, null until setVO; the wizard's step edits this object in place.
	 */
	private CompanyVO vo = null;

	private DisplayTextField txtId = new DisplayTextField();
	private DisplayTextField txtName = new DisplayTextField();
	private DisplayTextField txtCurrency = new DisplayTextField();
	private DisplayTextField txtLanguage = new DisplayTextField();
	private DisplayTextField txtWeightUnit = new DisplayTextField();
	private DisplayTextField txtGenerateType = new DisplayTextField();
	private DisplayTextField txtMinLength = new DisplayTextField();
	private DisplayTextField txtMaxLength = new DisplayTextField();
	private DisplayTextField txtSeqLength = new DisplayTextField();
	private DisplayTextField txtSplitChar = new DisplayTextField();

	public CompanyUI() {
		setLayout(new BorderLayout());
		setTitle(CompanySettingsUtil.getString("CompanyUI.Title"));
		// addLine adds each label and then its field, so every row is two components in that
		// order.
		JPanel pane = new JPanel(new LabelValueLayout());
		pane.setBorder(BorderFactory.createCompoundBorder(
				ClientUtil.createTitleBorder(CompanySettingsUtil.getString("CompanyUI.General")),
				BorderFactory.createEmptyBorder(5, 10, 5, 10)));
		addLine(pane, "CompanyUI.ID", txtId);
		addLine(pane, "CompanyUI.Name", txtName);
		addLine(pane, "CompanyUI.Currency", txtCurrency);
		addLine(pane, "CompanyUI.SystemLanguage", txtLanguage);
		addLine(pane, "CompanyUI.ShippingWeightUnit", txtWeightUnit);
		addLine(pane, "CompanyUI.PartNumberGenerateType", txtGenerateType);
		addLine(pane, "CompanyUI.PartNumberMinLength", txtMinLength);
		addLine(pane, "CompanyUI.PartNumberMaxLength", txtMaxLength);
		addLine(pane, "CompanyUI.PartNumberSeqLength", txtSeqLength);
		addLine(pane, "CompanyUI.PartSplitChar", txtSplitChar);
		// Wrapping the form in NORTH keeps it at its preferred height at the top instead of
		// stretching it to fill the tab.
		JPanel north = new JPanel(new BorderLayout());
		north.add(pane, BorderLayout.NORTH);
		add(north, BorderLayout.CENTER);
		add(windowButtonPane, BorderLayout.SOUTH);
		windowButtonPane.getLookUpPane().removeAll();
		windowButtonPane.getUpdateButton().addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// If setVO has not yet run, vo is null: the step then starts empty and lets the
				// user leave without writing anything.
				AbstractMainUI.getInstance().showTab(createUpdateUI(CompanyUI.this, vo));
			}
		});
	}

	/**
	 * Static so the nested wizard step can lay out its rows the same way.
	 */
	private static void addLine(JPanel pane, String key, Component com) {
		pane.add(new JLabel(CompanySettingsUtil.getString(key)));
		pane.add(com);
	}

	public ButtonPane getButtonPane() {
		return windowButtonPane;
	}

	public void setVO(CompanyVO vo) {
		this.vo = vo;
		// A null object leaves the fields showing whatever they showed before.
		if (vo == null) {
			return;
		}
		txtId.setText(vo.getId());
		txtName.setText(vo.getCompanyName());
		txtCurrency.setText(vo.getCurrency());
		txtLanguage.setText(vo.getSystemLanguage());
		txtWeightUnit.setText(vo.getShippingWeightUnit());
		txtGenerateType.setText(vo.getPartNumberGenerateType());
		txtMinLength.setText(String.valueOf(vo.getPartNumberMinLength()));
		txtMaxLength.setText(String.valueOf(vo.getPartNumberMaxLength()));
		txtSeqLength.setText(String.valueOf(vo.getPartNumberSeqLength()));
		txtSplitChar.setText(vo.getPartSplitChar());
	}

	public Object getLookUpPK(String text) {
		return null;
	}

	public Object retrieveVO(Object key) throws ServerActionException {
		// The cache is cleared first, so a refresh reads the settings the server now holds rather
		// than a kept copy; the key is ignored.
		CompanySettingServerActionManager.clearCache();
		return CompanySettingServerActionManager.getInstance().getCompanySettings();
	}

	/**
	 * The one-step update wizard of the company settings; finishing saves them and shows a new
	 * settings tab.
	 */
	public static ClientUI createUpdateUI(Component parent, CompanyVO vo) {
		Vector<UpdateStep> steps = new Vector<UpdateStep>();
		steps.addElement(new UWCompanyPane(vo));
		UpdateFinishAction finishAction = new AbstractFinishAction(vo, parent) {
			public Object submitToServer() throws Exception {
				CompanyVO result = CompanySettingServerActionManager.getInstance().updateCompanySettings((CompanyVO) this.vo);
				// After the save both caches are cleared, so later reads of the settings and of
				// print page events pick up the new values.
				CompanySettingServerActionManager.clearCache();
				PrintPageEvents.clearCache();
				return result;
			}

			public ClientUI getDetailUI() throws Exception {
				// The new tab starts empty and shows no settings until setVO is called on it.
				return new CompanyUI();
			}
		};
		return UpdateUIFactory.createUpdateUI(CompanySettingsUtil.getString("CompanyUI.UpdateTitle"), steps, finishAction);
	}

	/**
	 * The editable settings: currency, language, weight unit and the part number rules.
	 */
	static class UWCompanyPane extends JPanel implements UpdateStep {

		private CompanyVO vo;
		private JTextField txtCurrency = new JTextField();
		private JTextField txtLanguage = new JTextField();
		private JTextField txtWeightUnit = new JTextField();
		private JComboBox txtGenerateType = new JComboBox(new String[] { Constant.PartNumberGenerateType.MANUAL,
				Constant.PartNumberGenerateType.SEQNO, Constant.PartNumberGenerateType.CATAGORY });
		private JTextField txtMinLength = new JTextField();
		private JTextField txtMaxLength = new JTextField();

		UWCompanyPane(CompanyVO vo) {
			this.vo = vo;
			setLayout(new LabelValueLayout());
			addLine(this, "CompanyUI.Currency", txtCurrency);
			addLine(this, "CompanyUI.SystemLanguage", txtLanguage);
			addLine(this, "CompanyUI.ShippingWeightUnit", txtWeightUnit);
			addLine(this, "CompanyUI.PartNumberGenerateType", txtGenerateType);
			addLine(this, "CompanyUI.PartNumberMinLength", txtMinLength);
			addLine(this, "CompanyUI.PartNumberMaxLength", txtMaxLength);
			if (vo != null) {
				txtCurrency.setText(vo.getCurrency());
				txtLanguage.setText(vo.getSystemLanguage());
				txtWeightUnit.setText(vo.getShippingWeightUnit());
				// A non-editable combo box ignores an item it does not hold, so an unknown
				// generate type leaves the first item selected.
				txtGenerateType.setSelectedItem(vo.getPartNumberGenerateType());
				txtMinLength.setText(String.valueOf(vo.getPartNumberMinLength()));
				txtMaxLength.setText(String.valueOf(vo.getPartNumberMaxLength()));
			}
		}

		/**
		 * Validates both lengths before writing anything, so a rejected step leaves vo untouched;
		 * returning false keeps the user on the step.
		 */
		public boolean beforeLeave() {
			// Without settings there is nothing to check or write, so the step passes.
			if (vo == null) {
				return true;
			}
			// Trimming first lets input such as " 5 " parse as 5.
			ClientUtil.trimWindowTextFields(this);
			int min;
			int max;
			try {
				min = Integer.parseInt(txtMinLength.getText());
				max = Integer.parseInt(txtMaxLength.getText());
			} catch (NumberFormatException e) {
				CommonUI.showMessage(this, CompanySettingsUtil.getString("CompanyUI.PartNumberLengthInvalid"));
				return false;
			}
			// Equal lengths pass, such as min 4 and max 4; min 6 with max 4 is rejected with the
			// same message as unparsable input.
			if (min > max) {
				CommonUI.showMessage(this, CompanySettingsUtil.getString("CompanyUI.PartNumberLengthInvalid"));
				return false;
			}
			vo.setCurrency(txtCurrency.getText());
			vo.setSystemLanguage(txtLanguage.getText());
			vo.setShippingWeightUnit(txtWeightUnit.getText());
			vo.setPartNumberGenerateType((String) txtGenerateType.getSelectedItem());
			vo.setPartNumberMinLength(min);
			vo.setPartNumberMaxLength(max);
			return true;
		}

		public boolean beforeFinish() {
			// Finishing runs the same checks and writes, so edits are saved even when the step is
			// never left.
			return beforeLeave();
		}

		public void afterActive() {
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
}
