/*
 * Builds the form for adding a new part, then validates and submits it. The company's part number
 * generate type, read once at construction, sets the allowed number length, the hint text, whether
 * a category selector appears, whether the number field is editable and how the part key is
 * formed. add() trims and checks the inputs, builds a PartVO and sends it through doAction to the
 * server, whose returned key is stored back into that VO. getFollowingUI then opens the update tab
 * for that key. setData and setOriginalPart prefill the form from an existing part.
 */
package bb.gui.eng.part;

import bb.common.CompanyVO;
import bb.common.Constant;
import bb.common.PartCatagoryVO;
import bb.common.PartPK;
import bb.common.PartVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientContext;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.StringUtil;
import bb.gui.WindowUtil;
import bb.gui.base.AddActionPane;
import bb.gui.base.ClientUI;
import bb.gui.base.GeneralUtil;
import bb.gui.base.PartUnitComboBox;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.company.CompanyUI;
import bb.gui.eng.EngineeringUtil;
import bb.gui.eng.part.catagory.PartCatagorySelectPane;
import bb.gui.i18n.BB2Translator;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.server.EngServerActionManager;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.EngGroupComboBox;
import bb.gui.swing.PartNumberBrowsePane;
import bb.gui.swing.TableLayout;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.text.JTextComponent;

public class AddPartPane extends AddActionPane {

    BorderLayout layout = new BorderLayout();
    JPanel mainPane = new JPanel(new BorderLayout(10, 10));
    TableLayout mainPaneLayout = new TableLayout(5, 5, true);
    JLabel lbPartNumber = new JLabel();
    PartNumberBrowsePane txtPartNumber = new PartNumberBrowsePane();
    PartCatagorySelectPane txtPartCatagory = null;
    JLabel lbRevision = new JLabel();
    JTextField txtRevision = new JTextField();
    JLabel lbType = new JLabel();
    PartTypeComboBox cbType = new PartTypeComboBox();
    JLabel lbPartUnit = new JLabel();
    PartUnitComboBox cbPartUnit = new PartUnitComboBox();
    JLabel lbDescription = new JLabel();
    JTextArea txtDescription = new JTextArea();
    JPanel descPane = new JPanel();
    BorderLayout descPaneLayout = new BorderLayout();
    JScrollPane scroll = new JScrollPane();
    JPanel notePane = new JPanel(new BorderLayout(10, 10));
    JLabel lbNote = new JLabel(EngineeringUtil.getString("AddPartUI.Partformat"));
    JLabel txtNote = new JLabel();
    JPanel infoPane = new JPanel();
    EngGroupComboBox cbEngGroup = new EngGroupComboBox(false);
    /**
     * Stays null until add() passes validation and builds it; doAction, doCopyAction, getVO and
     * getFollowingUI all read this field.
     */
    PartVO vo = null;


    /**
     * These defaults stay in effect only when the generate type matches none of MANUAL, SEQNO and
     * CATAGORY; otherwise the constructor overwrites both limits.
     */
    int partMinLength = 5;
    int partMaxLength = 50;

    CompanyVO co = null;
    /**
     * Holds the part given to setData. When it is non-null, add() refuses an only-change-type
     * request that keeps the old part type.
     */
    private PartVO oldVO = null;
    /**
     * Added to the form only by setData outside MANUAL mode. Ticking it disables the category
     * selector.
     */
    JCheckBox box = new JCheckBox(EngineeringUtil.getString("AddPartUI.NotchangePartNumberchangethepartType"));

    private JTextField txtOriginalPart = new DisplayTextField();
    private JLabel lbOriginalPart = new JLabel(EngineeringUtil.getString("AddPartUI.OriginalPart"));

