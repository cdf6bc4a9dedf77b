/*
 * A detail tab that shows one print logo read-only, with buttons to open the edit window or a
 * fresh add dialog. Its current value object drives both the display and the edit button, and it
 * is also the source of the name used when the tab reloads its data.
 */
package bb.gui.company.printlogo;

import bb.common.PrintLogoVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.AddUI;
import bb.gui.base.ClientUI;
import bb.gui.base.DetailUI;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class PrintLogoUI extends ClientUI implements DetailUI {

	/**
	 * The spec string decides which buttons exist, so the getters used in init depend on "edit"
	 * and "add" staying in it.
	 */
	ButtonPane windowButtonPane = ButtonPaneFactory.createButtonPane("help,refresh,edit,add|close");
	JPanel mainPane = new JPanel(new BorderLayout());
	PrintLogoGeneralPane generalPane = new PrintLogoGeneralPane(false);
	JLabel lbFill = new JLabel(" ");
	JLabel lbNote = new JLabel(CompanySettingsUtil.getString("PrintLogoEditUI.note"));

	private PrintLogoVO vo = null;

	public PrintLogoUI() {
		init();
		setTitle(CompanySettingsUtil.getString("PrintLogoUI.PrintLogoDetail"));
		ClientUtil.setupWindow(this);
	}

	private void init() {
		mainPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));
		add(mainPane);
		add(windowButtonPane, BorderLayout.SOUTH);
		mainPane.add(generalPane);
		generalPane.add(lbFill);
		generalPane.add(lbNote);
		// Opens the edit window with whatever vo is current, which is null if setVO was never
		// given a logo.
		windowButtonPane.getUpdateButton().addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				PrintLogoEditUI ui = new PrintLogoEditUI(vo);
				AbstractMainUI.getInstance().showTab(ui);
			}
		});
		windowButtonPane.getAddButton().addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {

				ClientUI ui = AddUI.createAddDialog(new PrintLogoAddPane(), CompanySettingsUtil
						.getString("PrintLogoAddPane.2AddPrintLogo"));
				AbstractMainUI.getInstance().showTab(ui);
			}
		});
	}

	/**
	 * Ignores the key and refetches by the current logo's name, so setVO must have supplied a logo
	 * first.
	 */
	public Object retrieveVO(Object key) throws ServerActionException {
		return CompanySettingServerActionManager.getInstance().getPrintLogoByName(vo.getLogoName());
	}

	public Object getLookUpPK(String text) {
		return null;
	}

	/**
	 * A null argument is ignored, so the previous logo stays displayed.
	 */
	public void setVO(PrintLogoVO vo) {
		if (vo != null) {
			this.vo = vo;
			generalPane.setVO(vo);
		}
	}
}
