/*
 * Builds the print-settings dialog body for a work instruction, either from a WorkInstructionUI's
 * value object or from a WorkOrderWorkInstructionVO. A general pane fills the centre and a grid of
 * yes/no and choice controls sits below it. Listeners keep the pick-list, notes, approval and
 * barcode controls consistent with one another and with rows chosen in the general pane's table.
 * When the dialog is confirmed, checkInputAndGetData saves the pick-list-by choice as a client
 * property, validates through the general pane, stores the result with setData and passes this
 * pane to the generator.
 */
package bb.gui.man.wi;

import bb.common.WorkInstructionVO;
import bb.common.WorkOrderWorkInstructionVO;
import bb.gui.ClientUtil;
import bb.gui.base.BB2Node;
import bb.gui.base.GeneralUtil;
import bb.gui.base.LanguageComboBox;
import bb.gui.man.ManufacturingUtil;
import bb.gui.print.PrintSettingPane;
import bb.gui.pur.PurchasingUtil;
import bb.gui.swing.TableLayout;
import bb.gui.swing.YesNoComboBox;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Locale;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;

public class WorkInstructionPrintSettingPane extends PrintSettingPane {

    /**
     * Client-property key holding the last pick-list-by choice as "true" (by BOM) or "false" (by
     * work order), so the choice carries over to the next dialog.
     */
    private static String key = "WI_PRINT_PICKLIST_NOTES";

    LanguageComboBox txtLanguage = new LanguageComboBox();
    JCheckBox cbDrawing = new JCheckBox(ManufacturingUtil.getString("WorkInstructionPrintSettingPane.Printpartdrawing"));
    WorkInstructionUI parent;
    WorkInstructionVO vo = null;
    WorkOrderWorkInstructionVO wowiVo = null;

    /**
     * Index 0 means the pick list is built from the BOM and index 1 means from the work order.
     */
    JPickListComboBox txtPrintPickListBy = new JPickListComboBox();


    YesNoComboBox txtPrintNotes = new YesNoComboBox();
    YesNoComboBox txtPrintInfos = new YesNoComboBox(false);
    YesNoComboBox txtPrintApproval = new YesNoComboBox(false);
    YesNoComboBox txtPrintProcessCard = new YesNoComboBox(true);
    YesNoComboBox txtPrintPickList = new YesNoComboBox(true);
    YesNoComboBox txtPrintTraceable = new YesNoComboBox(true);
    YesNoComboBox cbPrintBarcode = new YesNoComboBox(false);
    JComboBox cbPrintType = new PrintTypeComboBox();
    /**
     * Set by the constructors: false for a plain work instruction, true for a work-order work
     * instruction.
     */
    boolean isWOWI = false;

    WorkInstructionPrintSettingGeneralPane mainPane = new WorkInstructionPrintSettingGeneralPane(cbPrintType);

    WorkInstructionPrintGenerator generator;

    /**
     * init must run before the value object is handed to mainPane; parent.vo is read only
     * afterwards.
     */
    public WorkInstructionPrintSettingPane(WorkInstructionUI parent, WorkInstructionPrintGenerator generator) {
        this.parent = parent;
        this.generator = generator;
        this.isWOWI = false;
        init();
        vo = parent.vo;
        mainPane.setVO(vo);
    }

    /**
     * No WorkInstructionUI is given on this path, so parent and vo stay null and only wowiVo is
     * set.
     */
    public WorkInstructionPrintSettingPane(WorkOrderWorkInstructionVO wowiVo, WorkInstructionPrintGenerator generator) {
        this.isWOWI = true;
        this.generator = generator;
        init();
        this.wowiVo = wowiVo;
        mainPane.setVO(wowiVo);
    }

