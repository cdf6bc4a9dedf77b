/*
 * A form for one CustomSearchVO. The constructor copies the id, module, name and XML into the
 * fields. beforeLeave copies the three editable values back into that same VO object; the id is
 * only displayed and is never written back. The other UpdateStep methods always allow cancelling
 * and finishing, and they do nothing else.
 */
package bb.gui.company.customsearch;

import bb.common.CustomSearchVO;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.TableLayout;
import bb.gui.swing.UpdateStep;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

/**
 * Single update step of a custom search: the id is shown, the module, name and XML definition are
 * edited, and beforeLeave writes them back into the VO the finish action submits.
 */
public class UWCustomSearchPane extends JPanel implements UpdateStep {

	/**
	 * Stays null when the constructor is given null; the fields then start empty and beforeLeave
	 * writes nothing.
	 */
	CustomSearchVO vo = null;
	private JTextField txtId = new DisplayTextField();
	private JTextField txtModule = new JTextField();
	private JTextField txtName = new JTextField();
	private JTextArea txtXml = new JTextArea();

	public UWCustomSearchPane(CustomSearchVO vo) {
		this.setLayout(new TableLayout(5, 5));
		this.add(new JLabel(CompanySettingsUtil.getString("CustomSearchDetailUI.Id")));
		this.add(txtId);
		this.add(new JLabel(CompanySettingsUtil.getString("CustomSearchDetailUI.Module")));
		this.add(txtModule);
		this.add(new JLabel(CompanySettingsUtil.getString("CustomSearchDetailUI.Name")));
		this.add(txtName);
		this.add(new JLabel(CompanySettingsUtil.getString("CustomSearchDetailUI.Xml")));
		txtXml.setRows(20);
		this.add(new JScrollPane(txtXml));

		if (vo != null) {
			this.vo = vo;
			txtId.setText(vo.getId());
			txtModule.setText(vo.getModule());
			txtName.setText(vo.getName());
			txtXml.setText(vo.getXml());
			// Moves the caret to the start so the scroll pane shows the top of the XML rather than
			// wherever setText left the caret.
			txtXml.setCaretPosition(0);
		}
	}

	/**
	 * Returns true in every case, so leaving the step is never blocked; the XML is not checked
	 * here.
	 */
	public boolean beforeLeave() {
		if (vo != null) {
			vo.setModule(txtModule.getText());
			vo.setName(txtName.getText());
			vo.setXml(txtXml.getText());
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