    public AddPartPane() throws Exception {
        co = CompanySettingServerActionManager.getInstance().getCompanySettings();
        // An empty generate type opens the company settings update tab and makes the constructor
        // throw, so no pane is built until the type is set.
        if (co.getPartNumberGenerateType().trim().equals("")) {
            ClientUI ui = CompanyUI.createUpdateUI(null, co);
            AbstractMainUI.getInstance().showTab(ui);
            throw new Exception(EngineeringUtil.getString("AddPartUI.SetupPartNumberGenerateTypeFirst"));
        }
        // MANUAL limits are fetched from the server again instead of being read from co.
        if (co.getPartNumberGenerateType().equals(Constant.PartNumberGenerateType.MANUAL)) {
            partMinLength = CompanySettingServerActionManager.getInstance().getCompanySettings().getPartNumberMinLength();
            partMaxLength = CompanySettingServerActionManager.getInstance().getCompanySettings().getPartNumberMaxLength();
        } else if (co.getPartNumberGenerateType().equals(Constant.PartNumberGenerateType.SEQNO)) {
            partMinLength = co.getPartNumberSeqLength();
            partMaxLength = co.getPartNumberSeqLength();
        } else if (co.getPartNumberGenerateType().equals(Constant.PartNumberGenerateType.CATAGORY)) {
            txtPartCatagory = new PartCatagorySelectPane();
            // Both limits equal the sequence length plus both category lengths plus 2. For
            // example, lengths 4, 2 and 3 give exactly 11. Only this mode creates txtPartCatagory.
            partMinLength = co.getPartNumberSeqLength() + co.getPartBigCatagoryLength() + co.getPartSmallCatagoryLength() + 2;
            partMaxLength = co.getPartNumberSeqLength() + co.getPartBigCatagoryLength() + co.getPartSmallCatagoryLength() + 2;
        }
        init();
    }

    private void init() {
        String generateType = co.getPartNumberGenerateType();
        txtNote.setForeground(Color.RED);
        if (generateType.equals(Constant.PartNumberGenerateType.MANUAL)) {
            txtNote.setText(
                    EngineeringUtil.getString("AddPartUI.Lengthbetween") + " "
                            + partMinLength + " " + EngineeringUtil.getString("AddPartUI.and") +
                            " " + partMaxLength + EngineeringUtil.getString("AddPartUI.ContainAZaz09"));
        } else if (generateType.equals(Constant.PartNumberGenerateType.SEQNO)) {
            txtNote.setText(
                    EngineeringUtil.getString("AddPartUI.Lengthis") + " " +
                            partMinLength + " " + EngineeringUtil.getString("AddPartUI.Contain09"));
        } else {
            String text = EngineeringUtil.getString("AddPartUI.ContainAZaz09");
            // For any other type, the hint reuses the alphanumeric message with its first
            // character dropped.
            txtNote.setText(text.substring(1, text.length()));
        }
        this.setLayout(layout);
        infoPane.setLayout(mainPaneLayout);
        lbPartNumber.setText(EngineeringUtil.getString("AddPartUI.PartNumber"));
        lbRevision.setText(EngineeringUtil.getString("AddPartUI.Revision"));
        lbType.setText(EngineeringUtil.getString("AddPartUI.PartType"));
        lbPartUnit.setText(EngineeringUtil.getString("UWPartGeneralPane.Unit"));
        lbDescription.setText(EngineeringUtil.getString("AddPartUI.Engineering_Description"));
        txtDescription.setLineWrap(true);
        txtRevision.setText(CompanySettingsUtil.getPartRev());
        descPane.setLayout(descPaneLayout);
        descPane.setPreferredSize(new Dimension(250, 100));
        add(mainPane);
        mainPane.add(infoPane);
        mainPane.add(notePane, BorderLayout.SOUTH);
        notePane.add(lbNote, BorderLayout.WEST);
        notePane.add(txtNote);
        // In the category branch, the number field is read-only and shows a placeholder. The
        // placeholder is reset whenever the small category changes, since add() builds the key
        // from the selected category and not from this field.
        if (!(generateType.equals(Constant.PartNumberGenerateType.MANUAL) || generateType.equals(Constant.PartNumberGenerateType.SEQNO))) {
            infoPane.add(new JLabel(ClientUtil.getRequisiteLabelString(EngineeringUtil.getString("AddPartUI.PartCatagory"))));
            infoPane.add(txtPartCatagory);
            infoPane.add(lbPartNumber, null);
            infoPane.add(txtPartNumber, null);
            txtPartNumber.setEditable(false);
            setPartNumberText();
            infoPane.add(lbOriginalPart, null);
            infoPane.add(txtOriginalPart, null);
            txtPartCatagory.getSmallCatagoryComboBox().addActionListener(new ActionListener() {

                public void actionPerformed(ActionEvent e) {
                    setPartNumberText();
                }

            });
        } else {
            infoPane.add(lbPartNumber, null);
            infoPane.add(txtPartNumber, null);
            // In SEQNO mode the field is a read-only placeholder. add() sets no part number in
            // this mode, and the key returned by addPart replaces it.
            if (generateType.equals(Constant.PartNumberGenerateType.SEQNO)) {
                txtPartNumber.setEditable(false);
                txtPartNumber.getTextField().setText(EngineeringUtil.getString("AddPartUI.SEQNO"));
            }
            infoPane.add(lbOriginalPart, null);
            infoPane.add(txtOriginalPart, null);
        }
        // The original-part row stays hidden until setOriginalPart fills it and reveals it.
        lbOriginalPart.setVisible(false);
        txtOriginalPart.setVisible(false);
        infoPane.add(lbRevision, null);
        infoPane.add(txtRevision, null);
        infoPane.add(lbType, null);
        infoPane.add(cbType, null);
        infoPane.add(lbPartUnit, null);
        infoPane.add(cbPartUnit, null);
        if (co.isShowOrgAndLevelForPart()) {
            infoPane.add(new JLabel(EngineeringUtil.getString("PartUIGeneralPane.EngGroup")), null);
            infoPane.add(cbEngGroup, null);
            // The blank choice is removed only when the group selector is shown. A blank group
            // later falls back to the company id in add().
            cbEngGroup.removeItem(" ");
        }
        // The part type combo starts at the company's configured default.
        cbType.setSelectedItem(co.getPa());
        cbEngGroup.setDefaultValue();
        infoPane.add(lbDescription, null);
        infoPane.add(descPane, null);
        descPane.add(scroll, BorderLayout.CENTER);
        scroll.getViewport().add(txtDescription, null);

        ClientUtil.setRequisiteLabel(lbPartNumber);
        ClientUtil.setRequisiteLabel(lbRevision);
        ClientUtil.setRequisiteLabel(lbType);
        ClientUtil.setRequisiteLabel(lbPartUnit);
        WindowUtil.setRequestFocus(txtPartNumber);
        initData();
    }

