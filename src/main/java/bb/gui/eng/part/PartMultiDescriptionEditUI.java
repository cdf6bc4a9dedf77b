/*
 * Shows a modal dialog that adds or edits one language-specific description of a part in the
 * description table owned by a UWPartDescriptionPane. The constructor takes the parent's table,
 * its part key and the table's last selected row, then builds the layout in init and fills the
 * fields in initData. In add mode a fresh PartDescriptionVO keyed to the part is prepared. In edit
 * mode the selected row's own value object is edited in place. On OK, okAction validates the text
 * and then either merges the text into the table or refreshes the edited row. It closes the dialog
 * only when it succeeds.
 */
package bb.gui.eng.part;

import bb.common.CompanyVO;
import bb.common.PartDescriptionPK;
import bb.common.PartDescriptionVO;
import bb.common.PartPK;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.StringUtil;
import bb.gui.base.BB2Node;
import bb.gui.base.LanguageComboBox;
import bb.gui.eng.EngineeringUtil;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Iterator;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * Modal editor for a single PartDescriptionVO row. The isAdd flag chosen at construction decides
 * whether OK inserts or merges a row, or only refreshes the selected one.
 */
public class PartMultiDescriptionEditUI extends JDialog {
	/**
	 * The OK button is configured not to close the dialog, so okAction calls dispose itself and
	 * the dialog stays open when validation fails.
	 */
	ButtonPane buttonPane = ButtonPaneFactory
			.createButtonPane("help|okWithoutClose,cancel");
	JPanel mainPane = new JPanel();
	BorderLayout mainLayout = new BorderLayout();
	JPanel topPane = new JPanel();
	BorderLayout topLayout = new BorderLayout();
	JLabel lbTitle = new JLabel();
	JPanel centerPane = new JPanel();
	BorderLayout centerLayout = new BorderLayout();
	JPanel languagePane = new JPanel();
	BorderLayout languageLayout = new BorderLayout();
	JLabel lbLanguage = new JLabel();
	LanguageComboBox languageComBox = new LanguageComboBox();
	JScrollPane scrollPane = new JScrollPane();
	/**
	 * The parent's multilingual table, shared rather than rebuilt. Its rows are BB2Node elements
	 * whose user objects are PartDescriptionVO.
	 */
	PartUIMultilingualDescriptionTable table = null;
	JTextArea txtDesc = new JTextArea();
	/**
	 * The row selected when the dialog opened. Only edit mode reads it, so a row must be selected
	 * before opening for edit.
	 */
	private BB2Node node = null;
	private boolean isAdd = false;
	private PartDescriptionVO descVo = null;
	private PartPK partPk = null;

	public PartMultiDescriptionEditUI(UWPartDescriptionPane parent,
			boolean isAdd) {
		super(ClientUtil.getWindowForComponent(parent));
		setModal(true);
		this.table = parent.multiDescTable;
		this.isAdd = isAdd;
		// Captured before init and initData, because initData reads this node's user object in
		// edit mode.
		this.node = (BB2Node) this.table.getDataBox().getLastSelectedElement();
		this.partPk = parent.vo.getPk();
		init();
		setSize(400, 300);
		ClientUtil.setupWindow(this);
		// Runs after the components exist and the window is set up, since it writes into the combo
		// box and text area.
		initData();
	}

