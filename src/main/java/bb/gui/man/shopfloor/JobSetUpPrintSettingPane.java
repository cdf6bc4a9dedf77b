/*
 * Builds a print-settings form for a job setup printout around one record passed to the
 * constructor, laying out label-and-control pairs for language, process, barcode, work instruction
 * and pick list in a TableLayout. The work instruction, pick list and barcode controls are also
 * registered with the base PrintSettingPane as named print options. Before printing,
 * checkInputAndGetData hands the stored record to the base class as its data, or shows a message
 * and refuses when no record was given.
 */
package bb.gui.man.shopfloor;

import bb.gui.ClientContext;
import bb.gui.CommonUI;
import bb.gui.base.GeneralUtil;
import bb.gui.base.LanguageComboBox;
import bb.gui.man.ManufacturingUtil;
import bb.gui.print.PrintSettingPane;
import bb.gui.swing.TableLayout;
import bb.gui.swing.YesNoComboBox;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Locale;

import javax.swing.JCheckBox;
import javax.swing.JLabel;

public class JobSetUpPrintSettingPane extends PrintSettingPane {
    JCheckBox cbProcess = new JCheckBox(null, null, true);
    JCheckBox cbWI = new JCheckBox(null, null, true);
    JCheckBox cbPickList = new JCheckBox(null, null, true);
    LanguageComboBox txtLanguage = new LanguageComboBox();
    YesNoComboBox cbPrintBarcode = new YesNoComboBox(false);
    Object vo = null;

    public JobSetUpPrintSettingPane(Object vo) {
        // init runs before the record is stored and the locale is chosen, so the layout depends on
        // neither.
        init();
        this.vo = vo;

        // Preselects the client's current locale; getSelectedLocale later returns whatever is
        // chosen in this box.
        txtLanguage.setSelectedLocal(ClientContext.getLocale());

        addPrintOption("PRINT_WI", cbWI);
        addPrintOption("PRINT_PICK_LIST", cbPickList);
        addPrintOption("PRINT_BAR_CODE", cbPrintBarcode);
    }

    private void init() {
        setLayout(new TableLayout());
        add(new JLabel(ManufacturingUtil.getString("JobSetUpPrintSettingPane.Language")));
        add(txtLanguage);
        add(new JLabel(ManufacturingUtil.getString("JobSetUpPrintSettingPane.Process")));
        add(cbProcess);

        add(new JLabel(GeneralUtil.getString("General.PrintBarcode")));
        add(cbPrintBarcode);

        //add Work Instruction
        add(new JLabel(ManufacturingUtil.getString("JobSetUpPrintSettingPane.WI")));
        add(cbWI);
        //add Pick List
        add(new JLabel(ManufacturingUtil.getString("JobSetUpPrintSettingPane.PickList")));
        add(cbPickList);


        // The barcode choice is enabled only while Process is ticked; Process starts ticked, so
        // the initial enabled state already agrees with it.
        cbProcess.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                cbPrintBarcode.setEnabled(cbProcess.isSelected());
            }
        });

    }
    /**
     * Returns false after showing a message when the constructor got null; otherwise copies the
     * record into the inherited data field and returns true.
     */
    public boolean checkInputAndGetData() throws Exception {
        if (vo != null){
            data = vo;
            return true;
        } else {
            CommonUI.showMessage(this, ManufacturingUtil.getString("JobProcessSheetPrintSettingPane.NoData"));
            return false;
        }
    }
    public String getPrintFileName() {
        return "Job Setup";
    }

    public Locale getSelectedLocale() {
        return txtLanguage.getSelectedLocale();
    }

    public String getPrintDialogTitle() {
        return ManufacturingUtil.getString("JobSetUpPrintSettingPane.JobSetupPrint");
    }
}
