/*
 * Edit window for one weight unit, with the name read-only and the kg and lbs factors editable. On
 * OK, ok_action trims the fields and validates both numbers, then writes them into the held
 * WeightUnitVO and sends it to the server. Next it clears the weight units held by
 * CompanySettingConst and asks the parent to refresh. The refresh callback opens a WeightUnitUI
 * tab for the server's result, and this window is then closed. A server error is shown and the
 * window stays open.
 */
package bb.gui.company;

import bb.common.WeightUnitVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.WindowUtil;
import bb.gui.base.ClientUI;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.RefreshAction;
import bb.gui.swing.TableLayout;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;

public class WeightUnitEditUI extends ClientUI {
	BorderLayout layout = new BorderLayout();

	JPanel mainPane = new JPanel();
	/**
	 * Edit buttons without a close button; only the OK button is given a listener below.
	 */
	ButtonPane windowButtonPane = ButtonPaneFactory.createStandardEditWithoutCloseUIButtonPane();
	JTabbedPane tab = new JTabbedPane();
	BorderLayout mainPaneLayout = new BorderLayout();

	JPanel generalInfoPane = new JPanel();
	TableLayout generalInfoPaneLayout = new TableLayout();

	JLabel jLabel1 = new JLabel();
	JTextField txtWeightUnitName = new JTextField();

	JLabel jLabel2 = new JLabel();
	JTextField txtKg = new JTextField();

	JLabel jLabel3 = new JLabel();
	JTextField txtLbs = new JTextField();

	/**
	 * The unit being edited; ok_action changes it in place before sending it.
	 */
	private WeightUnitVO vo = null;
	/**
	 * Serves as the owner of validation messages and as the component refreshed after a save.
	 */
	JComponent parent;

	public WeightUnitEditUI(WeightUnitVO vo, JComponent parent) {
		this.parent = parent;
		try {
			this.vo = vo;
			this.init();
			if (vo != null) {
				this.vo = vo;
				// The stored factors are formatted for display by getDoubleString.
				this.txtKg.setText(ClientUtil.getDoubleString(vo.getKg()));
				this.txtLbs.setText(ClientUtil.getDoubleString(vo.getLbs()));
				this.txtWeightUnitName.setText(vo.getWeightUnitName());
			}

			setTitle(CompanySettingsUtil.getString("WeightUnitUI.Title"));

			ClientUtil.setupWindow(this);
			ClientUtil.setUpdateHighlightBorder(this);
		} catch (Exception ex) {
			ClientUtil.showException(ex);
		}
	}

	private void init() {
		this.setLayout(layout);
		mainPane.setLayout(mainPaneLayout);

		generalInfoPane.setLayout(generalInfoPaneLayout);

		jLabel1.setText(CompanySettingsUtil.getString("WeightUnitUI.UnitName"));
		generalInfoPane.setBorder(BorderFactory.createEmptyBorder(3, 5, 3, 5));

		// The name is the key sent to the server, so it is shown but not editable.
		txtWeightUnitName.setEditable(false);

		jLabel2.setText(CompanySettingsUtil.getString("WeightUnitUI.Kg"));
		jLabel3.setText(CompanySettingsUtil.getString("WeightUnitUI.Lbs"));
		mainPane.setBorder(BorderFactory.createEmptyBorder(5, 10, 0, 10));
		this.add(mainPane, BorderLayout.CENTER);
		mainPane.add(tab, BorderLayout.CENTER);

		this.add(windowButtonPane, BorderLayout.SOUTH);

		// add elements to tab
		tab.add(generalInfoPane, CompanySettingsUtil.getString("WeightUnitUI.General"));
		// add elements to generalInfoPane
		generalInfoPane.add(jLabel1, null);
		generalInfoPane.add(txtWeightUnitName, null);
		generalInfoPane.add(jLabel2, null);
		generalInfoPane.add(txtKg, null);
		generalInfoPane.add(jLabel3, null);
		generalInfoPane.add(txtLbs, null);
		this.windowButtonPane.getOkButton().addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				ok_action();
			}
		});

	}

	private void ok_action() {
		// Trimming first means a typed " 2.5 " reaches checkInput and parseDouble as "2.5".
		ClientUtil.trimWindowTextFields(this);
		if (!checkInput())
			return;
		// checkInput has already run isDoubleDigit on both fields, and the values are parsed only
		// after it returns true.
		this.vo.setKg(Double.parseDouble(this.txtKg.getText()));
		this.vo.setLbs(Double.parseDouble(this.txtLbs.getText()));
		try {
			final WeightUnitVO resultVO = CompanySettingServerActionManager.getInstance().updateWeightUnit(
					this.vo);
			
			// Cleared after a successful update only, since an exception skips to the catch.
			CompanySettingConst.clearWeightUnit();
			
			// resultVO is final so this callback can capture it; the detail tab opens only when
			// invokeRefresh runs the callback.
			RefreshAction listener = new RefreshAction() {
				public void actionPerformed() {
					showDetailUI(resultVO,parent);
				}
			};
			WindowUtil.invokeRefresh(parent, listener);
			// Disposed after the refresh is scheduled, and only on success.
			this.dispose();
		} catch (ServerActionException ex) {
			ClientUtil.showException(ex);
		}
	}

	/**
	 * Checks kg before lbs and stops at the first failure, moving focus into the failing field;
	 * each check receives the field's label and the parent component.
	 */
	private Boolean checkInput() {
		if (!ClientUtil.isDoubleDigit(CompanySettingsUtil.getString("WeightUnitUI.Kg"), this.txtKg,
				parent)) {
			this.txtKg.requestFocus();
			return Boolean.valueOf(false);
		}
		if (!ClientUtil.isDoubleDigit(CompanySettingsUtil.getString("WeightUnitUI.Lbs"), this.txtLbs,
				parent)) {
			this.txtLbs.requestFocus();
			return Boolean.valueOf(false);
		}
		return Boolean.valueOf(true);
	}
	/**
	 * Opens the saved unit as a read-only tab in the main window.
	 */
	private void showDetailUI(WeightUnitVO resultVO, JComponent parent) {
		WeightUnitUI ui = new WeightUnitUI(parent);
		ui.setVO(resultVO);
		AbstractMainUI.getInstance().showTab(ui);

	}

}