    /**
     * Shows the source part as number and type joined by a dot, so number ABC1 and type P give
     * ABC1.P. It then revalidates so the newly visible row is laid out.
     */
    public void setOriginalPart(PartPK pk) {
        txtOriginalPart.setText(pk.getPartNumber() + "." + pk.getPartType());
        txtOriginalPart.setVisible(true);
        lbOriginalPart.setVisible(true);
        this.revalidate();
    }

    private void setPartNumberText() {
        String text = EngineeringUtil.getString("AddPartUI.CatagoryNO");
        txtPartNumber.getTextField().setText(text);
    }

    /**
     * Requires vo to have been built by add(). The key returned by the server replaces the one set
     * on vo, so getFollowingUI opens the stored part.
     */
    protected void doAction() throws Exception {
        PartPK pk = EngServerActionManager.getInstance().addPart(vo);
        vo.setPk(pk);

    }

    void doCopyAction() throws Exception {
        PartPK pk = EngServerActionManager.getInstance().addPart(vo);
        vo.setPk(pk);
    }

    /**
     * In MANUAL mode this copies number, type, unit and description into the fields. Other modes
     * copy only the description and append the only-change-type checkbox row with its listener.
     * The listener checks for null because the selector exists only in CATAGORY mode.
     */
    public void setData(PartVO vo) {
        oldVO = vo;
        String generateType = co.getPartNumberGenerateType();
        if (generateType.equals(Constant.PartNumberGenerateType.MANUAL)) {
            txtPartNumber.setText(vo.getPk().getPartNumber());
            cbType.setSelectedItem(vo.getPk().getPartType());
            cbPartUnit.setSelectedItem(vo.getPartUnit());
            txtDescription.setText(vo.getDescription());
        } else {
            txtDescription.setText(vo.getDescription());
            infoPane.add(new JLabel(" "), null);
            infoPane.add(box, null);
            box.addActionListener(new ActionListener() {

                public void actionPerformed(ActionEvent e) {
                    if (txtPartCatagory != null) {
                        txtPartCatagory.setEnable(!box.isSelected());
                    }
                }

            });
        }
    }

    /**
     * SEQNO gives an empty number. CATAGORY joins the big and small category codes with the
     * company split character, so A, 01 and '-' give A-01. Any other type takes the field text.
     * All branches take the type from the type combo.
     */
    public PartPK getPartPK() {
        String type = co.getPartNumberGenerateType();
        if (type.equals(Constant.PartNumberGenerateType.SEQNO)) {
            return new PartPK("", cbType.getSelectedItem().toString());
        } else if (type.equals(Constant.PartNumberGenerateType.CATAGORY)) {
            PartCatagoryVO vo = (PartCatagoryVO) txtPartCatagory.getSelectedItem();
            return new PartPK(vo.getPk().getBigCatagory() + co.getPartSplitChar() + vo.getPk().getSmallCatagory(), cbType.getSelectedItem().toString());
        } else {
            return new PartPK(txtPartNumber.getText(), cbType.getSelectedItem().toString());
        }
    }

    public String getRev() {
        return txtRevision.getText();
    }

