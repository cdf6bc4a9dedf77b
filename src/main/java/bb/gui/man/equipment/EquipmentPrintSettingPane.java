/*
 * Print options pane for equipment. It shows an equipment id field and a language chooser, with
 * the id filled in from a record when one is given. checkInputAndGetData resolves the typed id to
 * a record and stores it as the pane's data: it reuses the held record when the id matches, and
 * otherwise fetches from the server. The trimmed id also names the print file, and the chosen
 * language's locale is exposed to the caller.
 */
package bb.gui.man.equipment;

import bb.common.EquipmentVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.LanguageComboBox;
import bb.gui.man.ManufacturingUtil;
import bb.gui.print.PrintSettingPane;
import bb.gui.server.ManServerActionManager;
import bb.gui.swing.TableLayout;

import java.awt.BorderLayout;
import java.util.Locale;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.JTextField;
import javax.swing.border.EmptyBorder;

public class EquipmentPrintSettingPane extends PrintSettingPane {

    TableLayout layout = new TableLayout();

    JLabel lbTitle = new JLabel(ManufacturingUtil
            .getString("WorkCenterHomePageByWCSearchPane.EquipmentPrint"));

    JLabel lbLanguage = new JLabel(ManufacturingUtil
            .getString("WorkCenterHomePageByWCSearchPane.Language"));

    JLabel lbEquipmentId = new JLabel(ManufacturingUtil
            .getString("WorkCenterHomePageByWCSearchPane.EquipmentID"));

    JTextField txtEquipmentId = new JTextField();

    LanguageComboBox txtLanguage = new LanguageComboBox();

    JPanel mainPane = new JPanel(new BorderLayout());

    JPanel oprationPane = new JPanel(layout);

    JSeparator jseparator = new JSeparator(JSeparator.HORIZONTAL);

    EquipmentVO vo;

    /**
     * Takes the record held by the EquipmentUI when this pane is created; a null record leaves the
     * id field empty.
     */
    public EquipmentPrintSettingPane (EquipmentUI parent) {
        this.vo = parent.vo;
        init();
        if (vo != null) {
            this.txtEquipmentId.setText(vo.getEquipmentId());
        }
    }

    public EquipmentPrintSettingPane (EquipmentVO vo) {
        this.vo = vo;
        init();
        if (vo != null) {
            this.txtEquipmentId.setText(vo.getEquipmentId());
        }
    }

    /**
     * Reads the field at call time, so it reflects any edit made after the record was checked.
     */
    public String getPrintFileName () {
        return this.txtEquipmentId.getText().trim();
    }

    /**
     * The title is on top, then a separator with 10-pixel padding above and below, then the id and
     * language rows in a TableLayout panel.
     */
    void init() {
        JPanel jsPane = new JPanel(new BorderLayout());
        jsPane.add(jseparator, BorderLayout.CENTER);
        jsPane.setBorder(new EmptyBorder(10, 0, 10, 0));
        setLayout(new BorderLayout());
        add(lbTitle, BorderLayout.NORTH);
        add(mainPane, BorderLayout.CENTER);
        mainPane.add(jsPane, BorderLayout.NORTH);
        mainPane.add(oprationPane, BorderLayout.CENTER);
        oprationPane.add(lbEquipmentId);
        oprationPane.add(txtEquipmentId);
        oprationPane.add(lbLanguage);
        oprationPane.add(txtLanguage);
    }

    /**
     * Returns true with data set when a record is found. Example: with held id "EQ1", typed " eq1
     * " matches after trimming and ignoring case, so no server call is made. Typed "EQ2" triggers
     * a lookup. An empty field returns false with no message.
     */
    public boolean checkInputAndGetData () throws Exception {
        if (vo != null
                && vo.getEquipmentId().equalsIgnoreCase(this.txtEquipmentId.getText().trim())) {
            data = vo;
            return true;
        } else if (!this.txtEquipmentId.getText().trim().equalsIgnoreCase("")) {
            String equipmentNumber = this.txtEquipmentId.getText().trim();
            try {
                // A failed lookup leaves vo as it was before and returns false.
                vo = ManServerActionManager.getInstance().getEquipmentById(
                        equipmentNumber);
            } catch (ServerActionException ex) {
                ClientUtil.showException(ex);
                return false;
            }

            // When the server finds nothing, vo has already been overwritten with null, so a later
            // call cannot match the previously held record without another lookup.
            if (vo != null) {
                data = vo;
                return true;
            } else {
                CommonUI.showNoData(this);
            }
        }

        return false;
    }

    public Locale getSelectedLocale () {
        return this.txtLanguage.getSelectedLocale();
    }

    public String getPrintDialogTitle () {
        return ManufacturingUtil.getString("WorkCenterHomePageByWCSearchPane.EquipmentPrint");
    }

}
