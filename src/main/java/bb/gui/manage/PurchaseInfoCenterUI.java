/*
 * Read-only purchasing summary screen: a titled header above a bordered center pane, with help,
 * print, refresh and close buttons below. retrieveVO fetches the summary from the server, setVO
 * shows it and keeps it, and printing reads that kept value. setVO must therefore run before
 * printing.
 */
package bb.gui.manage;

import bb.common.PurchasingInfoCenterResult;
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

public  class PurchaseInfoCenterUI  extends ClientUI implements PrintableDetailUI,DetailUI{
	
	 BorderLayout borderLayout1 = new BorderLayout();
	ButtonPane windowButtonPane;
	TabPaneHeader headPane=new TabPaneHeader();
	JPanel mainPane=new JPanel();
	JPanel infoPane=new JPanel();
	PurchasingInfoCenterPane centerPane=new PurchasingInfoCenterPane();
	BorderLayout borderLayout3 = new BorderLayout();
	BorderLayout borderLayout2 = new BorderLayout();
	PurchasingInfoCenterResult vo=null;
	 public PurchaseInfoCenterUI()
	 {
		 super();
		 jbInit();
	 }
	 void jbInit() 
	 {
		 
		 windowButtonPane=ButtonPaneFactory.createButtonPane("help,print,refresh|close");
		 infoPane.setLayout(borderLayout3);
		 infoPane.setBorder(BorderFactory.createEmptyBorder(0, 10, 0, 10));
		 centerPane.setBorder(ClientUtil.createTitleBorder(""));
		 infoPane.add(centerPane, BorderLayout.CENTER);
		 mainPane.setLayout(borderLayout2);
		 mainPane.add(infoPane, BorderLayout.CENTER);
		 mainPane.add(headPane, BorderLayout.NORTH);
		 headPane.setTitle(ManagementUtil.getString("ManagementHomePagePurchasingPane.PurchasinginfoBox"));
		this.add(windowButtonPane, BorderLayout.SOUTH);
		 this.add(mainPane,  BorderLayout.CENTER);
		this.setTitle(ManagementUtil.getString("ManagementHomePagePurchasingPane.PurchasinginfoBox"));
		 
	 }

	
	/**
	 * The value is both displayed and stored, because the print generator and template data read
	 * the stored copy.
	 */
	public void setVO(PurchasingInfoCenterResult vo) {
		centerPane.setVO(vo);
		this.vo=vo;
		
	}

	
	public TemplateGenerator getConcretGenerator() {
		// A new generator is built from the current value on each call, so it prints whatever
		// setVO last received; before that it receives null.
		return new POInfoCenterPrintGenerator(vo);
	}

	
	public PrintSettingPane getConcretSettingPane() {
		
		// No print settings pane is offered for this screen.
		return null;
	}

	public JPanel getCenterPane() {
		return centerPane;
	}

	
	public Object getLookUpPK(String text) {
		return null;
	}

	
	/**
	 * The key is ignored; the server returns the whole purchasing summary.
	 */
	public Object retrieveVO(Object key) throws ServerActionException {
		return ManageServerActionManager.getInstance().getPurchasingInfoCenterResult();
	}

	
	public Object[] getTemplatePrintData() {		
		return new  Object[]{vo};
	}
    
}