    public String getPartUnit() {

        return cbPartUnit.getSelectedItem().toString();
    }

    public String getDescription() {
        return txtDescription.getText();
    }

    /**
     * Checks run in a fixed order. The first failure shows a message and returns false. Only when
     * every check passes is the part sent through doAction, and any exception from that call
     * reaches the caller.
     */
    public boolean add() throws Exception {
        //去除首尾空白符
        ClientUtil.trimWindowTextFields(this);

        String type = co.getPartNumberGenerateType();
        boolean manual = type.equals(Constant.PartNumberGenerateType.MANUAL);
        // The number rules apply only in MANUAL mode; the other modes never read a typed number.
        if (manual) {
            //产品编码验证
            String partNumber = txtPartNumber.getText().trim();
            if (partNumber.equals("")) {
                CommonUI.showMessage(this, EngineeringUtil.getString("AddPartUI.Partnumberrequired"));
                txtPartNumber.requestFocus();
                return false;
            }
            // NA in any letter case is refused, and the field is rewritten as upper-case NA.
            if (partNumber.equalsIgnoreCase("NA")) {
                txtPartNumber.getTextField().setText("NA");
                CommonUI.showMessage(this, EngineeringUtil.getString("AddPartUI.CantaddNA"));
                return false;
            }
            int length = partNumber.length();
            // With limits 5 and 50, "AB12" (4 characters) fails here, while "AB/12" passes and
            // then goes on to the pattern check and the slash warning.
            if (length < partMinLength || length > partMaxLength) {
                CommonUI.showMessage(this, EngineeringUtil.getString("AddPartUI.Illegalpartnumberformat"));
                txtPartNumber.requestFocus();
                return false;
            }
            // Allowed characters are letters, digits, dot, hyphen, slash and parentheses, so a
            // space or an underscore fails.
            if (!txtPartNumber.getText().trim().matches("[\\.A-Za-z0-9-/()]+")) {
                CommonUI.showMessage(this, EngineeringUtil.getString("AddPartUI.Illegalpartnumberformat"));
                txtPartNumber.requestFocus();
                return false;
            }
            if (!showAddPartWarning(txtPartNumber.getText().trim())) {
                return false;
            }
        }


        if (cbPartUnit.getSelectedItem().toString().equalsIgnoreCase("")) {
            CommonUI.showMessage(this, EngineeringUtil.getString("AddPartUI.PartUnitEmpty"));
            cbPartUnit.requestFocus();
            return false;
        }

        if (txtRevision.getText().trim().equals("")) {
            CommonUI.showMessage(this, EngineeringUtil.getString("AddPartUI.PartRevisionrequired"));
            txtRevision.requestFocus();
            return false;
        }

        // The description is checked for English only when the company system language is en_US.
        if ("en_US".equalsIgnoreCase(CompanySettingServerActionManager.getInstance().getCompanySystemLanguage())) {
            if (!isValidDescription(txtDescription, this)) {
                return false;
            }
        }
        PartPK pk = new PartPK();
        // MANUAL numbers are upper-cased before the existence check and submission. SEQNO leaves
        // the number unset on this PartPK.
        if (type.equals(Constant.PartNumberGenerateType.MANUAL)) {
            pk.setPartNumber(txtPartNumber.getText().toUpperCase());
        } else if (type.equals(Constant.PartNumberGenerateType.CATAGORY)) {
            PartCatagoryVO vo = (PartCatagoryVO) txtPartCatagory.getSelectedItem();
            if (vo == null) {
                CommonUI.showMessage(this, EngineeringUtil.getString("AddPartUI.SelectPartCatagory"));
                return false;
            }
            // The category key joins the two codes with a literal @, whereas getPartPK uses the
            // company split character.
            pk.setPartNumber(vo.getPk().getBigCatagory() + "@" + vo.getPk().getSmallCatagory());
        }
        pk.setPartType(cbType.getSelectedItem().toString());
        // The duplicate check runs only for MANUAL keys.
        if (type.equals(Constant.PartNumberGenerateType.MANUAL) && PartActionManager.isPartExistent(pk)) {
            CommonUI.showMessage(this,
                    EngineeringUtil.getString("AddPartUI.part") + txtPartNumber.getText() + "," + " " +
                            cbType.getSelectedItem().toString() + " " + EngineeringUtil.getString("AddPartUI.hasbeenexisted"));
            return false;
        }
        if (oldVO != null) {
            // A ticked only-change-type box combined with the old part's own type would repeat the
            // old key, so it is reported as already existing.
            if (box.isVisible() && box.isSelected() && cbType.getSelectedItem().equals(oldVO.getPk().getPartType())) {
                CommonUI.showMessage(this,
                        EngineeringUtil.getString("AddPartUI.part") + oldVO.getPk().getPartNumber() + "," + " " +
                                cbType.getSelectedItem().toString() + " " + EngineeringUtil.getString("AddPartUI.hasbeenexisted"));
                return false;
            }
        }
        vo = new PartVO();
        vo.setPk(pk);
        vo.setPartUnit(cbPartUnit.getSelectedItem().toString());
        vo.setEngGroup(cbEngGroup.getSelectedItem().toString());
        // A blank engineering group is replaced by the company id.
        if ("".equals(vo.getEngGroup().trim())) {
            vo.setEngGroup(CompanySettingServerActionManager.getInstance().getCompanyId());

        }
        vo.setRevision(txtRevision.getText());
        vo.setDescription(txtDescription.getText());
        doAction();
        return true;
    }

