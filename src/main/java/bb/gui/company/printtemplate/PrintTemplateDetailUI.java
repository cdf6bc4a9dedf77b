package bb.gui.company.printtemplate;

import bb.common.PrintTemplateVO;
import bb.gui.ClientUtil;
import bb.gui.IconStore;
import bb.gui.ServerActionException;
import bb.gui.base.AddUI;
import bb.gui.base.ClientUI;
import bb.gui.base.DetailUI;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.swing.BB2UIButton;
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
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

public class PrintTemplateDetailUI extends ClientUI implements DetailUI {

	PrintTemplateVO vo = null;
	JPanel mainPane = new JPanel();
	/**
	 * This field stores the raw type value and shows its label; setVO fills it from the VO.
	 */
	private PrintTemplateTypeTextField txtId = new PrintTemplateTypeTextField();
	private JTextArea txtComments = new JTextArea();
	private JTextField txtFile = new DisplayTextField();
	private ButtonPane buttonPane = ButtonPaneFactory
			.createButtonPane("help,refresh,edit,add|close");
	private byte[] file = null;
	private BB2UIButton btnOpenTemplate = new BB2UIButton(IconStore.DOCUMENT_ICON);
	
	public PrintTemplateDetailUI() {
		setLayout(new BorderLayout());
		add(mainPane,BorderLayout.CENTER);
		this.setBorder(BorderFactory.createEmptyBorder(5, 10, 0, 10));
		mainPane.setBorder(ClientUtil.createGeneralTitleBorder());
		buttonPane.setBorder(null);

		mainPane.setLayout(new TableLayout(5, 5, true));
		mainPane.add(new JLabel(CompanySettingsUtil
				.getString("PrintTemplateDetailUI.Id")));
		mainPane.add(txtId);
		mainPane.add(new JLabel(CompanySettingsUtil
				.getString("PrintTemplateDetailUI.TemplateFile")));
		mainPane.add(txtFile);
		mainPane.add(new JLabel(CompanySettingsUtil
				.getString("PrintTemplateDetailUI.Comments")));
		mainPane.add(new JScrollPane(txtComments));
		txtComments.setEditable(false);
		txtComments.setRows(3);
		this.add(buttonPane, BorderLayout.SOUTH);
		buttonPane.getLeftButtonPane().add(btnOpenTemplate);
		btnOpenTemplate.setText(CompanySettingsUtil.getString("PrintTemplateDetailUI.OpenPrintTemplate"));
		
		buttonPane.getUpdateButton().addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Assumes a VO has been set; if none was, vo is null and the click throws. A
				// failed load makes createUpdateUI return null, and then nothing opens.
				ClientUI updateUI = PrintTemplateActionManager.createUpdateUI(
						PrintTemplateDetailUI.this, vo.getIi());
				if (updateUI != null) {
					updateUI.setVisible();
				}
			}
		});

		buttonPane.getAddButton().addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				AddUI.createAddDialog(new PrintTemplateAddPane(),
						PrintTemplateAddPane.getTitle()).setVisible();
			}
		});
		
		btnOpenTemplate.addActionListener(new ActionListener(){

			public void actionPerformed(ActionEvent e){
				openTemplate();
			}

		});

		ClientUtil.setupWindow(this);
	}

	/**
	 * Does nothing when there is no VO or no file bytes. The suffix keeps the dot, e.g.
	 * "report.xls" gives ".xls".
	 */
	private void openTemplate() {
		if(vo != null && vo.getFile() != null){
			// a file name without an extension gets an empty suffix
			int dot = vo.getFileName().lastIndexOf(".");
			ClientUtil.createAndOpenFile(this, vo.getFileName(),
				dot >= 0 ? vo.getFileName().substring(dot) : "", vo
				.getFile());
		}
	}

	/**
	 * A null VO is ignored and the previous contents remain. The open button is hidden when there
	 * are no bytes and shown when there are.
	 */
	public void setVO(PrintTemplateVO vo) {
		if (vo != null) {
			this.vo = vo;
			txtId.setText(vo.getTemplateName());
			txtFile.setText(vo.getFileName());
			txtComments.setText(vo.getComments());
			file = vo.getFile();
			if(file==null){
				btnOpenTemplate.setVisible(false);
			} else {
				btnOpenTemplate.setVisible(true);
			}
		}
	}

	public Object getLookUpPK(String text) {
		return text;
	}

	/**
	 * A null key falls back to the current VO's id; the key must parse as an int, so a non-numeric
	 * lookup text throws NumberFormatException.
	 */
	public Object retrieveVO(Object key) throws ServerActionException {
		if (key == null) {
			key = vo.getIi();
		}
		return CompanySettingServerActionManager.getInstance()
				.getPrintTemplate(Integer.valueOf(key.toString()));
	}

}
