/*
 * Shows one part use type read-only: its use type, its part and its description. It also gives the
 * window's buttons their print, refresh, edit and add targets. The vo field is the shared state
 * here. setVO and retrieveVO replace it, while the print generator, the setting pane and the
 * update dialog all read it. The primary key is the use type string.
 */
package bb.gui.wo.workorder;

import bb.common.PartUseTypeVO;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.AddUI;
import bb.gui.base.ClientUI;
import bb.gui.base.UpdateableUI;
import bb.gui.eng.EngineeringUtil;
import bb.gui.print.PrintSettingPane;
import bb.gui.print.TemplateGenerator;
import bb.gui.print.TemplatePrintableDetailUI;
import bb.gui.server.WorkOrderServerActionManager;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.PartPKPane;
import bb.gui.swing.TableLayout;
import bb.gui.wo.WorkOrderUtil;

import java.awt.BorderLayout;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

public class PartUseTypeUI extends ClientUI implements UpdateableUI, TemplatePrintableDetailUI {

    /**
     * The record currently shown, which is also the source for printing and updating. It stays
     * null until setVO or a successful retrieveVO assigns it.
     */
    PartUseTypeVO vo = null;

    /**
     * Declares the button layout: help, print, refresh, edit and add on one side of the bar, close
     * on the other.
     */
    ButtonPane windowButtonPane = ButtonPaneFactory.createButtonPane("help,print,refresh,edit,add|close");
    JLabel lbPart = new JLabel(EngineeringUtil.getString("AddPartUI.PartNumber"));
    PartPKPane partPane = new PartPKPane();

    JLabel lbUseType = new JLabel(WorkOrderUtil.getString("PartUseTypeAddPane.PartUseType"));
    JTextField txtUseType = new DisplayTextField();  
    JLabel lbDesc = new JLabel(WorkOrderUtil.getString("PartUseTypeUI.Description"));
    JTextArea txtDesc = new JTextArea();
    
    JPanel general = new JPanel(new TableLayout(5, 5, true));
    JPanel northPane = new JPanel(new BorderLayout());
    
    PartUseTypePrintSettingPane printSettingPane = null;

    public PartUseTypeUI() {
        super();
        init();
    }

    private void init() {
        
        general.add(lbUseType, null);
        general.add(txtUseType, null);
        general.add(lbPart, null);
        general.add(partPane, null);
        general.add(lbDesc, null);
        general.add(new JScrollPane(txtDesc), null);
        
        txtDesc.setLineWrap(true);
        txtDesc.setRows(3);
        // The description is display-only in this window; edits happen in the update dialog.
        txtDesc.setEditable(false);
        
        general.setBorder(ClientUtil.createTitleBorder(
                WorkOrderUtil.getString("WorkOrderUIGeneralPane.GeneralInformation"), new Insets(0, 10, 0, 10)));

        northPane.setBorder(BorderFactory.createEmptyBorder(0, 10, 0, 10));
        northPane.add(general, BorderLayout.CENTER);
        
        this.add(northPane, BorderLayout.NORTH);
        this.add(windowButtonPane, BorderLayout.SOUTH);
    }

    /**
     * Fills the title and fields from the VO. A null VO is ignored, so the earlier record and
     * fields stay on screen.
     */
    public void setVO(PartUseTypeVO vo) {
        if (vo != null) {
            this.vo = vo;
            // For example, use type "SPARE" gives a title of "SPARE" followed by the localized
            // properties word.
            this.setTitle(vo.getUseType() + " " + WorkOrderUtil.getString("WorkOrderUI.Properties"));
            txtUseType.setText(vo.getUseType());
            partPane.setBB2Part(vo.getPartNumber(), vo.getPartType(), vo.getPartFrom());
            txtDesc.setText(vo.getDescription());
        }
    }

    /**
     * The lookup text itself is the key, because use types are identified by their string value.
     */
    public Object getLookUpPK(String text) {
        return  text;
    }

    /**
     * Fetches a record from the server. With a null key it reloads the record already shown, using
     * its use type. Otherwise the key must be a String use type. A found record replaces vo and is
     * returned. If the server returns nothing, the method returns null and leaves vo unchanged.
     */
    public Object retrieveVO(Object key) throws ServerActionException {
        String pk = null;
        if (key == null) {
            pk = vo.getUseType();
        } else {
            pk = (String) key;
        }
        PartUseTypeVO tempvo = WorkOrderServerActionManager.getInstance().findPartUseTypeByPK(pk);
        if (tempvo != null) {
            this.vo = tempvo;
            return vo;
        }
        return null;
    }

    /**
     * Creates a new generator on each call, built from the cached setting pane and the current vo.
     */
    public TemplateGenerator getConcretGenerator() {
        return new PartUseTypePrintGenerator(printSettingPane, vo);
    }

    /**
     * Creates the setting pane on first use and then reuses it, so language choices carry over
     * between prints.
     */
    public PrintSettingPane getConcretSettingPane() {
        if (printSettingPane == null) {
            printSettingPane = new PartUseTypePrintSettingPane(this);
        }
        return printSettingPane;
    }

    /**
     * Opens the update dialog keyed by the use type of the record shown.
     */
    public ClientUI getUpdateUI() {
        return PartUseTypeActionManager.createUpdateUI(this, vo.getUseType());
    }

    public ClientUI getAddUI() {
        return AddUI.createAddDialog(new PartUseTypeAddPane(), WorkOrderUtil.getString("WorkOrderHomePage.2AddPartUseType"));
    }

    /**
     * This window supplies no template print data or type, so both methods return null.
     */
    public Object[] getTemplatePrintData() {
        return null;
    }

    public String getTemplatePrintType() {
        return null;
    }

}
