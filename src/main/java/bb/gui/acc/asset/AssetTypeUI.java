/*
 * Detail tab for one asset type, showing a display-mode AssetTypePane inside a titled panel, with
 * a button row below it. Edit opens AssetTypeActionmanager's update wizard for the current vo, and
 * Add opens the add-type dialog, each in a new main tab. setVO must be called before either of
 * these and before retrieveVO, because they all use the stored vo.
 */
package bb.gui.acc.asset;

import bb.common.AssetTypeVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.AddUI;
import bb.gui.base.ClientUI;
import bb.gui.base.DetailUI;
import bb.gui.base.GeneralUtil;
import bb.gui.print.PrintSettingPane;
import bb.gui.print.PrintableDetailUI;
import bb.gui.print.TemplateGenerator;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPanel;

public class AssetTypeUI extends ClientUI implements DetailUI, PrintableDetailUI
{
    ButtonPane windowButtonPane = ButtonPaneFactory.createButtonPane("help,refresh,edit,add,lookup|close");
    AssetTypePane pane = new AssetTypePane(false, false);
    AssetTypeVO vo = null;

    public AssetTypeUI()
    {
        this.setLayout(new BorderLayout());
        JPanel generalinfo = new JPanel(new BorderLayout());
        generalinfo.setBorder(ClientUtil.createTitleBorder(GeneralUtil.getString("ClientUtil.GeneralInformation")));
        generalinfo.add(pane);
        this.add(generalinfo, BorderLayout.CENTER);
        this.add(windowButtonPane, BorderLayout.SOUTH);
        // The lookup area is emptied, which matches getLookUpPK always returning null.
        windowButtonPane.getLookUpPane().removeAll();
        windowButtonPane.getUpdateButton().addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                update_Action();
            }
        });
        windowButtonPane.getAddButton().addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                add_Action();
            }
        });
    }

    public void update_Action()
    {
        // This tab is passed as the wizard's parent component.
        ClientUI ui = AssetTypeActionmanager.createUpdateUI(this, vo);
        AbstractMainUI.getInstance().showTab(ui);
    }

    public void add_Action()
    {
        AbstractMainUI.getInstance().showTab(AddUI.createAddDialog(new AddAssetTyepPane(),
                AccountingUtil.getString("AddAssetTyepPane.2AddAssetType")));
    }

    /**
     * The title becomes the localized asset-type label, a space, then the type name.
     */
    public void setVO(AssetTypeVO vo)
    {
        this.vo = vo;
        setTitle(AccountingUtil.getString("AssetHomePage.AssetType") + " " + vo.getName());
        pane.setVO(vo);
    }

    public Object getLookUpPK(String pk)
    {
        return null;
    }

    /**
     * Ignores obj and re-reads the type by the current vo's id.
     */
    public Object retrieveVO(Object obj) throws ServerActionException
    {
        return AccountingServerActionManager.getInstance().getAssetType(vo.getId());
    }

    /**
     * No print generator or setting pane is supplied; getTemplatePrintData returns the current vo
     * as its only element.
     */
    public TemplateGenerator getConcretGenerator()
    {
        return null;
    }

    public PrintSettingPane getConcretSettingPane()
    {
        return null;
    }

    public Object[] getTemplatePrintData()
    {
        return new Object[]{vo};
    }
}
