/*
 * Window showing one sales summary from the server in a SalesInfoCenterPane under a titled header,
 * with help, print, refresh and close buttons. retrieveVO ignores its key and fetches the current
 * summary. setVO hands that summary to the pane and keeps a copy in this window, and both printing
 * paths read from those stored values.
 */
package bb.gui.manage;

import bb.common.SalesInfoCenterResult;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.base.DetailUI;
import bb.gui.print.PrintSettingPane;
import bb.gui.print.PrintableDetailUI;
import bb.gui.print.TemplateGenerator;
import bb.gui.server.ManageServerActionManager;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.TabPaneHeader;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

public class SalesInfoCenterUI extends ClientUI implements PrintableDetailUI , DetailUI{
    BorderLayout borderLayout1 = new BorderLayout();
    ButtonPane windowButtonPane;
    TabPaneHeader headPane = new TabPaneHeader();
    JPanel mainPane = new JPanel();
    JPanel infoPane = new JPanel();
    SalesInfoCenterPane centerPane = new SalesInfoCenterPane();
    BorderLayout borderLayout3 = new BorderLayout();
    BorderLayout borderLayout2 = new BorderLayout();
    /**
     * Last value passed to setVO and the only item returned by getTemplatePrintData; it is null
     * until setVO runs.
     */
    SalesInfoCenterResult vo = null;
    
    public SalesInfoCenterUI() {
        jbInit();        
    }
    
    void jbInit(){
        windowButtonPane = ButtonPaneFactory.createButtonPane("help,print,refresh|close");
        infoPane.setLayout(borderLayout3);
        // Leaves 10 pixels of empty space to the left and right of the summary pane.
        infoPane.setBorder(BorderFactory.createEmptyBorder(0, 10, 0, 10));
        centerPane.setBorder(ClientUtil.createTitleBorder(""));
        infoPane.add(centerPane, BorderLayout.CENTER);
        mainPane.setLayout(borderLayout2);
        mainPane.add(infoPane, BorderLayout.CENTER);
        mainPane.add(headPane, BorderLayout.NORTH);
        headPane.setTitle(ManagementUtil.getString("ManagementHomePageSalesPane.SalesinfoBox"));
        add(windowButtonPane, BorderLayout.SOUTH);
        add(mainPane, BorderLayout.CENTER);
        setTitle(ManagementUtil.getString("ManagementHomePageSalesPane.SalesinfoBox"));       
    }

    /**
     * The pane and this field get the same object, so the print generator and the template data
     * describe the same summary.
     */
    public void setVO(SalesInfoCenterResult vo){
        centerPane.setVO(vo);
        this.vo = vo;        
    }

    public TemplateGenerator getConcretGenerator() {
        // Reads the pane's stored result, which setVO keeps equal to this window's vo field.
        SalesInfoCenterResult vo = centerPane.vo;
        return new SOInfoCenterPrintGenerator(vo);  
    }

    public PrintSettingPane getConcretSettingPane() {
        // No custom print setting pane is offered for this window.
        return null;
    }

    public JPanel getCenterPane() {
        return centerPane;
    }

    public Object getLookUpPK(String text) {
        return null;
    }

    public Object retrieveVO(Object key) throws ServerActionException {
        // The key is not used, so every call fetches the current summary from the server.
        return ManageServerActionManager.getInstance().getSalesInfoCenterResult();
    }

    public Object[] getTemplatePrintData() {
        return new Object[] { vo };
    }
}
