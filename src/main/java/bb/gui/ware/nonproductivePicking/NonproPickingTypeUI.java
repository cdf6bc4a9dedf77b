/*
 * Shows one type read-only, with its name and account in a General tab and buttons for help,
 * refresh, edit and close. setVO fills the fields, stores the record in vo and gives the window a
 * title built from the type name. The edit button and retrieveVO both read vo, so a record must
 * reach setVO before either is used. Edit opens the shared update wizard from the action manager
 * as a tab in the main window.
 */
package bb.gui.ware.nonproductivePicking;

import bb.common.NonproductivePickingTypeVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.base.DetailUI;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.CompanyUnitAccountBrowserPane;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.TableLayout;
import bb.gui.ware.WareHouseUtil;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;

public class NonproPickingTypeUI extends ClientUI implements DetailUI {

	private NonproductivePickingTypeVO vo = null;
	
	private JTextField txtTypeName = new DisplayTextField();
	private CompanyUnitAccountBrowserPane txtAccountNumber = new CompanyUnitAccountBrowserPane();
	
	private JLabel lbTypeName = new JLabel(WareHouseUtil.getString("NonproPickingTypeAddPane.TypeName"));
	private JLabel lbCheckAcount = new JLabel(
			CompanySettingsUtil.getString("PaymentAddPane.CheckAccountNumber"));
	private JPanel centerPane = new JPanel(new TableLayout());
	private ButtonPane windowButtonPane = ButtonPaneFactory
			.createButtonPane("help,refresh,edit|close");
	private JTabbedPane tab = new JTabbedPane();
	private JPanel mainPane = new JPanel(new BorderLayout());
	
	public NonproPickingTypeUI() {
		init();
		ClientUtil.setupWindow(this);
	}

	private void init() {
		this.setLayout(new BorderLayout());
		// This first title is replaced by setVO once a non-null record arrives.
		this.setTitle(CompanySettingsUtil.getString("PaymentUI.Payment"));
		this.mainPane.setBorder(BorderFactory.createEmptyBorder(3, 10, 0, 10));
		this.mainPane.add(this.tab, BorderLayout.CENTER);
		this.tab.add(this.centerPane, CompanySettingsUtil.getString("CompanyUI.General"));
		this.centerPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
		this.centerPane.add(lbTypeName);
		this.centerPane.add(this.txtTypeName);
		this.centerPane.add(new JLabel(CompanySettingsUtil.getString("PaymentUI.ChechAccountNumber")));
		this.centerPane.add(this.txtAccountNumber);
		// The account browser is disabled here and again in setVO after each setText, so it stays
		// display-only.
		this.txtAccountNumber.setEnable(false);
		
		this.add(this.mainPane, BorderLayout.CENTER);
		this.add(windowButtonPane, BorderLayout.SOUTH);
		windowButtonPane.getUpdateButton().addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// vo is read when the button is pressed, so the wizard opens for the record last
				// passed to setVO, and its result goes straight to showTab.
				ClientUI ui = NonproPickingTypeActionManager.createUpdateUI(NonproPickingTypeUI.this, vo);
				AbstractMainUI.getInstance().showTab(ui);
			}
		});
	}

	public void setVO(NonproductivePickingTypeVO vo) {
		// A null record is ignored, which leaves the title, the fields and vo unchanged.
		if (vo != null) {
			this.setTitle(WareHouseUtil.getString("NonproPickingTypeUI.title", vo.getName()));
			this.vo = vo;
			this.txtTypeName.setText(vo.getName());
			this.txtAccountNumber.setText(vo.getAccountNumber());
			this.txtAccountNumber.setEnable(false);
		}
	}

	@Override
	public Object getLookUpPK(String text) {
		// The lookup text is used unchanged as the key.
		return text;
	}

	@Override
	public Object retrieveVO(Object key) throws ServerActionException {
		// The key argument is not used here: the type is always fetched again by the stored
		// record's key, so a refresh reloads the type being shown.
		return WarehouseServerActionManager.getInstance().findNonproductivePickingTypeByKey(vo.getIi());
	}

}
