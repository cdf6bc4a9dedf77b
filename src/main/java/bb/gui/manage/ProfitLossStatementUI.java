/*
 * Builds a profit-and-loss statement screen that compares a current period with a prior period for
 * one company unit. The user picks the unit and four dates, and the lookup button or refresh
 * fetches a result through retrieveVO. setVO then fills the tree tables and applies the expansion
 * and inactive-account choices. The statement can be saved to the server as a PDF document and
 * downloaded again later. The visibility of the download button is the shared flag for whether
 * such a document exists. setVO must run before saving, downloading or printing, because those
 * steps read the stored result.
 */
package bb.gui.manage;

import bb.common.MiscDocAgent;
import bb.common.ProfitLossStatementResult;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.base.DetailUI;
import bb.gui.base.GeneralUtil;
import bb.gui.company.unit.CompanyUnitComboBox;
import bb.gui.main.MainTabCloseListener;
import bb.gui.print.PrintSettingPane;
import bb.gui.print.PrintableDetailUI;
import bb.gui.print.TemplateGenerator;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.swing.BB2UIButton;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.LookUpButton;
import bb.gui.swing.TableLayoutEx;
import bb.gui.tools.OpenAndSaveDialog;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

public class ProfitLossStatementUI extends ClientUI implements DetailUI,PrintableDetailUI{
	
	 JDatePicker txtCurrentPeriodFrom=new JDatePicker();
	 JDatePicker txtPriorPeriodFrom=new JDatePicker();
	 JDatePicker txtCurrentPeriodTo=new JDatePicker();
	 JDatePicker txtPriorPeriodTo=new JDatePicker();
	 
	 CompanyUnitComboBox txtCompanyUnit=new CompanyUnitComboBox(false);
	private ButtonPane buttonPane=ButtonPaneFactory.createButtonPane("help,print,refresh|close");
    private ProfitAndLostStatementMainPane tablePane=new ProfitAndLostStatementMainPane();
    private LookUpButton btn2lookup=new LookUpButton();
    private JCheckBox cbShowInactiveGLAccounts=new JCheckBox(ManagementUtil.getString("ProLossPrintSettingPane.ShowinactiveGLaccounts"),true);
    private JCheckBox cbShowSubLevelGLAccounts=new JCheckBox(ManagementUtil.getString("ProLossPrintSettingPane.ShowsublevelsofGLaccounts"),true);
    
    /**
     * Captured once from the table pane at construction, so every later filter or expansion change
     * is applied to each tree in this same array.
     */
    private ProfitLossStatementItemResultHyperTTreeTable []trees=tablePane.tablePane.get9Trees();
    
     /**
      * Last statement loaded by setVO; null until then.
      */
     ProfitLossStatementResult result;
    
     /**
      * Created by getConcretSettingPane and read by getConcretGenerator, so the generator gets the
      * pane from the most recent settings call.
      */
     ProLossPrintSettingPane settingPane;
     
     BB2UIButton btnBackUp=new BB2UIButton(ManagementUtil.getString("CloseStatementUI.SaveAsDocument"));
     BB2UIButton btnDownLoad=new BB2UIButton(ManagementUtil.getString("CloseStatementUI.DownloadDocument"));
    public ProfitLossStatementUI() {
        super();
        init();
        // Lookup is routed through the refresh button so that both controls load data by the same
        // path.
        btn2lookup.addActionListener(new ActionListener(){

            public void actionPerformed(ActionEvent e) {
                buttonPane.getRefreshButton().doClick();
            }
            	
            });
        cbShowInactiveGLAccounts.addActionListener(new ActionListener(){

            public void actionPerformed(ActionEvent e) {
                showInactiveGL();
                
            }   	
        });
        cbShowSubLevelGLAccounts.addActionListener(new ActionListener(){

            public void actionPerformed(ActionEvent e) {
                showSubGL();
                
            }   	
        });
        ClientUtil.setupWindow(this);
       
        
    }