    private void init() {

        txtPrintPickListBy.addActionListener(new ActionListener() {

            // Ties the notes choice to the pick-list source. For example, choosing BOM disables
            // notes and sets them to No; choosing WO while the pick list is Yes enables notes and
            // sets them to Yes.
            public void actionPerformed(ActionEvent e) {
                boolean value = txtPrintPickListBy.printByBOM();
                txtPrintNotes.setEnabled(value == false && txtPrintPickList.getValue());
                txtPrintNotes.setValue(value == false);
            }
        });

        // Only a stored value of "true", in any case, selects BOM; a missing or any other value
        // selects WO.
        String value = ClientUtil.getClientProperty(key);
        // The listener above is already registered, so a change of selection here also updates the
        // notes control.
        txtPrintPickListBy.setPrintByBOM("true".equalsIgnoreCase(value));
        setPreferredSize(new Dimension(700, 500));
        JPanel langPane = new JPanel(new TableLayout(0, 0));
        langPane.add(new JLabel(ManufacturingUtil.getString("WorkInstructionPrintSettingPane.Language")));
        langPane.add(txtLanguage);
        langPane.add(new JLabel(ManufacturingUtil.getString("WorkInstructionPrintSettingPane.PrintType")));
        langPane.add(cbPrintType);
        langPane.add(new JLabel(ManufacturingUtil.getString("WorkInstructionPrintSettingPane.PrintProcessCard")));
        langPane.add(txtPrintProcessCard);
        langPane.add(new JLabel(GeneralUtil.getString("General.PrintBarcode")));
        langPane.add(cbPrintBarcode);
        langPane.add(new JLabel(ManufacturingUtil.getString("WorkInstructionPrintSettingPane.PrintApproval")));
        langPane.add(txtPrintApproval);
        langPane.add(new JLabel(ManufacturingUtil.getString("WorkInstructionPrintSettingPane.PrintPickList")));
        langPane.add(txtPrintPickList);
        langPane.add(new JLabel(ManufacturingUtil.getString("WorkInstructionPrintSettingPane.PrintPickListBy")));
        langPane.add(txtPrintPickListBy);
        langPane.add(new JLabel(ManufacturingUtil.getString("WorkInstructionPrintSettingPane.PrintNotes")));
        langPane.add(txtPrintNotes);
        langPane.add(new JLabel(ManufacturingUtil.getString("WorkInstructionPrintSettingPane.Drawing")));
        langPane.add(cbDrawing);
        langPane.add(new JLabel(ManufacturingUtil.getString("WorkInstructionPrintSettingPane.PrintInfos")));
        langPane.add(txtPrintInfos);
        langPane.add(new JLabel(PurchasingUtil.getString("PurchaseOrderPrintSettingPane.PrintTraceable")));
        langPane.add(txtPrintTraceable);
        setLayout(new BorderLayout(0, 5));
        add(mainPane, BorderLayout.CENTER);
        add(langPane, BorderLayout.SOUTH);
        mainPane.table.getDataBox().addElementPropertyChangeListener(new PropertyChangeListener() {

            // When a table row's "choose" flag is switched to true, the pick list is switched to
            // work-order mode, which through the listener above also sets notes to Yes.
            public void propertyChange(PropertyChangeEvent evt) {
                if (evt.getPropertyName().equals("CP:choose") && evt.getNewValue() != null && Boolean.TRUE.equals(evt.getNewValue()) && Boolean.TRUE.equals(((BB2Node) evt.getSource()).getClientProperty("choose"))) {
                    txtPrintPickListBy.setPrintByBOM(false);
                }
            }
        });
        txtPrintProcessCard.addActionListener(new ActionListener() {

            // Approval and barcode only apply to the process card, so answering No disables both.
            public void actionPerformed(ActionEvent e) {
                txtPrintApproval.setEnabled(txtPrintProcessCard.getValue());
                cbPrintBarcode.setEnabled(txtPrintProcessCard.getValue());
            }
        });
        txtPrintPickList.addActionListener(new ActionListener() {

            // With no pick list the source and notes choices do not apply; answering Yes enables
            // both again, whatever the source.
            public void actionPerformed(ActionEvent e) {
                txtPrintPickListBy.setEnabled(txtPrintPickList.getValue());
                txtPrintNotes.setEnabled(txtPrintPickList.getValue());
            }
        });
        // Registers controls with the base pane under option keys; the generator receives this
        // whole pane through initData.
        addPrintOption("PRINT_JOB_PROCESS_SHEET", txtPrintProcessCard);
        addPrintOption("PRINT_PICK_LIST_BY", txtPrintPickListBy);
        addPrintOption("PRINT_PICK_LIST", txtPrintPickList);
        addPrintOption("PRINT_INFOS", txtPrintInfos);
        addPrintOption("PRINT_TRACEABLE", txtPrintTraceable);
        addPrintOption("PRINT_TYPE", cbPrintType);
        addPrintOption("PRINT_BAR_CODE", cbPrintBarcode);
    }

    /**
     * The items stay the raw codes "WI" and "WOWI"; only the displayed text is looked up, using
     * the key "WorkInstructionPrintSettingPane." plus the code.
     */
    public static class PrintTypeComboBox extends JComboBox {

        public PrintTypeComboBox() {
            super(new String[] { "WI", "WOWI" });
            setRenderer(new DefaultListCellRenderer() {

                @Override
                public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
                    super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
                    if (value != null) {
                        setText(ManufacturingUtil.getString("WorkInstructionPrintSettingPane." + value.toString()));
                    }
                    return this;
                }
            });
        }
    }

    /**
     * Returns "WOWI" for both constructors, whatever isWOWI holds.
     */
    protected String getID() {
        return "WOWI";
    }

    /**
     * Uses the trimmed text of the general pane's part field as the file name.
     */
    public String getPrintFileName() {
        return mainPane.txtPart.getText().trim();
    }

    /**
     * The pick-list choice is saved before validation, so it is kept even when checkData rejects
     * the input. If checkData returns null, the method returns false at once, and neither setData
     * nor generator.initData runs.
     */
    public boolean checkInputAndGetData() throws Exception {
        ClientUtil.trimWindowTextFields(this);
        ClientUtil.saveClientProperty(key, new Boolean(txtPrintPickListBy.printByBOM()).toString());
        Object result = mainPane.checkData();
        if (result == null) {
            return false;
        }
        setData(result);
        generator.initData(this);
        return true;
    }

    public Locale getSelectedLocale() {
        return txtLanguage.getSelectedLocale();
    }

    public String getPrintDialogTitle() {
        return ManufacturingUtil.getString("WorkInstructionPrintSettingPane.WorkInstructionPrint");
    }

    /**
     * The renderer shows the BOM label only for "BOM"; every other value, including null, gets the
     * work-order label.
     */
    public static class JPickListComboBox extends JComboBox {

        public JPickListComboBox() {
            super(new String[] { "BOM", "WO" });
            setRenderer(new DefaultListCellRenderer() {

                public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
                    JLabel label = (JLabel) super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
                    if ("BOM".equals(value)) {
                        label.setText(ManufacturingUtil.getString("JPickListComboBox.BOM"));
                    } else {
                        label.setText(ManufacturingUtil.getString("JWIComboBox.WO"));
                    }
                    return label;
                }
            });
        }

        public boolean printByBOM() {
            return getSelectedIndex() == 0;
        }

        public void setPrintByBOM(boolean value) {
            setSelectedIndex(value ? 0 : 1);
        }
    }
}
