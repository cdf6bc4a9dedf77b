/*
 * Shows one company unit read-only: its ID, name, type, comments, last-change user and date, plus
 * a table of the unit's accounts fetched from the server. setVO fills every field from a
 * CompanyUnitVO and loads that table. retrieveVO reads the unit again by primary key, and the
 * lookup key is the typed text itself. The update button opens an update tab for the shown unit's
 * ID, while the add button is wired up but hidden. For printing, getConcretSettingPane must run
 * before getConcretGenerator, because the generator is built from the setting pane that the first
 * call stores.
 */
package bb.gui.company.unit;

import bb.common.CompanyUnitAccountVO;
import bb.common.CompanyUnitVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.AddUI;
import bb.gui.base.ClientUI;
import bb.gui.base.DetailUI;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.print.PrintSettingPane;
import bb.gui.print.PrintableDetailUI;
import bb.gui.print.TemplateGenerator;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.JTextAreaLabel;

import java.awt.BorderLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Collection;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import twaver.swing.LabelValueLayout;

public class CompanyUnitUI extends ClientUI implements DetailUI, PrintableDetailUI{

	/**
	 * Built in a field initializer, so it already exists when init() attaches listeners to its
	 * update and add buttons.
	 */
	private ButtonPane buttonPane = ButtonPaneFactory.createStandardDetailUIButtonPane(this);
	
	private DisplayTextField txtID = new DisplayTextField();
	private CompanyUnitTextField txtName = new CompanyUnitTextField();
	private DisplayTextField txtType = new DisplayTextField();
	private JTextAreaLabel txtComments = new JTextAreaLabel();
	private CompanyUnitAccountTable table = new CompanyUnitAccountTable();
	private DisplayTextField txtLastChangeUser = new DisplayTextField();
	private DisplayTextField txtLastChangeDate = new DisplayTextField();
	/**
	 * Stays null until getConcretSettingPane creates it; getConcretGenerator passes on whatever it
	 * holds at that moment.
	 */
	private CompanyUnitPrintSettingPane settingPane = null;
	
	/**
	 * The unit on display, null until setVO or a successful retrieveVO(Object). The update
	 * listener and the key-less retrieveVO read its ID, so they need it set first.
	 */
	private CompanyUnitVO vo = null;
	
	public CompanyUnitUI(){
		init();
		ClientUtil.setHighlightComponent(txtID);
		ClientUtil.setupWindow(this);
	}

