/*
 * Modal dialog that adds a language-specific description to, or edits one row of, a tool's
 * multilingual description table. The constructor takes the table, the last selected node and the
 * part key from the parent pane. initData then prepares a ToolDescriptionVO, either new or the
 * selected node's own object. When OK is pressed, okAction writes the text into that VO and either
 * updates the table in place or adds a row, then closes.
 */
package bb.gui.man.toolroom;

import bb.common.PartDescriptionPK;
import bb.common.PartPK;
import bb.common.ToolDescriptionVO;
import bb.gui.ClientUtil;
import bb.gui.base.BB2Node;
import bb.gui.base.LanguageComboBox;
import bb.gui.man.ManufacturingUtil;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public class ToolMultiDescriptionEditUI extends JDialog {

    ButtonPane buttonPane = ButtonPaneFactory.createButtonPane("help|okWithoutClose,cancel");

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

    ToolMultilingualDescriptionTable table = null;

    JTextArea txtDesc = new JTextArea();

    /**
     * Last selected node when the dialog opened; only edit mode uses it.
     */
    private BB2Node node = null;

    private boolean isAdd = false;

    /**
     * In edit mode this is the node's own user object, so okAction changes the table row directly.
     */
    private ToolDescriptionVO descVo = null;

    /**
     * Part key of the parent pane's tool; it supplies the new description key and the header text.
     */
    private PartPK partPk = null;

    public ToolMultiDescriptionEditUI(UWToolDescriptionPane parent, boolean isAdd) {
        super(ClientUtil.getWindowForComponent(parent));
        this.setModal(true);
        this.table = parent.multiDescTable;
        this.isAdd = isAdd;
        // Read before initData, which in edit mode needs a selected node to exist.
        node = (BB2Node)table.getDataBox().getLastSelectedElement();
        partPk = parent.vo.getPk();
        init();
        this.setSize(400, 300);
        ClientUtil.setupWindow(this);
        // Must follow the assignment of partPk, because initData builds the key and header from
        // it.
        initData();
    }

    private void init() {
        mainPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));
        mainPane.setLayout(mainLayout);
        topPane.setLayout(topLayout);
        lbTitle.setText(ManufacturingUtil.getString("ToolMultiDescriptionEditUI.Description"));
        centerPane.setLayout(centerLayout);
        languagePane.setInputVerifier(null);
        languagePane.setLayout(languageLayout);
        lbLanguage.setText(ManufacturingUtil.getString("ToolMultiDescriptionEditUI.Language"));
        mainLayout.setVgap(10);
        languageLayout.setHgap(5);
        centerLayout.setVgap(5);
        txtDesc.setLineWrap(true);
        txtDesc.setWrapStyleWord(true);
        setTitle(ManufacturingUtil.getString("ToolMultiDescriptionEditUI.Title"));
        this.add(buttonPane, BorderLayout.SOUTH);
        this.add(mainPane, BorderLayout.CENTER);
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
                okAction();
            }
        });
    }

    /**
     * Trims all text fields first, so the saved description has no leading or trailing spaces. In
     * add mode a row whose language code equals the chosen one, ignoring case, gets the new text
     * instead of a second row being added. For example, choosing "en" when an "EN" row exists
     * overwrites that row's description. Edit mode only redraws the node, since descVo is already
     * its user object.
     */
    private void okAction() {
        ClientUtil.trimWindowTextFields(this);
        descVo.setDescription(txtDesc.getText());
        if (isAdd) {
            // The combo's selected item is turned into a string and used as the language code.
            String language = languageComBox.getSelectedItem().toString();
            descVo.getPk().setLanguageCode(language);

            // check if language exists.
            boolean exist = false;
            for (Object o : table.getDataBox().getAllElements()) {
                BB2Node element = (BB2Node)o;
                ToolDescriptionVO tempDescVo = (ToolDescriptionVO)element.getUserObject();
                if (tempDescVo.getPk().getLanguageCode().equalsIgnoreCase(language)) {
                    exist = true;
                    tempDescVo.setDescription(txtDesc.getText());
                    element.updateUI();
                    break;
                }
            }
            if (!exist) {
                table.addElement(descVo);
            }
        } else {
            this.node.updateUI();
        }
        dispose();
    }

    private void initData() {
        // A new description gets the tool's part number and type, status "OK", and a language
        // chosen at OK time. In edit mode the language combo is disabled, so the row's language
        // code cannot change.
        if (isAdd) {
            languageComBox.setEnabled(true);
            descVo = new ToolDescriptionVO();
            PartDescriptionPK pk = new PartDescriptionPK();
            pk.setPartNumber(partPk.getPartNumber());
            pk.setPartType(partPk.getPartType());
            descVo.setPk(pk);
            descVo.setStatus("OK");
        } else {
            descVo = (ToolDescriptionVO)node.getUserObject();
            languageComBox.setEnabled(false);
            languageComBox.setSelectedItem(descVo.getPk().getLanguageCode());
            txtDesc.setText(descVo.getDescription());
        }
        String title = ManufacturingUtil.getString("ToolMultiDescriptionEditUI.Header",
                partPk.getPartNumber(),partPk.getPartType());
        lbTitle.setText(title);
    }
}