    /**
     * Valid only after add() has succeeded, because it reads the key that doAction stored on vo.
     */
    public ClientUI getFollowingUI() throws Exception {
        return PartActionManager.createUpdateUI(this, vo.getPk());
    }

    /**
     * 校验描述是否只含英文字符（公司允许非英文描述时直接通过）
     */
    private boolean isValidDescription(JTextComponent descriptionComponent, Component parent) {
        // Returns true when the text is English according to StringUtil or the company allows
        // non-English. Otherwise the message names the system language through a
        // "LanguageComboBox." key and focus moves to the field. Any exception is shown and counts
        // as invalid.
        try {
            CompanyVO co = CompanySettingServerActionManager.getInstance().getCompanySettings();
            if (StringUtil.isEnglishString(descriptionComponent.getText()) || co.isNonEnglishAllowed()) {
                return true;
            } else {
                CommonUI.showMessage(parent, EngineeringUtil.getString("AddPartPane.InvalidDescription", GeneralUtil.getString("LanguageComboBox." + CompanySettingServerActionManager.getInstance().getCompanySystemLanguage())));
                descriptionComponent.requestFocus();
                return false;
            }
        } catch (Exception e) {
            ClientUtil.showException(e);
            return false;
        }
    }

    public boolean onlyChangePartType() {
        return box.isSelected();
    }

    /**
     * Presets the unit combo from company settings, and a null company unit becomes an empty
     * selection.
     */
    private void initData() {
        CompanyVO vo = null;
        try {
            vo = CompanySettingServerActionManager.getInstance().getCompanySettings();
        } catch (ServerActionException e) {
            e.printStackTrace();
            return;
        }
        // If the settings fetch fails, the part unit is left at its default.
        cbPartUnit.setSelectedItem(vo.getPartUnit() == null ? "" : vo.getPartUnit());
    }

    public PartVO getVO() {
        return vo;
    }

    /**
     * 产品编码中包含/的时候,提示是否确定添加产品编码
     *
     * @param partNumber
     * @return boolean true:yes
     * false:cancel
     */
    public static boolean showAddPartWarning(String partNumber) {
        // Numbers without a slash need no confirmation.
        if (!partNumber.contains("/")) {
            return true;
        }
        // The key is stored per user in client properties. Once Yes to all saves it as true, later
        // calls return true without asking.
        String NoWarningForPart = "NoWarningForPart" + ClientContext.getUserName();
        final int Yes_option = 0;
        final int Yes_to_all_option = 1;
        String value = ClientUtil.loadClientProperty(NoWarningForPart);
        if ("true".equalsIgnoreCase(value)) {
            return true;
        }
        Object[] buttons = {GeneralUtil.getString("YesNoTextField.YES"),
                GeneralUtil.getString("General.Yestoall"),
                GeneralUtil.getString("YesNoTextField.NO")};
        // The options map to indexes 0 for Yes, 1 for Yes to all and 2 for No, with No as the
        // default. Closing the dialog returns -1, which falls to the final branch and counts as
        // No.
        int rc = JOptionPane.showOptionDialog(
                null,
                EngineeringUtil.getString("AddPartPane.PartNumberContainssuretoadd"),
                BB2Translator.getString("CommonUI.Warning"),
                JOptionPane.OK_CANCEL_OPTION,
                JOptionPane.ERROR_MESSAGE,
                null, buttons, buttons[2]);
        if (rc == Yes_option) {
            return true;
        } else if (rc == Yes_to_all_option) {
            ClientUtil.saveClientProperty(NoWarningForPart, "true");
            return true;
        } else {
            return false;
        }
    }

}
