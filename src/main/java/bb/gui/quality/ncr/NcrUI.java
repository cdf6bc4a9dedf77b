/*
 * Shows one non-conformance report as a detail tab: a general pane on top, and tabs for the
 * disposition details and the GL entries linked to the report. Buttons update the report, add a
 * new one, print, post a scrap GL, or create a return-to-vendor or swap order from it. setVO()
 * stores the current report in vo and fills every field and button state from it, and retrieveVO()
 * reloads vo from the server by NCR number. The create actions call retrieveVO() and then setVO(),
 * so the view shows the new order numbers. The update, scrap, RTV, swap and GL actions all read
 * vo, so setVO() must run before they are used.
 */
package bb.gui.quality.ncr;

import bb.common.BB2Part;
import bb.common.BB2Util;
import bb.common.GeneralLedgerVO;
import bb.common.NonConformanceReportVO;
import bb.common.ReturnToVendorVO;
import bb.common.SwapOrderVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.IconStore;
import bb.gui.ServerActionException;
import bb.gui.acc.gl.GLRelatedTransactionTable;
import bb.gui.base.AddUI;
import bb.gui.base.ClientUI;
import bb.gui.base.DetailUI;
import bb.gui.base.NoticeableUI;
import bb.gui.print.PrintSettingPane;
import bb.gui.print.PrintableDetailUI;
import bb.gui.print.TemplateGenerator;
import bb.gui.pur.rtv.RTVActionManager;
import bb.gui.pur.swap.SwapOrderActionManager;
import bb.gui.quality.QualityUtil;
import bb.gui.server.QualityServerActionManager;
import bb.gui.swing.BB2UIButton;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.PermissionPanel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Collection;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class NcrUI extends ClientUI implements DetailUI,NoticeableUI,PrintableDetailUI
{
    ButtonPane windowButtonPane = ButtonPaneFactory.createStandardDetailUIButtonPaneWithNotice(this);    
    JPanel mainPane = new JPanel();
    NcrUIGeneralPane  generalPane = new NcrUIGeneralPane();
    JTabbedPane tab = new JTabbedPane();
    /**
     * Preferred width is pinned at 200 while the height follows the content, so the pane's
     * preferred width does not grow with its contents inside the scroll pane.
     */
    NcrUIDispositionPane dispositionPane = new NcrUIDispositionPane(){
    	public Dimension getPreferredSize() {
			return new Dimension(200, super.getPreferredSize().height);
		}
    };
    NonConformanceReportVO vo = null;
    /**
     * getConcretSettingPane() creates this field and getConcretGenerator() reads it, so the
     * setting pane must be requested first or the generator is built with null.
     */
    NCRPrintSettingPane  printSettingPane = null;
    NcrUIPicturePane picturePane = new NcrUIPicturePane(this);
    GLRelatedTransactionTable glTable = new GLRelatedTransactionTable();
    /**
     * Set once the GL tab has loaded successfully, so the server is queried at most once per
     * loaded report. A failed load leaves it false, so the next tab switch retries.
     */
    boolean glInited = false;
    /**
     * Holds the panel with the quantity table and its header inside dispositionPane, or null when
     * none is shown. setVO() removes it before building a new one.
     */
    private JPanel qtyTablePane = null;
    BB2UIButton btnMakeGL = new BB2UIButton(QualityUtil.getString("NcrUI.MakeGL"));
    private BB2UIButton btnMakeRTV = new BB2UIButton(QualityUtil.getString("NcrUI.2MakeRTV"));
    private BB2UIButton btnMakeSWAP = new BB2UIButton(QualityUtil.getString("NcrUI.2MakeSWAP"));
    
    
    public NcrUI() {
        init();
        ClientUtil.setHighlightComponent(generalPane.txtNCRNumber);
        ClientUtil.setHighlightComponent(dispositionPane.txtInspectedQty);
        ClientUtil.setHighlightComponent(dispositionPane.txtPulledQty);
        ClientUtil.setHighlightComponent(dispositionPane.txtPutQty);
		ClientUtil.setupWindow(this);
		//以下这六个区域去掉框线
		dispositionPane.txtProblemDesc.setBorder(null);
		dispositionPane.txtNotes.setBorder(null);
		dispositionPane.txtProblemDisposition.setBorder(null);
		dispositionPane.txtApprovalQAOpinion.setBorder(null);
		dispositionPane.txtApprovalEngOpinion.setBorder(null);
		dispositionPane.txtApprovalMfgOpinion.setBorder(null);
    }
    
    private void init(){
    	this.setLayout(new BorderLayout());
        mainPane.setLayout(new BorderLayout());
        mainPane.setBorder(BorderFactory.createEmptyBorder(3,10,0,10));
        this.add(windowButtonPane,BorderLayout.SOUTH);
        btnMakeGL.setIcon(IconStore.NEW_ICON);
        btnMakeRTV.setIcon(IconStore.NEW_ICON);
        btnMakeSWAP.setIcon(IconStore.NEW_ICON);
        this.add(mainPane,BorderLayout.CENTER);
        mainPane.add(generalPane,BorderLayout.NORTH);
        
        // The picture pane is placed inside the disposition pane, so it scrolls with the
        // information tab rather than having a tab of its own.
        dispositionPane.add(picturePane, "1,17,7,18");
        JScrollPane scroll = new JScrollPane(dispositionPane);
        tab.add(scroll,QualityUtil.getString("NcrUI.Information"));
        JScrollPane js= new JScrollPane(glTable);
	    tab.add(js,QualityUtil.getString("NcrUI.AllGL"));
	    mainPane.add(tab,BorderLayout.CENTER);

	    windowButtonPane.getLeftButtonPane().add(btnMakeGL);
	    windowButtonPane.getLeftButtonPane().add(btnMakeRTV);
	    windowButtonPane.getLeftButtonPane().add(btnMakeSWAP);

        // Update opens the update view for the current NCR number. vo is read at click time, so
        // setVO() must have run by then.
        windowButtonPane.getUpdateButton().addActionListener( new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
                {
                    ClientUI ui = NcrActionManager.createUpdateUI(NcrUI.this,vo.getNcrNumber());
                    AbstractMainUI.getInstance().showTab(ui);
                }
        });
		windowButtonPane.getAddButton().addActionListener( new ActionListener(){
			public void actionPerformed(ActionEvent e){
		               ClientUI ui = AddUI.createAddDialog(new NcrAddPane(), QualityUtil.getString("NcrActionManager.AddNewNCR"));
		               AbstractMainUI.getInstance().showTab(ui);
			}
         });
		
		// The dialog is modal, so this call returns only once it closes. It receives the whole
		// report, from which it pre-fills the quantity and takes the NCR number.
		btnMakeGL.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e){
				NcrScrapDialog scrapDialog = new NcrScrapDialog(NcrUI.this, vo);
				scrapDialog.setVisible(true);
			}
		});
		
		// Creation is refused while the in-memory report already carries an RTV or swap number, so
		// this button never creates a second order for a report that shows one.
		btnMakeRTV.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e){
				try {
					if(isCreateRTVOrSWAP()){
						ClientUtil.showMessage(NcrUI.this, QualityUtil.getString("NcrUI.RelatedRTVOrSWHaveBeenCreated"));
						return;
					}
					
					// The local vo is reloaded after creation, so a second click in the same
					// view sees the new RTV number.
					ReturnToVendorVO rtvVo = QualityServerActionManager.getInstance().addRTVByNCR(vo);
					ClientUI clientUI = RTVActionManager.createUpdateUI(NcrUI.this, rtvVo);
					AbstractMainUI.getInstance().showTab(clientUI);
					retrieveVO(null);
					setVO(vo);
				} catch (ServerActionException e1) {
					ClientUtil.showException(e1);
				}
			}
		});
		
		// Same flow as the RTV button, except that the update view is opened with the new swap
		// order's number rather than the returned object.
		btnMakeSWAP.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e){
				try {
					if(isCreateRTVOrSWAP()){
						ClientUtil.showMessage(NcrUI.this, QualityUtil.getString("NcrUI.RelatedRTVOrSWHaveBeenCreated"));
						return;
					}
					
					SwapOrderVO swapVo = QualityServerActionManager.getInstance().addSWAPByNCR(vo);
					ClientUI clientUI = SwapOrderActionManager.createUpdateUI(NcrUI.this, swapVo.getSwapOrderNumber());
					AbstractMainUI.getInstance().showTab(clientUI);
					retrieveVO(null);
					setVO(vo);
				} catch (ServerActionException e1) {
					ClientUtil.showException(e1);
				}
			}
		});
        
        // Only a selection change fires this listener. If the GL tab is already showing when
        // setVO() clears glInited, its table is refreshed only after the user switches away and
        // back.
        tab.addChangeListener(new ChangeListener(){

			public void stateChanged(ChangeEvent e) {	
                if(glInited == true)
                {
                    return;
                }
                
                // js is the scroll pane that wraps glTable, so this check matches only the GL tab.
                if(tab.getSelectedComponent() == js)
                {
                    try {
                        Collection<GeneralLedgerVO> allGLs = QualityServerActionManager.getInstance().getTransactionByNCRNumber(vo.getNcrNumber());

                        glTable.installTableData(allGLs);
                        glInited = true;
                    } catch (ServerActionException ex) {
                        ClientUtil.showException(NcrUI.this, ex);
                    }
                }
			}
        });
    }
    
    /**
     * True when the in-memory report has a non-empty swap number or a non-empty RTV number.
     */
    private boolean isCreateRTVOrSWAP(){
    	return BB2Util.isNotEmptyString(this.vo.getSwapOrderNumber()) 
    			|| BB2Util.isNotEmptyString(this.vo.getRtvNumber());
    }
    
    
	public PrintSettingPane getConcretSettingPane() {
		printSettingPane = new NCRPrintSettingPane(this);
		return printSettingPane;
	}


	/**
	 * Uses the pane from the most recent getConcretSettingPane() call, because each call to that
	 * method replaces it.
	 */
	public TemplateGenerator getConcretGenerator() {
		return new NcrPrintGenerator(printSettingPane);
	}


	/**
	 * A null key reloads the current report by its NCR number, and any other key is cast to a
	 * String NCR number. When the server finds nothing, vo is kept and null is returned, so the
	 * create buttons' setVO(vo) then redraws the old report.
	 */
	public Object retrieveVO(Object key) throws ServerActionException {
		String pk = null;
		if (key == null)
			pk = vo.getNcrNumber();
		else
			pk = (String) key;
		NonConformanceReportVO tempvo = QualityServerActionManager.getInstance().findNcrById(pk);
		if (tempvo != null) {
			vo = tempvo;
			return vo;
		} else
			return null;
	}


	/**
	 * The lookup text itself is the key, and retrieveVO() treats it as an NCR number.
	 */
	public Object getLookUpPK(String text) {
		return text;
	}
    
    /**
     * Stores vo, and with null it does nothing more. Otherwise it clears glInited so the GL tab
     * reloads, and it shows Make GL only when the user has the UPDATE_GL permission and
     * NcrActionManager.getQtyNeedtoScrap() returns true for this NCR.
     */
    public void setVO(NonConformanceReportVO vo)
    {
    	this.vo = vo;
    	if(this.vo != null){
    		glInited = false;
    		if(PermissionPanel.containPermission("UPDATE_GL")){
    			if(NcrActionManager.getQtyNeedtoScrap(vo.getNcrNumber())){
    				btnMakeGL.setVisible(true);
    			}else
    				btnMakeGL.setVisible(false);
    		}else{
    			btnMakeGL.setVisible(false);
    		}
        
        this.windowButtonPane.getLookUpPane().setLookupText(vo.getNcrNumber());
        this.setTitle(vo.getNcrNumber()+" "+QualityUtil.getString("NcrUI.Properties"));
        generalPane.txtDueDate.setText(ClientUtil.getDateLocalString(vo.getDueDate()));
        
        // A new BB2Part is built from the same number, type and source for each of the drawing,
        // part and revision panes.
        BB2Part part = new BB2Part(vo.getPartNumber(), vo.getPartType(), vo.getPartFrom());
        generalPane.txtDwg.setBB2Part(part, vo.getDrawing());
        generalPane.txtEnteredBy.setText(vo.getEnteredBy());
        dispositionPane.txtInspectedQty.setText(ClientUtil.getNumberString(vo.getInspectedQty()));
        generalPane.txtNCRDate.setText(ClientUtil.getDateLocalString(vo.getNcrDate()));
        generalPane.partPane.setBB2Part(new BB2Part(vo.getPartNumber(), vo.getPartType(), vo.getPartFrom()));
        generalPane.txtPartDesc.setText(vo.getPartDescription());
        dispositionPane.txtPartSerialNumber.setText(vo.getPartSerialNumber());
        generalPane.txtPONumber.setText(vo.getPurchaseOrderNumber());
        dispositionPane.txtProblemDesc.setText(vo.getProblemDescription());
        // The quantity table and its header are put in a new pane each time this branch runs, which
        // replaces the previous one. With an empty list, no table is shown at all.
        if (qtyTablePane != null) {
        	dispositionPane.remove(qtyTablePane);
        	qtyTablePane = null;
        	dispositionPane.revalidate();
        	dispositionPane.repaint();
        }
        if (vo.getNonConformanceQuantity().size() > 0) {
			JPanel tablePane = new JPanel(new BorderLayout());
			// The table sits directly in a panel instead of a JScrollPane, which would normally
			// show its header, so the header is added to the panel's north by hand.
			tablePane.add(dispositionPane.table.getTableHeader(), BorderLayout.NORTH);
			dispositionPane.table.setBorder(BorderFactory.createLineBorder(Color.GRAY));
			tablePane.add(dispositionPane.table, BorderLayout.CENTER);
			dispositionPane.add(tablePane, "1,3,7,3");
			qtyTablePane = tablePane;
			
			dispositionPane.table.installTableData(vo.getNonConformanceQuantity());
		}
        generalPane.txtReceiverNumber.setText(vo.getReceiverNumber());
        generalPane.revPane.setBB2Part(new BB2Part(vo.getPartNumber(), vo.getPartType(), vo.getPartFrom()), vo.getPartRevision());
        generalPane.txtSONumber.setText(vo.getSalesOrderNumber());
        generalPane.txtRtv.setText(vo.getRtvNumber());
        generalPane.txtSwap.setText(vo.getSwapOrderNumber());
        generalPane.txtRma.setText(vo.getRmaNumber());
        generalPane.txtNCRStatus.setText(vo.getStatus());
        generalPane.txtResponsibility.setText(vo.getResponsibility());
        generalPane.txtNCRNumber.setText(vo.getNcrNumber());
        generalPane.txtBuyer.setText(vo.getBuyer());
        generalPane.txtVendor.setText(vo.getVendorId());
        generalPane.txtWONumber.setText(vo.getWorkOrderNumber());
        generalPane.txtLastChangeUser.setText(vo.getLastChangeUser());
        generalPane.txtLastChangeDate.setText(vo.getLastChangeDate());
        dispositionPane.txtProblemDisposition.setText(vo.getProblemDisposition());
        dispositionPane.txtApprovalQAOpinion.setText(vo.getApprovedOpinionQa());
        dispositionPane.txtApprovalEngOpinion.setText(vo.getApprovedOpinionEng());
        dispositionPane.txtApprovalMfgOpinion.setText(vo.getApprovedOpinionMfg());
        dispositionPane.txtApprovalEng.setText(vo.getDispositionApprovedEng());
        dispositionPane.txtApprovalMfg.setText(vo.getDispositionApprovedMfg());
        dispositionPane.txtPulledDate.setText(ClientUtil.getDateLocalString(vo.getPartsPulledFromStockDate()));
        dispositionPane.txtPulledQty.setText(ClientUtil.getNumberString(vo.getPartsPulledFromStock()));
        dispositionPane.txtPutDate.setText(ClientUtil.getDateLocalString(vo.getPartPutBackToStockDate()));
        dispositionPane.txtPutQty.setText(ClientUtil.getNumberString(vo.getPartPutBackToStock()));
        dispositionPane.txtApprovalQA.setText(vo.getDispositionApprovedQa());
        dispositionPane.txtQAApprovalDate.setText(ClientUtil.getTimeLocalString(vo.getDateApprovedQa(),false));
        dispositionPane.txtEngApprovalDate.setText(ClientUtil.getTimeLocalString(vo.getDateApprovedEng(),false));
        dispositionPane.txtMfgApprovalDate.setText(ClientUtil.getTimeLocalString(vo.getDateApprovedMfg(),false));
        dispositionPane.txtQtyRegrade.setText(ClientUtil.getNumberString(vo.getQtyRegrade()).toString());
        dispositionPane.txtQtyRework.setText(ClientUtil.getNumberString(vo.getQtyRework()).toString());
        dispositionPane.txtQtyScrap.setText(ClientUtil.getNumberString(vo.getQtyScrap()).toString());
        dispositionPane.txtQtyWaiver.setText(ClientUtil.getNumberString(vo.getQtyWaiver()).toString());
        dispositionPane.txtApproval.setText(vo.getClosedOutApproval());
        dispositionPane.txtDate.setText(ClientUtil.getDateLocalString(vo.getClosedOutDate()));
        dispositionPane.txtNotes.setText(vo.getClosedOutPrivateNotes());
        dispositionPane.txtAccountingCode.setText(vo.getRefAcct());
        dispositionPane.setApprovalButtonEdit(vo);
        
        // Must come after this.vo is assigned at the top, because it reads the vendor, order and
        // receiver numbers from this.vo.
        this.setComponentPropertiesAfterSettingData();
        
        picturePane.table.installTableData(vo.getNcrPictures());

        // Status is compared ignoring case, so "closed" or "Closed" also disables Update.
        if(vo.getStatus().equalsIgnoreCase("CLOSED")){
        	windowButtonPane.getUpdateButton().setEnabled(false);
        }
        
        // RTV and swap creation are enabled only for a report that is not closed and has a
        // purchase order number. For example, an open report with an empty PO number leaves both
        // disabled.
        boolean isClose = vo.getStatus().equalsIgnoreCase("CLOSED");
        boolean poIsEmpity = BB2Util.isEmptyString(vo.getPurchaseOrderNumber());
        this.btnMakeRTV.setEnabled(!isClose && !poIsEmpity);
        this.btnMakeSWAP.setEnabled(!isClose && !poIsEmpity);
        }   
    }
    
    /**
     * Each navigation button is enabled only when the matching number on this.vo is not judged
     * null by ClientUtil.isNullObject. For example, a report with no work order leaves the
     * work-order button disabled.
     */
    private void setComponentPropertiesAfterSettingData()
    {
        if (ClientUtil.isNullObject(this.vo.getVendorId())) 
        {
            this.generalPane.btnVendor.setEnabled(false);
        }
        else
            this.generalPane.btnVendor.setEnabled(true);

        if (ClientUtil.isNullObject(this.vo.getWorkOrderNumber())) 
        {
            this.generalPane.btnWO.setEnabled(false);
        }
        else
            this.generalPane.btnWO.setEnabled(true);

        if (ClientUtil.isNullObject(this.vo.getSalesOrderNumber())) 
        {
            this.generalPane.btnSO.setEnabled(false);
        }
        else
            this.generalPane.btnSO.setEnabled(true);

        if (ClientUtil.isNullObject(this.vo.getPurchaseOrderNumber())) 
        {
            this.generalPane.btnPO.setEnabled(false);
        }
        else
            this.generalPane.btnPO.setEnabled(true);

        if (ClientUtil.isNullObject(this.vo.getReceiverNumber())) 
        {
            this.generalPane.btnReceiverNumber.setEnabled(false);
        }
        else
            this.generalPane.btnReceiverNumber.setEnabled(true);
    }

    public String getOrderDisplayName() {
        return QualityUtil.getString("NcrUI.DisplayName");
    }

    /**
     * Reads vo, so it needs setVO() to have run.
     */
    public String getOrderID() {
       return vo.getNcrNumber();
    }

    public String getModuelType() {
        return "NCR";
    }
    
    /**
     * The print template receives a one-element array that holds the current report.
     */
    public Object[] getTemplatePrintData(){
    	Object data[] = new Object[1];
    	data[0] = vo;
    	return data;
    }

}
