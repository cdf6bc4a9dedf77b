/*
 * Lets a picker look up part certificates by certificate number or by comments, within a chosen
 * kind: serial number or material certificate. The radio buttons set ifByNum, which decides which
 * server argument gets the typed input, and the combo box supplies the kind. setupComponent places
 * both controls and hooks them so that any change resets paging and reloads.
 */
package bb.gui.swing.picker;

import bb.common.PartCertificateVO;
import bb.gui.quality.QualityUtil;
import bb.gui.server.QualityServerActionManager;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.DefaultComboBoxModel;
import javax.swing.DefaultListCellRenderer;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

import twaver.ElementAttribute;
import twaver.swing.TComboBox;

public class SerialAndCertificateTarget implements PickerTarget {
	/**
	 * These two values serve as the combo items and as suffixes of the display-text keys;
	 * getSearchType maps each one to the spaced form sent to the server.
	 */
	private static final String SERRIAL = "SERIALNUMBER";
	private static final String CERTIFICATION = "MATERIALCERTIFICATE";

	private JPanel searchBy;
	private JRadioButton rbByNumber;
	private JRadioButton rbByDescription;
	private ButtonGroup group;

	private TComboBox searchType;

	/**
	 * True while the by-number button is selected; both query methods read it, so the count and
	 * the fetch agree.
	 */
	private boolean ifByNum = true;

	public SerialAndCertificateTarget() {
		searchBy = new JPanel(new BorderLayout());
		rbByNumber = new JRadioButton(
				QualityUtil.getString("SerialAndCertificateTarget.SerialAndCertification"));
		rbByDescription = new JRadioButton(
				QualityUtil.getString("SerialAndCertificateTarget.Comments"));
		group = new ButtonGroup();
		searchType = new TComboBox();

		Vector<String> v = new Vector<String>();
		v.add(SERRIAL);
		v.add(CERTIFICATION);
		// DefaultComboBoxModel selects its first element when built from a non-empty vector, so
		// the serial option is chosen before the user touches the box.
		DefaultComboBoxModel model = new DefaultComboBoxModel(v);
		searchType.setModel(model);
		searchType.setRenderer(new DefaultListCellRenderer() {

			public Component getListCellRendererComponent(JList list, Object value, int index,
					boolean isSelected, boolean cellHasFocus) {
				
				JLabel label = (JLabel) super.getListCellRendererComponent(list, value, index,
						isSelected, cellHasFocus);
				// The stored value stays the constant and only the label changes; for example,
				// SERIALNUMBER shows the text for key SerialAndCertificateTarget.SERIALNUMBER.
				label.setText(QualityUtil.getString("SerialAndCertificateTarget." + value));
				return label;
			}
		});
	}

	private String getSearchType() {
		// SERIALNUMBER becomes "SERIAL NUMBER", MATERIALCERTIFICATE becomes "MATERIAL
		// CERTIFICATE", and any other value becomes an empty string. The call throws if no item is
		// selected.
		String str = searchType.getSelectedItem().toString();
		if (SERRIAL.equals(str))
			return "SERIAL NUMBER";
		else if (CERTIFICATION.equals(str))
			return "MATERIAL CERTIFICATE";
		else
			return "";
	}

	@Override
	public ArrayList<ElementAttribute> getColumns() {
		ArrayList<ElementAttribute> col = new ArrayList<ElementAttribute>();
		col.add(PickerUI.createColumn("bb2.certificateNumber", QualityUtil
				.getString("SerialAndCertificateTarget.SerialAndCertification"), false));
		col.add(PickerUI.createColumn("bb2.comments",
				QualityUtil.getString("SerialAndCertificateTarget.Comments"), true));
		return col;
	}

	@Override
	public Collection getObjects(String input, int page, int sizePerPage) throws Exception {
		// The input goes to the certificate-number argument with comments empty, or the reverse;
		// the offset is page times page size.
		if (ifByNum)
			return QualityServerActionManager.getInstance().findPartCertificateByCertificateNumber(
					input, "", getSearchType(), page * sizePerPage, sizePerPage);
		return QualityServerActionManager.getInstance().findPartCertificateByCertificateNumber("",
				input, getSearchType(), page * sizePerPage, sizePerPage);
	}

	@Override
	public int getObjectsCount(String input) throws Exception {
		if (ifByNum)
			return QualityServerActionManager.getInstance().getPartCertificateByCertificateNumberCount(
					input, "", getSearchType());
		return QualityServerActionManager.getInstance().getPartCertificateByCertificateNumberCount("",
				input, getSearchType());
	}

	@Override
	public Object getResult(Object obj) {
		if (obj instanceof PartCertificateVO) {
			return ((PartCertificateVO) obj).getCertificateNumber();
		} else {
			return null;
		}
	}

	@Override
	public String getWindowTitle() {
		return QualityUtil.getString("SerialAndCertificateTarget.SerialAndCertification");
	}

	@Override
	public void setupComponent(final PickerUI ui) {
		// Grouping makes the two buttons exclusive; selecting rbByNumber here fires no listener
		// yet, because the item listener is added further down.
		group.add(rbByNumber);
		group.add(rbByDescription);
		rbByNumber.setSelected(true);

		searchBy.add(rbByNumber, BorderLayout.WEST);
		searchBy.add(rbByDescription, BorderLayout.EAST);

		ui.getMap().get(this).getInputPane().add(searchBy, BorderLayout.WEST);
		ui.getMap().get(this).getInputPane().add(searchType, BorderLayout.EAST);
		searchType.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				ui.getMap().get(SerialAndCertificateTarget.this).resetPageCount();
				ui.getMap().get(SerialAndCertificateTarget.this).updateData();
			}

		});
		// Only this button has a listener. The group deselects it when the comments button is
		// chosen, so it fires on either switch and updates ifByNum before reloading.
		rbByNumber.addItemListener(new ItemListener() {

			@Override
			public void itemStateChanged(ItemEvent e) {
				if (rbByNumber.isSelected())
					ifByNum = true;
				else
					ifByNum = false;
				ui.getMap().get(SerialAndCertificateTarget.this).resetPageCount();
				ui.getMap().get(SerialAndCertificateTarget.this).updateData();
			}
		});
	}
}