	private void init() {
		JPanel generalInfoPane = new JPanel(new LabelValueLayout(false));
		JPanel borderPane = new JPanel(new BorderLayout(0, 10));
		borderPane.add(generalInfoPane, BorderLayout.NORTH);
		JPanel tablePane = new JPanel(new BorderLayout());
		tablePane.add(new JScrollPane(table), BorderLayout.CENTER);
		tablePane.add(new JLabel(CompanySettingsUtil.getString("CompanyUnitUI.TableTitle")), BorderLayout.NORTH);
		borderPane.add(tablePane, BorderLayout.CENTER);	
		borderPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));
		generalInfoPane.setBorder(ClientUtil.createTitleBorder("", new Insets(5, 10, 0, 10)));
		
		setTitle(CompanySettingsUtil.getString("CompanyUnitUI.Title"));
		
		add(borderPane, BorderLayout.CENTER);
		add(buttonPane, BorderLayout.SOUTH);
		
		// add components
		generalInfoPane.add(new JLabel(CompanySettingsUtil.getString("CompanyUnitUI.ID")));
		generalInfoPane.add(txtID);
		generalInfoPane.add(new JLabel(CompanySettingsUtil.getString("CompanyUnitUI.Name")));
		generalInfoPane.add(txtName);
		generalInfoPane.add(new JLabel(CompanySettingsUtil.getString("CompanyUnitUI.Type")));
		generalInfoPane.add(txtType);
		generalInfoPane.add(new JLabel(CompanySettingsUtil.getString("CompanyUnitUI.Comments")));
		generalInfoPane.add(txtComments);
		// Two blank labels fill one label/value pair as a spacer before the last-change fields.
		generalInfoPane.add(new JLabel(" "));
		generalInfoPane.add(new JLabel(" "));
		generalInfoPane.add(new JLabel(CompanySettingsUtil.getString("CompanyUnitUI.LastChangeUser")));
		generalInfoPane.add(txtLastChangeUser);
		generalInfoPane.add(new JLabel(CompanySettingsUtil.getString("CompanyUnitUI.LastChangeDate")));
		generalInfoPane.add(txtLastChangeDate);
		// buttons
		buttonPane.getUpdateButton().addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Uses the ID of the unit shown at the time of the click, so vo must already be
				// set.
				ClientUI ui = CompanyUnitActionManager.createUpdateUI(CompanyUnitUI.this, vo.getId());
				AbstractMainUI.getInstance().showTab(ui);
			}
		});
		buttonPane.getAddButton().addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e) {
				ClientUI ui = AddUI.createAddDialog(new CompanyUnitAddPane(), 
						CompanySettingsUtil.getString("CompanySettingHomePage.AddCompanyUnitTitle"));
				AbstractMainUI.getInstance().showTab(ui);
			}
		});
		// The listener stays attached, but the hidden button leaves this window with no add
		// action.
		buttonPane.getAddButton().setVisible(false);
	}
	
	public Object retrieveVO() throws ServerActionException
	{
		// Reads the shown unit again by its ID but does not store the result in vo, unlike
		// retrieveVO(Object).
		return CompanySettingServerActionManager.getInstance().getCompanyUnitByPk(vo.getId());
	}

	public void setVO(CompanyUnitVO vo) 
	{
		this.vo = vo;
		// A null VO is stored, but the fields, title, buttons and table all keep their previous
		// contents.
		if(vo != null){
			buttonPane.getLookUpPane().setLookupText(vo.getId() + "");
			setTitle(CompanySettingsUtil.getString("CompanyUnitUI.TitleCompanyUnit") + " \"" + vo.getId() + "\" " + CompanySettingsUtil.getString("CompanyUnitUI.Properties"));
			txtID.setText(vo.getId() + "");
			txtName.setText(vo.getName());
			txtType.setText(vo.getType());
			txtComments.setText(vo.getComments());
			txtLastChangeDate.setText(ClientUtil.getTimeLocalString(vo.getLastChangeDate()));
			txtLastChangeUser.setText(vo.getLastChangeUser());
			// unit "0" cannot be updated
			String companyUnitID = vo.getId();
			// The id is trimmed before comparing, so " 0 " also hides the update button; any
			// other unit shows it again.
			if (companyUnitID != null && companyUnitID.trim().equals("0")){
				buttonPane.getUpdateButton().setVisible(false);
			} else {
				buttonPane.getUpdateButton().setVisible(true);
			}
			// If the account fetch fails, the error is shown to the user; the fields above are
			// already filled and the table keeps its previous rows.
			try {
				Collection<CompanyUnitAccountVO>  unitAccounts = CompanySettingServerActionManager.getInstance().getCompanyUnitAccountByCompanyUnit(vo.getId());
				table.installTableData(unitAccounts);
			} catch (ServerActionException e) {
				ClientUtil.showException(this, e);
			}
		}
	}

	public Object retrieveVO(Object key) throws ServerActionException {
		CompanyUnitVO temp;
		// With no key, the current unit's ID is read again; otherwise the key's string form is the
		// primary key, so a key of 42 looks up "42".
		if(key == null){
			temp = CompanySettingServerActionManager.getInstance().getCompanyUnitByPk(vo.getId());
		}else{
			temp = CompanySettingServerActionManager.getInstance().getCompanyUnitByPk(key.toString());
		}
		// vo is replaced only when the unit is found; a missing unit returns null and leaves the
		// shown unit in place.
		if(temp != null){
			vo = temp;
			return vo;
		}else{
			return null;
		}
	}

	public Object getLookUpPK(String text) {
		// The lookup text goes through unchanged as the key, and retrieveVO(Object) turns it back
		// into a string.
		return text;
	}

	public PrintSettingPane getConcretSettingPane() {
		// Each call makes a new setting pane and keeps it in settingPane for the generator.
		return settingPane = new CompanyUnitPrintSettingPane(this);
	}

	public TemplateGenerator getConcretGenerator() {
		return new CompanyUnitPrintGenerator(settingPane);
	}

	public CompanyUnitVO getVO(){
		return vo;
	}
	
	public Object[] getTemplatePrintData() {
		// The print template gets a single element, the current vo, which may be null.
		return new Object[]{vo};
	}
}
