/*
 * Form for creating a print template. The user picks a template type, loads a file from disk and
 * may add comments. add checks the type and the file, builds a PrintTemplateVO, sends it to the
 * server and keeps the returned VO, and getFollowingUI then opens the update wizard for that VO's
 * key. The file bytes live in a field that only the file button fills, so the shown file name and
 * the bytes change together.
 */
package bb.gui.company.printtemplate;

import bb.common.PrintTemplateVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.base.AddActionPane;
import bb.gui.base.ClientUI;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.print.template.TemplatePrintGenerator;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.FileChooserManager;
import bb.gui.swing.OpenFileButton;
import bb.gui.swing.TableLayout;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.filechooser.FileFilter;

public class PrintTemplateAddPane extends AddActionPane{

	/**
	 * Replaced by a fresh VO at the start of each add call, and by the server's returned VO once
	 * an add goes through.
	 */
	private PrintTemplateVO vo = null;
	
	private PrintTemplateTypeComboBox txtId = new PrintTemplateTypeComboBox();
	private DisplayTextField txtFile = new DisplayTextField();
	private JTextArea txtComments = new JTextArea();
	/**
	 * The template contents. This stays null until a file is chosen, and add refuses to go on
	 * while it is null.
	 */
	private byte[] file = null;
	
	public PrintTemplateAddPane() {
		this.setLayout(new TableLayout(5,5));
		
		this.add(new JLabel(ClientUtil.getRequisiteLabelString(CompanySettingsUtil.getString("PrintTemplateAddPane.Id"))));
		this.add(txtId);
		this.add(new JLabel(ClientUtil.getRequisiteLabelString(CompanySettingsUtil.getString("PrintTemplateDetailUI.TemplateFile"))));
		JPanel filePane = new JPanel(new BorderLayout(5, 0));
		filePane.add(txtFile);
		OpenFileButton btnFile = new OpenFileButton();
		filePane.add(btnFile,BorderLayout.EAST);
		this.add(filePane);
		this.add(new JLabel(CompanySettingsUtil.getString("PrintTemplateAddPane.Comments")));
		this.add(new JScrollPane(txtComments));
		txtComments.setRows(3);
		
		btnFile.addActionListener(new ActionListener(){

			public void actionPerformed(ActionEvent e) {
				setFile();
			}
			
		});
		
	}
	
	private void setFile(){
		// Offers an XLS filter first and an all-files filter second. When no file comes back, the
		// previous name and bytes stay.
		File f = FileChooserManager.getSelectedFile(this, new FileFilter[] {FileChooserManager.XLS_FILTER,FileChooserManager.ALL_FILTER});
		if (f != null) {
			txtFile.setText(f.getName());
			file = TemplatePrintGenerator.getBytesFromFile(f);
		}
	}
	
	public boolean add() throws Exception {
		vo = new PrintTemplateVO();
		
		// The type must be selected and non-empty; it is copied into the VO with the file.
		if(txtId.getSelectedItem() == null || "".equals(txtId.getSelectedItem().toString())){
			CommonUI.showInputRequied(txtId, CompanySettingsUtil
					.getString("PrintTemplateAddPane.Id"));
			return false;
		}else{
			// A type alone is not enough: without file bytes the user gets a message and nothing
			// is sent.
			if(file == null){
				CommonUI.showMessage(this, CompanySettingsUtil
						.getString("PrintTemplateAddPane.SelectTemplateFile"));
				return false;
			}else{
				vo.setTemplateName(txtId.getSelectedItem().toString());
				vo.setFileName(txtFile.getText());
				vo.setFile(file);
				vo.setComments(txtComments.getText());
				// The server's return value replaces the local VO, so getFollowingUI uses the
				// returned object's getIi.
				vo = CompanySettingServerActionManager.getInstance()
						.addPrintTemplate(vo);
				return true;
			}
		}
	}
	
	public ClientUI getFollowingUI() throws Exception {
		// Runs after add. vo then holds the server's copy, and its getIi selects the template to
		// edit.
		if (vo != null) {
			return PrintTemplateActionManager.createUpdateUI(this, vo
					.getIi());
		}
		return null;
	}
	
	public static String getTitle() {
		return CompanySettingsUtil
				.getString("PrintTemplateAddPane.2AddPrintTemplate");
	}
}
