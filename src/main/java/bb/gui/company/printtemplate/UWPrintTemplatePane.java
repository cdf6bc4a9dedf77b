/*
 * Single edit step of the print-template update wizard. It fills its fields from the given VO and
 * lets the user replace the template file through a file chooser. On leaving, it writes the
 * comments, file name and bytes back into that same VO object; the template type is shown but
 * never written back. Every other step callback accepts unconditionally.
 */
package bb.gui.company.printtemplate;

import bb.common.PrintTemplateVO;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.print.template.TemplatePrintGenerator;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.FileChooserManager;
import bb.gui.swing.OpenFileButton;
import bb.gui.swing.TableLayout;
import bb.gui.swing.UpdateStep;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.filechooser.FileFilter;

public class UWPrintTemplatePane extends JPanel implements UpdateStep {

	/**
	 * The object being edited. It is null when the pane is built with null, and beforeLeave then
	 * writes nothing.
	 */
	PrintTemplateVO vo = null;
	private PrintTemplateTypeTextField txtId = new PrintTemplateTypeTextField();
	private DisplayTextField txtFile = new DisplayTextField();
	private JTextArea txtComments = new JTextArea();
	/**
	 * Starts as the VO's current bytes, so leaving without choosing a file keeps the existing
	 * content.
	 */
	private byte[] file = null;

	public UWPrintTemplatePane(PrintTemplateVO vo) {
		this.setLayout(new TableLayout(5, 5));

		this.add(new JLabel(CompanySettingsUtil
				.getString("PrintTemplateDetailUI.Id")));
		this.add(txtId);
		this.add(new JLabel(CompanySettingsUtil
				.getString("PrintTemplateDetailUI.TemplateFile")));
		JPanel filePane = new JPanel(new BorderLayout(5, 0));
		filePane.add(txtFile);
		OpenFileButton btnFile = new OpenFileButton();
		filePane.add(btnFile, BorderLayout.EAST);
		this.add(filePane);
		this.add(new JLabel(CompanySettingsUtil
				.getString("PrintTemplateDetailUI.Comments")));
		this.add(new JScrollPane(txtComments));
		txtComments.setRows(3);

		if (vo != null) {
			this.vo = vo;
			// The type field shows the label but keeps the raw name.
			txtId.setText(vo.getTemplateName());
			txtComments.setText(vo.getComments());
			txtFile.setText(vo.getFileName());
			file = vo.getFile();
		}

		btnFile.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				setFile();
			}

		});

	}

	/**
	 * Same chooser as the add pane; when no file comes back, the previous name and bytes stay.
	 */
	private void setFile() {
		File f = FileChooserManager.getSelectedFile(this,
				new FileFilter[] { FileChooserManager.XLS_FILTER,
						FileChooserManager.ALL_FILTER });
		if (f != null) {
			txtFile.setText(f.getName());
			file = TemplatePrintGenerator.getBytesFromFile(f);
		}
	}

	/**
	 * Copies the current field values into vo and always lets the wizard move on.
	 */
	public boolean beforeLeave() {
		if (vo != null) {
			vo.setComments(txtComments.getText());
			vo.setFileName(txtFile.getText());
			vo.setFile(file);
		}
		return true;
	}

	public boolean beforeFinish() {
		return true;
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
