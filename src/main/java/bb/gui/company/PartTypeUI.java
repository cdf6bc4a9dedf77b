/*
 * Shows one part type in a single "General" tab: its ID, type name, document-type flag and a
 * wrapped description, with a button bar below. The constructor builds the layout in init and then
 * passes the window to ClientUtil.setupWindow. setVO fills the fields later and keeps the value
 * object. The edit button reads that object to open an edit view for the part type.
 */
package bb.gui.company;

import bb.common.PartTypeVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.base.ClientUI;
import bb.gui.swing.BooleanTextField;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.TableLayout;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

public class PartTypeUI extends ClientUI {
	BorderLayout borderLayout1 = new BorderLayout();
	JPanel mainPane = new JPanel();
	ButtonPane windowButtonPane = ButtonPaneFactory
			.createButtonPane("help,edit|close");

	JTabbedPane tabPane = new JTabbedPane();
	BorderLayout mainPaneLayout = new BorderLayout();
	/**
	 * Last value given to setVO. The edit button reads its part type, so setVO must have run with
	 * a non-null value before that button is used.
	 */
	PartTypeVO vo = null;
	JPanel pane = new JPanel();
	TableLayout paneLayout = new TableLayout(true);
	JLabel jLabel1 = new JLabel();
	JTextField txtID = new DisplayTextField();
	JLabel jLabel3 = new JLabel();
	JTextField txtType = new DisplayTextField();

	JLabel jLabel15 = new JLabel();
	JScrollPane jScrollPane1 = new JScrollPane();
	JTextArea txtDescription = new JTextArea();
	JLabel lbDocumentType = new JLabel(
			CompanySettingsUtil.getString("PartTypeAddPane.DocumentType"));
	/**
	 * Shows the value of isDocType, and is filled only by setVO.
	 */
	BooleanTextField txtDocType = new BooleanTextField();
	
	public PartTypeUI() {
		init();
		ClientUtil.setupWindow(this);
	}

	private void init() {
		this.setLayout(borderLayout1);
		mainPane.setLayout(mainPaneLayout);
		mainPaneLayout.setHgap(0);
		mainPane.setBorder(BorderFactory.createEmptyBorder(3, 10, 0, 10));
		this.setTitle(CompanySettingsUtil.getString("PartTypeUI.Title"));
		pane.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
		pane.setLayout(paneLayout);
		jLabel1.setText(CompanySettingsUtil.getString("PartTypeUI.ID"));
		txtID.setPreferredSize(new Dimension(250, 22));
		jLabel3.setText(CompanySettingsUtil.getString("PartTypeUI.Type"));
		jLabel15.setText(CompanySettingsUtil
				.getString("PartTypeUI.Description"));
		// The description stays enabled but not editable, so it is shown in normal colours and can
		// still be selected, though the user cannot change it.
		txtDescription.setEnabled(true);
		txtDescription.setEditable(false);
		txtDescription.setText("");
		txtDescription.setLineWrap(true);
		txtDescription.setWrapStyleWord(true);

		this.add(mainPane, BorderLayout.CENTER);
		mainPane.add(tabPane, BorderLayout.CENTER);
		tabPane.add(
				pane,
				CompanySettingsUtil.getString("PartTypeUI.General"));
		this.add(windowButtonPane, BorderLayout.SOUTH);
		// Each label is added directly before its field, in this order: ID, type, document type,
		// description.
		pane.add(jLabel1, null);
		pane.add(txtID, null);
		pane.add(jLabel3, null);
		pane.add(txtType, null);
		pane.add(lbDocumentType, null);
		pane.add(txtDocType, null);
		pane.add(jLabel15, null);
		pane.add(jScrollPane1, null);
		// The text area sits in the scroll pane's viewport, so a long description scrolls inside
		// the pane.
		jScrollPane1.getViewport().add(txtDescription, null);
		
		// Edit
		this.windowButtonPane.getUpdateButton().addActionListener(
				new ActionListener() {

					// Opens the edit view as a tab of the main window, passing this view and the
					// part type name from the stored vo.
					public void actionPerformed(ActionEvent e) {
						AbstractMainUI.getInstance().showTab(
								PartTypeActionManager.createEditUI(
										PartTypeUI.this, vo.getPartType()));
					}
				});
	}

	/**
	 * The object is stored even when it is null, but the fields are copied only when it is
	 * non-null. A null call therefore leaves the previous texts on screen. The ID is turned into
	 * text with + "".
	 */
	public void setVO(PartTypeVO vo) {
		this.vo = vo;
		if (vo != null) {
			this.txtID.setText(vo.getId() + "");
			this.txtType.setText(vo.getPartType());
			this.txtDocType.setValue(vo.isDocType());

			this.txtDescription.setText(vo.getDescription());
		}
	}
}
