/*
 * Window that shows one asset's details: a general pane of field values above a tab pane listing
 * the asset's usage records. setVO copies an asset value object into both panes, and retrieveVO
 * reloads one from the HR server by asset number. The update and print hooks build their dialogs
 * or generators from the current vo. The usage tab is built with the one-argument constructor, so
 * it has no add, edit or delete buttons here.
 */
package bb.gui.hr.custom;

import bb.common.CustomAssetVO;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.AddUI;
import bb.gui.base.ClientUI;
import bb.gui.base.GeneralUtil;
import bb.gui.base.UpdateableUI;
import bb.gui.hr.HumanResourceUtil;
import bb.gui.print.DefaultPrintSettingPane;
import bb.gui.print.PrintSettingPane;
import bb.gui.print.PrintableDetailUI;
import bb.gui.print.TemplateGenerator;
import bb.gui.server.HRServerActionManager;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

public class CustomAssetUI extends ClientUI implements UpdateableUI, PrintableDetailUI

{
    ButtonPane buttonPane = ButtonPaneFactory
            .createButtonPane("help,print,refresh@false,edit,add,lookup|close");

    JPanel mainPane = new JPanel();
    /**
     * Null until setVO or retrieveVO supplies an asset; getUpdateUI, and retrieveVO with a null
     * key, read its asset number, so they need it set first.
     */
    CustomAssetVO vo = null;

    CustomAssetGeneralPane generalPane = new CustomAssetGeneralPane();
    CustomAssetUITabPane tabPane = new CustomAssetUITabPane(this);
    public CustomAssetUI()
    {
        this.init();
        ClientUtil.setHighlightComponent(generalPane.txtAssetNumber);
        ClientUtil.setupWindow(this);
    }

    public void init()
    {
        this.setLayout(new BorderLayout());
        JPanel borderPane = new JPanel(new BorderLayout());
        // generalPane is added here and again to the window's north edge below. A Swing component
        // has only one parent, so the second add moves it, and borderPane ends up holding just the
        // tab pane.
        borderPane.add(generalPane, BorderLayout.SOUTH);
        borderPane.setBorder(BorderFactory.createEmptyBorder(5, 10, 0, 10));
        borderPane.add(tabPane);
        generalPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));
        mainPane.setLayout(new BorderLayout());

        this.add(buttonPane, BorderLayout.SOUTH);
        this.add(generalPane, BorderLayout.NORTH);
        this.add(borderPane, BorderLayout.CENTER);
    }

    public void setVO(CustomAssetVO vo)
    {
        this.vo = vo;
        // A null vo is stored, but the panes, lookup text and title are left as they were.
        if (vo != null)
        {
            generalPane.txtAssetNumber.setText(vo.getAssetNumber());
            generalPane.txtAssetName.setText(vo.getAssetName());
            generalPane.txtUsingUnit.setText(vo.getUsingUnit());
            generalPane.txtAssetDate.setText(vo.getAssetDate());

            generalPane.txtAssetOrder.setText(vo.getAssetOrder());
            generalPane.txtAssetStatus.setText(vo.getAssetStatus());
            generalPane.txtBuyDate.setText(vo.getBuyDate());
            generalPane.txtCertificateStatus.setText(vo.getCertificateStatus());
            generalPane.txtComments.setText(vo.getComments());
            generalPane.txtManufactureId.setText(vo.getManufactureId());
            generalPane.txtMfg.setText(vo.getManufacture());

            generalPane.txtMfgDate.setText(vo.getMfgDate());
            generalPane.txtModelNo.setText(vo.getModelNumber());
            generalPane.txtOriginalCost.setText(ClientUtil.getNumberString(vo.getOriginalCost(),2));

            generalPane.txtPrincipal.setText(vo.getPrincipal());
            generalPane.txtProject.setText(vo.getProject());
            generalPane.txtSerialNumber.setText(vo.getSerialNumber());
            generalPane.txtTnDate.setText(vo.getTnDate());
            generalPane.txtUsingDate.setText(vo.getUsingDate());

            // The asset number is passed along with the records, so the tab pane can key any
            // record added from it.
            tabPane.setUasge(vo.getAssetRecords(),vo.getAssetNumber());
            buttonPane.getLookUpPane().setLookupText(vo.getAssetNumber());
            setTitle(vo.getAssetName()
                    + GeneralUtil.getString("General.Properties"));
        }
    }

    public ClientUI getAddUI()
    {
        return AddUI.createAddDialog(new CustomAssetAddPane(), HumanResourceUtil
                .getString("EmployeeActionManager.AddCustomAsset"));
    }

    public ClientUI getUpdateUI()
    {
        return CustomAssetActionManager.createUpdateUI(this, vo.getAssetNumber());
    }

    /**
     * The lookup text is used as the key unchanged, which matches retrieveVO casting the key to a
     * String asset number.
     */
    public Object getLookUpPK(String text)
    {
        return text;
    }

    public Object retrieveVO(Object key) throws ServerActionException
    {
        String pk = null;
        // A null key means reload the asset currently shown.
        if (key == null)
        {
            pk = vo.getAssetNumber();
        }
        else
        {
            pk = (String) key;
        }
        CustomAssetVO tempvo = HRServerActionManager.getInstance()
                .getCustomAssetByPk(pk);
        // vo is replaced only when the server returns an asset; otherwise the old one stays and
        // null is returned.
        if (tempvo != null)
        {
            vo = tempvo;
            return vo;
        }
        return null;
    }

    public TemplateGenerator getConcretGenerator()
    {
        return new CustomAssetPrintGenerator(this);
    }

    public PrintSettingPane getConcretSettingPane()
    {
        return new DefaultPrintSettingPane(this, true, true);
    }

    /**
     * Printing uses the current asset as its only data item.
     */
    public Object[] getTemplatePrintData()
    {
        return new Object[] { vo };
    }

}
