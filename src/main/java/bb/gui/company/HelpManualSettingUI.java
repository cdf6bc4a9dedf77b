/*
 * Read-only detail panel for one help server record, showing its fields as labelled display
 * components above a button bar. setVO copies a HelpServerVO into the fields and keeps the record.
 * The bar's update button later uses that stored record's id to open the edit UI in a new
 * main-window tab.
 */
package bb.gui.company;

import bb.common.HelpServerVO;
import bb.gui.AbstractMainUI;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.base.DetailUI;
import bb.gui.swing.BooleanTextField;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.LanguageTextField;
import bb.gui.swing.TableLayout;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public class HelpManualSettingUI extends ClientUI implements DetailUI {

	/**
	 * The bar is built from a spec string, and in this class only its update button gets a
	 * listener.
	 */
	ButtonPane windowButtonPane = ButtonPaneFactory
			.createButtonPane("help|edit,close");
	JPanel mainPane = new JPanel();

	JLabel lbIi = new JLabel(CompanySettingsUtil
			.getString("HelpManualSettingAddPane.ID"));
	DisplayTextField txtIi = new DisplayTextField();
	JLabel lbServerIp = new JLabel(CompanySettingsUtil
			.getString("HelpManualSettingAddPane.ServerIP"));
	DisplayTextField txtServerIp = new DisplayTextField();
	JLabel lbServerPort = new JLabel(CompanySettingsUtil
			.getString("HelpManualSettingAddPane.ServerPort"));
	DisplayTextField txtServerPort = new DisplayTextField();
	JLabel lbSpaceName = new JLabel(CompanySettingsUtil
			.getString("HelpManualSettingAddPane.WIKISpaceName"));
	DisplayTextField txtSpaceName = new DisplayTextField();
	JLabel lbSpaceHomePage = new JLabel(CompanySettingsUtil
			.getString("HelpManualSettingAddPane.SpaceHomePage"));
	DisplayTextField txtSpaceHomePage = new DisplayTextField();
	JLabel lbLanguage = new JLabel(CompanySettingsUtil
			.getString("HelpManualSettingAddPane.Language"));
	/**
	 * Declared with the base display type but built as a LanguageTextField; setVO still fills it
	 * with plain setText like the other fields.
	 */
	DisplayTextField txtLanguage = new LanguageTextField();
	JLabel lbActive = new JLabel(CompanySettingsUtil
			.getString("HelpManualSettingAddPane.Active"));
	BooleanTextField txtActive = new BooleanTextField();
	JPanel activePane = new JPanel();
	JLabel lbActiveDes = new JLabel(CompanySettingsUtil
			.getString("HelpManualSettingAddPane.UseThisServer"));
	JLabel lbDescription = new JLabel(CompanySettingsUtil
			.getString("HelpManualSettingAddPane.Description"));
	JTextArea txtDescription = new JTextArea();

	/**
	 * Holds the last record passed to setVO and stays null until a non-null record arrives; the
	 * edit button reads its id.
	 */
	private HelpServerVO vo = null;

	public HelpManualSettingUI() {
		init();
		this.setTitle(CompanySettingsUtil
				.getString("HelpManualSettingAddPane.HelpManualServerSetting"));
	}

	private void init() {

		// The description area is read-only and three rows high, wrapping at word boundaries; it
		// sits in a scroll pane so longer text can still be read.
		txtDescription.setText("");
		txtDescription.setEditable(false);
		txtDescription.setRows(3);
		txtDescription.setWrapStyleWord(true);
		txtDescription.setLineWrap(true);

		this.setLayout(new BorderLayout());
		this.add(mainPane, BorderLayout.CENTER);
		this.add(windowButtonPane, BorderLayout.SOUTH);
		mainPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));

		// Each label is added just before its value component, so the sequence of add calls sets
		// the order in which TableLayout places the rows.
		mainPane.setLayout(new TableLayout());
		mainPane.add(lbIi);
		mainPane.add(txtIi);

		mainPane.add(lbServerIp);
		mainPane.add(txtServerIp);
		mainPane.add(lbServerPort);
		mainPane.add(txtServerPort);
		mainPane.add(lbSpaceName);
		mainPane.add(txtSpaceName);
		mainPane.add(lbSpaceHomePage);
		mainPane.add(txtSpaceHomePage);
		mainPane.add(lbLanguage);
		mainPane.add(txtLanguage);

		mainPane.add(lbActive);
		// The active flag and its explanatory label share one cell by nesting them in a
		// BorderLayout panel, the flag in the center and the text to the east.
		mainPane.add(activePane);
		activePane.setLayout(new BorderLayout());
		activePane.add(txtActive, BorderLayout.CENTER);
		activePane.add(lbActiveDes, BorderLayout.EAST);

		mainPane.add(lbDescription);
		mainPane.add(new JScrollPane(txtDescription));

		this.windowButtonPane.getUpdateButton().addActionListener(
				new ActionListener() {
					@Override
					public void actionPerformed(ActionEvent e) {
						// Clicking edit needs setVO to have stored a record first, because the id
						// comes from vo; the update UI opens as a tab with this panel as its
						// parent.
						AbstractMainUI.getInstance().showTab(
								HelplManualActionManager.showUpdateUI(
										HelpManualSettingUI.this, vo.getIi()));
					}
				});
	}

	public void setVO(HelpServerVO vo) {
		// A null record is ignored, leaving both the shown fields and the stored vo as they were.
		if (vo != null) {
			this.vo = vo;
			// Concatenating with an empty string turns the id into its text form for the display
			// field.
			this.txtIi.setText(vo.getIi() + "");
			this.txtServerIp.setText(vo.getHelpServerIP());
			this.txtServerPort.setText(vo.getHelpServerPort());
			this.txtSpaceName.setText(vo.getWikiSpaceName());
			this.txtSpaceHomePage.setText(vo.getSpaceHomePage());
			this.txtLanguage.setText(vo.getLanguage());
			this.txtActive.setValue(vo.isActived());
			this.txtDescription.setText(vo.getDescription());
		}
	}

	@Override
	public Object getLookUpPK(String text) {
		return null;
	}

	@Override
	public Object retrieveVO(Object key) throws ServerActionException {
		return null;
	}

}