    /**
     * When the sub-level box is checked, every tree is fully expanded; when it is unchecked, each
     * tree falls back to expandTwo.
     */
    protected void showSubGL() {
        if(cbShowSubLevelGLAccounts.isSelected()){
            for(int i=0;i<trees.length;i++){
            trees[i].expandAll();
        }
        }else{
            for(int i=0;i<trees.length;i++){
                trees[i].expandTwo();
            }
        }
        
    }

    /**
     * The filter flag is the negation of the checkbox: unchecking "show inactive" passes true,
     * which turns the inactive filter on for every tree.
     */
    protected void showInactiveGL() {
        for(int i=0;i<trees.length;i++){
        trees[i].addTreeTableInactiveFilter(!cbShowInactiveGLAccounts.isSelected()) ;
        }
    }

    private void init(){
    	 JPanel mainPane=new JPanel(new BorderLayout(5,5));
    	 mainPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));
         mainPane.add(tablePane);
         // Six columns by two rows: row 0 holds the current-period range and row 1 the
         // prior-period range. The "from" pickers sit in column 2 and the "to" pickers in column
         // 4, while column 5 takes the company unit box and the lookup button.
         JPanel operationPane=new JPanel(new TableLayoutEx(new double[]{-1,-2,-1,-2,-1,-2},new double[]{-2,-2},5,5));
         mainPane.add(operationPane,BorderLayout.NORTH);
         operationPane.add(cbShowInactiveGLAccounts,"0,0");
         operationPane.add(cbShowSubLevelGLAccounts,"0,1");
         operationPane.add(new JLabel(ManagementUtil.getString("ProLossPrintSettingPane.CurrentPeriod")),"1,0");
         operationPane.add(txtCurrentPeriodFrom,"2,0");
         operationPane.add(new JLabel(ManagementUtil.getString("ProLossPrintSettingPane.PriorPeriod")),"1,1");
         operationPane.add(txtPriorPeriodFrom,"2,1");
         operationPane.add(new JLabel(ManagementUtil.getString("ProLossPrintSettingPane.to")),"3,0");
         operationPane.add(txtCurrentPeriodTo,"4,0");
         operationPane.add(new JLabel(ManagementUtil.getString("ProLossPrintSettingPane.to")),"3,1");
         operationPane.add(txtPriorPeriodTo,"4,1");
         operationPane.add(txtCompanyUnit,"5,0");
         operationPane.add(btn2lookup,"5,1");
        this.add(mainPane);
        this.add(buttonPane,BorderLayout.SOUTH);
        buttonPane.getLeftButtonPane().add(btnBackUp);
        buttonPane.getLeftButtonPane().add(btnDownLoad);
        btnBackUp.addActionListener(new ActionListener(){

			public void actionPerformed(ActionEvent e) {
				// a visible download button means a saved document already exists
				if(btnDownLoad.isVisible()){
	    			// Overwriting needs an explicit yes; answering no leaves the stored document
	    			// untouched.
	    			int count=JOptionPane.showConfirmDialog(ProfitLossStatementUI.this,ManagementUtil.getString("CloseStatementUI.TheDocumentalreadyexistsoverwriteit"),"Confirm",JOptionPane.YES_NO_OPTION);
	    			if(count==JOptionPane.YES_OPTION){
	    				try {
							// A false return means no PDF was produced, so no success message is
							// shown and the download button is not changed.
							if(saveAsDocument()){
								CommonUI.showSuccess(ProfitLossStatementUI.this);
								btnDownLoad.setVisible(true);
							}
							
						} catch (ServerActionException se) {
							ClientUtil.showException(se);
							return;
						}
	    			}
	    		}else{
	    			try {
						if(saveAsDocument()){
							CommonUI.showSuccess(ProfitLossStatementUI.this);
							btnDownLoad.setVisible(true);
						}
					} catch (ServerActionException se) {
						ClientUtil.showException(se);
						return;
					}
	    		}
			}
        	
        });
        
        btnDownLoad.addActionListener(new ActionListener(){

			public void actionPerformed(ActionEvent e) {
				downloadDocument();
			}});
           
        this.addTabCloseListener(new MainTabCloseListener(){

			@Override
			public void tabClosed() {
				
			}

			@Override
			public boolean tabClosing() {
				// A hidden download button means nothing is saved yet, so the user is offered a
				// backup before the tab goes away.
				if(!btnDownLoad.isVisible()){
		    		int count=CommonUI.showWarningConfirm(ProfitLossStatementUI.this,GeneralUtil.getString("Gener.BackUp"),JOptionPane.YES_NO_OPTION);
		    		if(count==JOptionPane.YES_OPTION){
					try {
						// The outcome of the save does not stop the close: failures are only
						// shown, and tabClosing always returns true.
						saveAsDocument();
					} catch (ServerActionException e) {
						ClientUtil.showException(e);
					}
		    	}
		    	}
				return true;
			}
    		
    	});
        
    }
    
    
    /**
     * Identifies the stored PDF by document type, company unit and all four period dates, with an
     * empty year code. The same keys are used by saveAsDocument and by the existence check in
     * setVO. The result is read before the try block, so setVO must have run first.
     */
    private void downloadDocument() {
		MiscDocAgent agent=new MiscDocAgent();
		agent.setDocType("PROFIT_LOSS");
		agent.setCompanyUnitId(result.getCompanyUnitId());
		agent.setPriorPeriodFrom(result.getPriorPeriodFrom());
		agent.setCurrentPeriodFrom(result.getCurrentPeriodFrom());
		agent.setCurrentPeriodTo(result.getCurrentPeriodTo());
		agent.setPriorPeriodTo(result.getPriorPeriodTo());
		agent.setYearCode("");
		byte[]document = null;
		try {
			document = AccountingServerActionManager.getInstance().downloadAccInfoDocument(agent);
			// The offered file name joins the unit id, the prior-from date, the current-to date
			// and the type. For unit "U1" it reads "U1.<priorFrom>-<currentTo>.PROFIT_LOSS", saved
			// with a pdf extension.
			OpenAndSaveDialog.showOpenAndSaveDialog(this,document,"pdf",result.getCompanyUnitId()+"."+ClientUtil.getDateLocalString(result.getPriorPeriodFrom())+"-"+ClientUtil.getDateLocalString(result.getCurrentPeriodTo())+"."+"PROFIT_LOSS");	
		} catch (Exception e) {
			ClientUtil.showException(e);
		}
		
	}

	/**
	 * Renders this screen to PDF bytes and uploads them, updating any existing entry that has the
	 * same keys. It returns false without contacting the server when no PDF was produced. A server
	 * failure propagates as ServerActionException, which callers report.
	 */
	private boolean saveAsDocument() throws ServerActionException {
    	
    	MiscDocAgent agent=new MiscDocAgent();
    	agent.setDocType("PROFIT_LOSS");    	
    	byte []doc=ClientUtil.getPdfAttachment(this);
    	if(doc==null){
    		return false;
    	}
    	agent.setDocument(doc);
    	agent.setCompanyUnitId(result.getCompanyUnitId());
    	agent.setYearCode("");
    	// The document name and the comment are both the unit id followed by ".PROFIT_LOSS", for
    	// example "U1.PROFIT_LOSS".
    	agent.setDocName(result.getCompanyUnitId()+"."+"PROFIT_LOSS");
    	agent.setDocLength(doc.length);
    	agent.setExtension("pdf");
    	agent.setPriorPeriodFrom(result.getPriorPeriodFrom());
    	agent.setCurrentPeriodFrom(result.getCurrentPeriodFrom());
    	agent.setCurrentPeriodTo(result.getCurrentPeriodTo());
    	agent.setPriorPeriodTo(result.getPriorPeriodTo());
    	agent.setComments(result.getCompanyUnitId()+"."+"PROFIT_LOSS");
    	
    	
		
		AccountingServerActionManager.getInstance().uploadOrUpdateAccInfoDocument(agent);
		return true;
	}

	
    /**
     * The controls are synced to the values carried by the result, so the screen shows what was
     * actually queried. The display options come from the wrapper rather than from the current
     * checkboxes.
     */
    public void setVO(ProfitLossStatementUIResult result) {
        this.result=result.getResult();
        this.cbShowInactiveGLAccounts.setSelected(result.isShowInactiveGLAccounts());
        this.cbShowSubLevelGLAccounts.setSelected(result.isShowSubLevelGLAccounts());
        txtCompanyUnit.setSelectedCompanyUnitID(this.result.getCompanyUnitId());
        txtCurrentPeriodFrom.setSelectedDate(this.result.getCurrentPeriodFrom());
        txtPriorPeriodFrom.setSelectedDate(this.result.getPriorPeriodFrom());
        txtCurrentPeriodTo.setSelectedDate(this.result.getCurrentPeriodTo());
        txtPriorPeriodTo.setSelectedDate(this.result.getPriorPeriodTo());
        this.setTitle(ManagementUtil.getString("ProfitLossStatementUI.ProfitandLossStatement"));
        tablePane.txtGross.setText(this.result.getGrossMargin());
        tablePane.txtReturn.setText(this.result.getReturnOnSales());
        tablePane.tablePane.setData(this.result);
        // Expansion and filtering run after setData so that they act on the newly loaded rows.
        showSubGL();
        showInactiveGL();
        try{
        	// Checks for a saved document using the same unit and four dates as the upload and
        	// download. If the check fails, the button keeps its previous visibility.
        	boolean docExist=AccountingServerActionManager.getInstance().isProfitLossDocumentExist(this.result.getCompanyUnitId(),this.result.getCurrentPeriodFrom(),this.result.getCurrentPeriodTo(),this.result.getPriorPeriodFrom(),this.result.getPriorPeriodTo());
        	if(docExist){
        		btnDownLoad.setVisible(true);
        	}else{
        		btnDownLoad.setVisible(false);
        	}
        }catch(ServerActionException se){
        	ClientUtil.showException(se);
        }
        
            
    }
    
    public boolean isShowInactiveGLAccounts(){
        return cbShowInactiveGLAccounts.isSelected();
    }
    
    
    
    public boolean isShowSubLevelGLAccounts(){
        return cbShowSubLevelGLAccounts.isSelected();
    }
    
    public PrintSettingPane getConcretSettingPane() {
        settingPane=new ProLossPrintSettingPane(this);
        return settingPane;
    }
    
    
    public TemplateGenerator getConcretGenerator(){
        return new ProLossPrintGenerator(settingPane);
    }

    
    public Object getLookUpPK(String text) {
        return null;
    }

    
    /**
     * The key is not used; the query is built from the on-screen controls instead. An empty string
     * is sent when no company unit is selected. The dates are passed in the order current from,
     * current to, prior from, prior to. The checkbox states are packed into the result so that
     * setVO can restore them.
     */
    public Object retrieveVO(Object key) throws ServerActionException {
    	String companyUnit=txtCompanyUnit.getSelectedCompanyUnitVO()==null?"":txtCompanyUnit.getSelectedCompanyUnitVO().getId();
    	ProfitLossStatementResult tempResult=AccountingServerActionManager.getInstance().findProfitLossStatement(companyUnit,txtCurrentPeriodFrom.getSelectedDate(), txtCurrentPeriodTo.getSelectedDate(), txtPriorPeriodFrom.getSelectedDate(), txtPriorPeriodTo.getSelectedDate());
        if(tempResult==null)
            return null;
        else{
            return new ProfitLossStatementUIResult(tempResult,this.isShowInactiveGLAccounts(),this.isShowSubLevelGLAccounts());
        }
    }

    /**
     * Printing uses the single statement last loaded by setVO.
     */
    public Object[] getTemplatePrintData() {          
        return new Object[]{result};
    }


}
