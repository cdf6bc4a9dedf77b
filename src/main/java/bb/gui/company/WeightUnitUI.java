/*
 * Read-only detail window for a weight unit, showing its name and its kg and lbs factors in one
 * General tab. The fields start empty and non-editable until setVO fills them and stores the unit.
 * The edit button opens a WeightUnitEditUI for that stored unit as a main window tab. retrieveVO
 * fetches the same unit from the server again by its name.
 */
package bb.gui.company;

import bb.common.WeightUnitVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.base.DetailUI;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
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

public class WeightUnitUI extends ClientUI implements DetailUI {
	BorderLayout layout = new BorderLayout();

	JPanel mainPane = new JPanel();
	/**
	 * The update button wired up in init comes from this pane.
	 */
	ButtonPane windowButtonPane =

	ButtonPaneFactory.createButtonPane("help,refresh@false,edit|close");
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
	 * Null until setVO receives a non-null unit; the edit button and retrieveVO both read it.
	 */
	private WeightUnitVO vo = null;
	JComponent parent;

	public WeightUnitUI(JComponent parent) {
		this.parent = parent;
		try {
			this.init();
			setTitle(CompanySettingsUtil.getString("WeightUnitUI.Title"));
			ClientUtil.setupWindow(this);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	private void init() {
		this.setLayout(layout);
		mainPane.setLayout(mainPaneLayout);

		generalInfoPane.setLayout(generalInfoPaneLayout);

		jLabel1.setText(CompanySettingsUtil.getString("WeightUnitUI.UnitName"));
		generalInfoPane.setBorder(BorderFactory.createEmptyBorder(3, 5, 3, 5));

		txtWeightUnitName.setEditable(false);
		txtWeightUnitName.setText("");

		jLabel2.setText(CompanySettingsUtil.getString("WeightUnitUI.Kg"));
		txtKg.setText("");
		txtKg.setEditable(false);

		jLabel3.setText(CompanySettingsUtil.getString("WeightUnitUI.Lbs"));
		txtLbs.setText("");
		txtLbs.setEditable(false);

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

		// vo is read when the button is clicked, so the edit window gets whatever unit setVO
		// stored last.
		this.windowButtonPane.getUpdateButton().addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				WeightUnitEditUI ui = new WeightUnitEditUI(vo, parent);
				AbstractMainUI.getInstance().showTab(ui);
			}
		});
	}

	/**
	 * Fetches again by the name of the unit currently shown, which setVO must have stored.
	 */
	public Object retrieveVO(Object key) throws ServerActionException {
		return CompanySettingServerActionManager.getInstance().getWeightUnitByPk(vo.getWeightUnitName());
	}

	/**
	 * No key is built from typed text; this always returns null.
	 */
	public Object getLookUpPK(String text) {
		return null;
	}

	/**
	 * A null argument leaves the stored unit and the field contents unchanged.
	 */
	public void setVO(WeightUnitVO vo) {
		if (vo != null) {
			this.vo = vo;
			this.txtKg.setText(ClientUtil.getDoubleString(vo.getKg()));
			this.txtLbs.setText(ClientUtil.getDoubleString(vo.getLbs()));
			this.txtWeightUnitName.setText(vo.getWeightUnitName());
		}

	}

}
