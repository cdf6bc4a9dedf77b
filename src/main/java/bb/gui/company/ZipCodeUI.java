/*
 * Shows one zip code read-only, its id and name, with buttons that open an edit tab for it or an
 * add dialog for a new one. setVO stores the VO that the edit button, retrieveVO and the print
 * data all read later, so it must run before any of them. Both print hooks return null, and the
 * stored VO is the only print data.
 */
package bb.gui.company;

import bb.common.ZipCodeVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.AddUI;
import bb.gui.base.ClientUI;
import bb.gui.base.DetailUI;
import bb.gui.print.PrintSettingPane;
import bb.gui.print.PrintableDetailUI;
import bb.gui.print.TemplateGenerator;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.TableLayout;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class ZipCodeUI extends ClientUI implements DetailUI,PrintableDetailUI {

	/**
	 * Buttons are built from this spec string; the update and add buttons taken from it are wired
	 * in the constructor.
	 */
	ButtonPane windowButtonPane = ButtonPaneFactory.createButtonPane("help,edit,add|close");

	JLabel lbZipId = new JLabel(CompanySettingsUtil.getString("AddZipCodePane.ZipID"));
	JLabel lbZipName = new JLabel(CompanySettingsUtil.getString("AddZipCodePane.ZipName"));

	JTextField txtZipId = new DisplayTextField();
	JTextField txtZipName = new DisplayTextField();

	TableLayout mainLayout = new TableLayout(10,0);

	JPanel mainPane=new JPanel();

	/**
	 * Set only by setVO and null until then.
	 */
	ZipCodeVO vo ;

	public ZipCodeUI() {
		setLayout(new BorderLayout());
		add(mainPane, BorderLayout.CENTER);
		add(windowButtonPane, BorderLayout.SOUTH);
		windowButtonPane.setBorder(BorderFactory.createEmptyBorder());
		setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));

		mainPane.setLayout(new TableLayout(10, 0));
		mainPane.setBorder(ClientUtil.createGeneralTitleBorder());
		mainPane.add(lbZipId);
		mainPane.add(txtZipId);

		mainPane.add(lbZipName);
		mainPane.add(txtZipName);

		setTitle(CompanySettingsUtil.getString("ZipCodeUI.Title"));
		
		windowButtonPane.getUpdateButton().addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e){
				// Hands this window and the VO shown now to the action manager, and opens the UI
				// it returns as a tab.
				ClientUI ui=ZipCodeActionmanager.createUpdateUI(ZipCodeUI.this, vo);
				AbstractMainUI.getInstance().showTab(ui);
			}
		});
		windowButtonPane.getAddButton().addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e){
				// The add dialog starts from a fresh AddZipCodePane and does not use the zip code
				// shown here.
				AbstractMainUI.getInstance().showTab(AddUI.createAddDialog(new AddZipCodePane(), CompanySettingsUtil.getString("CompanySettingHomePage.AddZipCode")));
			}
		});

	}
	
	public void setVO(ZipCodeVO vo){
		this.vo = vo;
		txtZipId.setText(vo.getZipId());
		txtZipName.setText(vo.getZipName());
	}

	public Object getLookUpPK(String actionName) {
		return null;
	}

	public Object retrieveVO(Object objectVO) throws ServerActionException {
		// Reloads the record from the server by the zip id of the VO given to setVO; the argument
		// is not read.
		return CompanySettingServerActionManager.getInstance().getZipCodeByPk(vo.getZipId()) ;
	}

	public TemplateGenerator getConcretGenerator() {
		return null;
	}

	public PrintSettingPane getConcretSettingPane() {
		return null;
	}

	public Object[] getTemplatePrintData() {
		return new Object[]{vo} ;
	}

}
