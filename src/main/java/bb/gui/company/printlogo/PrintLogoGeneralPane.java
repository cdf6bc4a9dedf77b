/*
 * A form panel that shows a print logo's type name, extension and byte length, shared by the add,
 * edit and detail screens. In editable mode the type is picked from a fixed combo box. In
 * read-only mode the name is shown as text, next to a button that opens the logo content held in
 * the current value object. Extension and length are always read-only, and are filled either by
 * setVO or by the owning screen after a file is chosen.
 */
package bb.gui.company.printlogo;

import bb.common.PrintLogoVO;
import bb.gui.ClientUtil;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.swing.BrowserButton;
import bb.gui.swing.TableLayout;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class PrintLogoGeneralPane extends JPanel {
	JLabel lbLogoName = new JLabel(CompanySettingsUtil.getString("PrintLogoGeneralPane.LogoType"));
	private JTextField txtLogoName = new JTextField(15);
	/**
	 * Holds the four fixed type keys; it is added to the panel only in editable mode.
	 */
	private JComboBox cbLogoName = new PrintLogoTypeComboBox();
	JLabel lbExtension = new JLabel(CompanySettingsUtil.getString("PrintLogoGeneralPane.Extension"));
	JTextField txtExtension = new JTextField(15);
	JLabel lbLength = new JLabel(CompanySettingsUtil.getString("PrintLogoGeneralPane.Length"));
	JTextField txtLength = new JTextField(15);
	JPanel logoPane = new JPanel(new BorderLayout());
	BrowserButton btnLogo = new BrowserButton();

	/**
	 * Set by setVO; the open button reads the name, extension and bytes from it.
	 */
	PrintLogoVO vo;
	private boolean editable;

	public PrintLogoGeneralPane(boolean editable) {
		this.editable = editable;
		init();
	}

	private void init() {
		setLayout(new TableLayout());
		add(lbLogoName);
		add(logoPane);
		if (editable) {
			logoPane.add(cbLogoName);
		} else {
			logoPane.add(txtLogoName);
			txtLogoName.setEditable(false);
			logoPane.add(btnLogo, BorderLayout.EAST);
			btnLogo.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					// Needs setVO to have been called first, because vo is dereferenced on each
					// click.
					ClientUtil.createAndOpenFile(PrintLogoGeneralPane.this, vo.getLogoName(), vo.getExtension(), vo
							.getLogo());
				}
			});
		}
		add(lbExtension);
		add(txtExtension);
		add(lbLength);
		add(txtLength);
		txtLength.setEditable(false);
		txtExtension.setEditable(false);
	}

	/**
	 * Writes the name into the text field even in editable mode, where the combo box still decides
	 * getLogoName.
	 */
	public void setVO(PrintLogoVO vo) {
		this.vo = vo;
		txtLogoName.setText(vo.getLogoName());
		txtExtension.setText(vo.getExtension());
		// The length is shown formatted, which is why callers strip commas before parsing it back.
		txtLength.setText(ClientUtil.getNumberString(vo.getLength()));
	}

	public String getLogoName() {
		if (editable) {
			// String concatenation turns a missing selection into the text "null".
			String text = "" + cbLogoName.getSelectedItem();
			return text;
		}
		return txtLogoName.getText();
	}

	/**
	 * The items are fixed English keys, and only their display text is localized by the renderer.
	 * getLogoName therefore returns the key, for example "Logo", which the add pane compares
	 * against.
	 */
	public static class PrintLogoTypeComboBox extends JComboBox {
		public PrintLogoTypeComboBox() {
			super(new String[] { "Detail", "Label", "Report", "Logo" });
			setRenderer(new DefaultListCellRenderer() {
				public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected,
						boolean cellHasFocus) {
					super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
					if ("Detail".equals(value)) {
						setText(CompanySettingsUtil.getString("PrintLogoGeneralPane.detail"));
					} else if ("Label".equals(value)) {
						setText(CompanySettingsUtil.getString("PrintLogoGeneralPane.label"));
					} else if ("Report".equals(value)) {
						setText(CompanySettingsUtil.getString("PrintLogoGeneralPane.report"));
					} else if ("Logo".equals(value)) {
						setText(CompanySettingsUtil.getString("PrintLogoGeneralPane.logo"));
					}
					return this;
				}
			});
		}
	}

}
