/*
 * Defines a setup window for tax accounts that reuses the accounting setup dialog but lists only
 * the purchase tax and sales tax steps. The inherited constructor starts the page-building worker,
 * and dynamic dispatch runs this class's initPages. Alarm handling mirrors the parent: each pane's
 * highest severity is copied onto its tree node.
 */
package bb.gui.company.acc.setup;

import bb.common.CompanyVO;
import bb.gui.ServerActionException;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.swing.ButtonPane;

import java.util.Iterator;

import javax.swing.JLabel;
import javax.swing.JTextArea;

import twaver.AlarmSeverity;
import twaver.Element;

public class TaxAccountSetupUI extends SetupUI {

    /**
     * These fields are separate from the parent's private labels of the same names, and showPage
     * below writes to these.
     */
    private JLabel lbTitle = new JLabel();
    private JTextArea lbDescription = new JTextArea();

    /**
     * The implicit super call has already run init and started the worker, so this only replaces
     * the window title.
     */
    public TaxAccountSetupUI() {
        this.setTitle(CompanySettingsUtil.getString("TaxAccountSetupUI.TaxAccountSetup"));
    }

    @Override
    protected void initPage() {
    }

    @Override
    protected boolean isCustom() {
        // Signals custom page handling. The override of initPages below bypasses the parent's
        // standard list anyway.
        return true;
    }

    @Override
    protected void initPages() {
        addStepPane(new PagePurchaseTaxPane(this));
        addStepPane(new PageSalesTaxPane(this));

        ((Element) tree.getDataBox().iteratorReverse().next()).setSelected(true);
    }

    @Override
    protected void addStepPane(SetupPane pane) {
        addPage(pane.getTitle(), pane);
        updateAlarm(pane);
    }

    @Override
    protected void showPage(Element element) {
        super.showPage(element);
        if (element != null && element.getUserObject() instanceof SetupPane) {
            SetupPane step = (SetupPane) element.getUserObject();
            lbTitle.setText(step.getTitle());
            lbDescription.setText(step.getDescription());
        }
    }

    @Override
    public void updateAlarm(SetupPane pane) {
        Element treeNode = getSetupPaneNode(pane);
        if (treeNode != null) {
            AlarmSeverity highestSeverity = pane.getHighestAlarm();
            treeNode.getAlarmState().clear();
            if (highestSeverity != null) {
                treeNode.getAlarmState().addNewAlarm(highestSeverity);
                treeNode.setIcon(ICON_ERROR);
            } else {
                treeNode.setIcon(ICON_OK);
            }
        }
    }

    /**
     * A private copy of the parent's lookup, which this class cannot reach. It matches panes by
     * identity.
     */
    private Element getSetupPaneNode(SetupPane pane) {
        for (Iterator<Element> it = tree.getDataBox().iterator(); it.hasNext();) {
            Element element = it.next();
            if (element.getUserObject() == pane) {
                return element;
            }
        }
        return null;
    }

    @Override
    public Object getLookUpPK(String text) {
        return null;
    }

    @Override
    public void setVO(CompanyVO vo) {
    }

    @Override
    public Object retrieveVO(Object pk) throws ServerActionException {
        // Clears the shared settings cache before reading, as the parent does.
        CompanySettingServerActionManager.clearCache();
        return CompanySettingServerActionManager.getInstance().getCompanySettings();
    }

    @Override
    public ButtonPane getButtonPane() {
        return buttonPane;
    }

}