	private void init() {
		mainPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));
		mainPane.setLayout(mainLayout);
		topPane.setLayout(topLayout);
		lbTitle.setText(EngineeringUtil
				.getString("PartMultiDescriptionEditUI.Description"));
		centerPane.setLayout(centerLayout);
		languagePane.setInputVerifier(null);
		languagePane.setLayout(languageLayout);
		lbLanguage.setText(EngineeringUtil
				.getString("PartMultiDescriptionEditUI.Language"));
		mainLayout.setVgap(10);
		languageLayout.setHgap(5);
		centerLayout.setVgap(5);
		txtDesc.setLineWrap(true);
		txtDesc.setWrapStyleWord(true);
		setTitle(EngineeringUtil
				.getString("PartMultiDescriptionEditUI.Title"));

		add(buttonPane, BorderLayout.SOUTH);
		add(mainPane, BorderLayout.CENTER);
		topPane.add(lbTitle, BorderLayout.WEST);
		mainPane.add(topPane, BorderLayout.NORTH);
		mainPane.add(centerPane, BorderLayout.CENTER);
		languagePane.add(lbLanguage, BorderLayout.WEST);
		languagePane.add(languageComBox, BorderLayout.CENTER);
		centerPane.add(languagePane, BorderLayout.NORTH);
		centerPane.add(scrollPane, BorderLayout.CENTER);
		scrollPane.getViewport().add(txtDesc);
		buttonPane.getOkButton().addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				try {
					okAction();
				} catch (Exception ex) {
					ClientUtil.showException(ex);
				}
			}
		});
	}

	/**
	 * Validates the description, then applies it to the shared table, and disposes only on
	 * success. Any exception thrown here is shown by the OK listener.
	 */
	private void okAction() throws Exception {
		ClientUtil.trimWindowTextFields(this);
		CompanyVO co = CompanySettingServerActionManager.getInstance()
				.getCompanySettings();

		// English text is enforced only when en_US is selected. For example, en_US with text that
		// isEnglishString rejects and a company setting that forbids non-English shows the
		// message, refocuses the text area and returns with the dialog still open.
		if ("en_US".equalsIgnoreCase(languageComBox.getSelectedLanguageCode())
				&& (!StringUtil.isEnglishString(txtDesc.getText()) && !co
						.isNonEnglishAllowed())) {
			CommonUI
					.showMessage(
							this,
							EngineeringUtil
									.getString("PartMultiDescriptionEditUI.InvalidDescription"));
			txtDesc.requestFocus();
			return;
		}
		// In edit mode descVo is the node's user object, so this line already changes the table
		// row. In add mode it fills the new record.
		descVo.setDescription(txtDesc.getText());
		if (isAdd) {
			String language = languageComBox.getSelectedLanguageCode();
			descVo.getPk().setLanguageCode(language);
			boolean exist = false;
			// an existing row for the same language is updated instead of adding a duplicate
			for (Iterator ite = table.getDataBox().getAllElements().iterator(); ite
					.hasNext();) {
				BB2Node element = (BB2Node) ite.next();
				PartDescriptionVO tempDescVo = (PartDescriptionVO) element
						.getUserObject();
				// Matching ignores case, so each language code appears at most once among rows
				// added through this path.
				if (tempDescVo.getPk().getLanguageCode().equalsIgnoreCase(
						language)) {
					exist = true;
					tempDescVo.setDescription(txtDesc.getText());
					element.updateUI();
					break;
				}
			}
			// The new record is added only when no row matched. Otherwise it is discarded and the
			// existing row keeps its key with the new text.
			if (!exist) {
				this.table.addElement(descVo);
			}
		} else {
			// The value object was changed in place above, so only a repaint of the row is needed.
			this.node.updateUI();
		}
		dispose();
	}

	/**
	 * Prepares descVo for the chosen mode and sets the header from the part number and type.
	 */
	private void initData() {
		if (isAdd) {
			languageComBox.setEnabled(true);
			descVo = new PartDescriptionVO();
			PartDescriptionPK pk = new PartDescriptionPK();
			// A new description inherits the part number and type from the parent's part key. Its
			// language code is set only when OK is pressed.
			pk.setPartNumber(partPk.getPartNumber());
			pk.setPartType(partPk.getPartType());
			descVo.setPk(pk);
			descVo.setStatus("OK");

		} else {
			descVo = (PartDescriptionVO) node.getUserObject();
			// The language is locked when editing, so the edited row keeps its existing language
			// code key.
			languageComBox.setEnabled(false);
			languageComBox.setSelectedCode(descVo.getPk().getLanguageCode());
			txtDesc.setText(descVo.getDescription());
		}
		String title = EngineeringUtil
				.getString("PartMultiDescriptionEditUI.Header",
						new String[] { partPk.getPartNumber(),
								partPk.getPartType() });
		lbTitle.setText(title);
	}
}
