/*
 * A wizard page embeds a SetupUI built for initialization and hides that setup's own button pane.
 * The embedded setup rebuilds its page list on the Swing event thread each time retrieveVO runs.
 * The local setting of the accounting configure pane decides the list: for "CHINA" it adds the
 * current-year profit step and moves that step to tree index 3. initUIData starts loading by
 * clicking the hidden refresh button. checkError and saveUIData both scan the tree for pages with
 * new alarms. The isExit and isNext flags, set from outside, decide which checks run and whether
 * dialogs appear.
 */
package bb.app.lite2.company.init;

import bb.gui.company.init.WizardGeneralPane;
import bb.gui.company.init.WizardUI;
import bb.common.AccountingSettingsVO;
import bb.common.FiscalYearSettingsVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.company.acc.setup.PageAccountingConfigurePane;
import bb.gui.company.acc.setup.PageArApAccountPane;
import bb.gui.company.acc.setup.PageArBankTransferFeeAccountPane;
import bb.gui.company.acc.setup.PageBusinessIncomeAccountPane;
import bb.gui.company.acc.setup.PageCheckingAccountPane;
import bb.gui.company.acc.setup.PageCogsAccountPane;
import bb.gui.company.acc.setup.PageFiscalYearPane;
import bb.gui.company.acc.setup.PageProfitForTheCurrentYearPane;
import bb.gui.company.acc.setup.PagePurchaseInboundFreightAccountPane;
import bb.gui.company.acc.setup.PagePurchasePrepayAccountPane;
import bb.gui.company.acc.setup.PagePurchaseReceiveDebitAccountPane;
import bb.gui.company.acc.setup.PageRetainedEarningPane;
import bb.gui.company.acc.setup.PageSalesOutboundFreightAccountPane;
import bb.gui.company.acc.setup.PageSalesPrepayAccountPane;
import bb.gui.company.acc.setup.PageSalesSoldCreditAccountPane;
import bb.gui.company.acc.setup.PageValueAddedTaxPane;
import bb.gui.company.acc.setup.SetupPane;
import bb.gui.company.acc.setup.SetupUI;
import bb.gui.company.init.AbstractWizardPage;
import bb.gui.eng.EngineeringUtil;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.server.CompanySettingServerActionManager;

import java.awt.BorderLayout;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import twaver.Element;
import twaver.Node;
import twaver.list.TList;
import twaver.tree.TTree;

public class InitAccountParameterPane extends AbstractWizardPage {
	/**
	 * Passed to the accounting configure pane each time the pages are rebuilt, so setList affects
	 * only later rebuilds.
	 */
	private TList list;
	/**
	 * saveUIData leaves this true on every return path, so setIsNext(false) skips validation for
	 * one call only.
	 */
	private boolean isNext = true;
	/**
	 * checkError returns errors only while this is true and then clears it. In saveUIData it
	 * suppresses the messages and the confirm dialog, but saveUIData never clears it.
	 */
	private boolean isExit = false;
    private SetupUI setup = new SetupUI(true) {
         public Object retrieveVO(Object key) throws ServerActionException {
             // Pages must be rebuilt on the event dispatch thread. From any other thread the
             // rebuild is queued with invokeLater, so it may run after super.retrieveVO has
             // already returned.
             if (SwingUtilities.isEventDispatchThread()) {
                 initPages();
                 WizardGeneralPane.setBgColor(InitAccountParameterPane.this, WizardUI.WIZARD_BACKGROUND);
                 InitAccountParameterPane.this.setup.setPaneBorder();
             } else {
                 SwingUtilities.invokeLater(new Runnable() {
                     public void run() {
                         initPages();
                         WizardGeneralPane.setBgColor(InitAccountParameterPane.this, WizardUI.WIZARD_BACKGROUND);
                         InitAccountParameterPane.this.setup.setPaneBorder();
                     }
                 });
             }

             return super.retrieveVO(key);
         }


		// Clearing the data box first makes repeated retrieveVO calls replace the steps rather
		// than add duplicates.
		protected void initPages() {
			tree.getDataBox().clear();
			
			// Forces the configure pane into init mode, unlike its use in the regular setup
			// screen.
			PageAccountingConfigurePane accountingConfigurePane = new PageAccountingConfigurePane(this,InitAccountParameterPane.this.list){
				@Override
				public boolean isInit(){
					return true;
				}
			};
			// The comparison ignores case, so "china" also adds the current-year entry. Any other
			// value deletes it.
			if(accountingConfigurePane.getLocalSetting().equalsIgnoreCase("CHINA"))
				accountingConfigurePane.addCurrentYear();
			else
				accountingConfigurePane.deleteCurrentYear();
			addStepPane(accountingConfigurePane);
			// The fiscal year and VAT panes use their constructors that take a true flag here.
			addStepPane(new PageFiscalYearPane(this,true));
			addStepPane(new PageRetainedEarningPane(this));
			if(accountingConfigurePane.getLocalSetting().equalsIgnoreCase("CHINA"))
			addStepPane(new PageProfitForTheCurrentYearPane(this));
			addStepPane(new PagePurchaseReceiveDebitAccountPane(this));
			addStepPane(new PageValueAddedTaxPane(this,true));
			addStepPane(new PagePurchasePrepayAccountPane(this));
			addStepPane(new PagePurchaseInboundFreightAccountPane(this));
			addStepPane(new PageSalesSoldCreditAccountPane(this));
			addStepPane(new PageSalesPrepayAccountPane(this));
			addStepPane(new PageSalesOutboundFreightAccountPane(this));
			addStepPane(new PageCogsAccountPane(this));
			addStepPane(new PageBusinessIncomeAccountPane(this));
			addStepPane(new PageArApAccountPane(this, false));
			addStepPane(new PageArApAccountPane(this, true));
			addStepPane(new PageArBankTransferFeeAccountPane(this));
			addStepPane(new PageCheckingAccountPane(this));

			((Element) tree.getDataBox().iteratorReverse().next()).setSelected(true);
			
			
			// The index 3 is fixed. Adding or removing steps ahead of the profit step changes
			// which neighbours it ends up between.
			if(accountingConfigurePane.getLocalSetting().equalsIgnoreCase("CHINA")){
				// move the current-year profit page to a fixed position in the tree
				Iterator its = getTree().getDataBox().getAllElements().iterator();
				while(its.hasNext()){
					Node node = (Node)its.next();
					if(node.getUserObject() instanceof PageProfitForTheCurrentYearPane){
						// Deselecting before and after the move keeps the moved node from staying
						// selected.
						node.setSelected(false);
						getTree().getDataBox().moveTo(3, node);
						node.setSelected(false);
					}
				}
			}
		}

		// Each step is added under its own title, and its alarm state is refreshed right away, so
		// the alarm counts read by checkError and saveUIData are set as soon as pages are built.
		protected void addStepPane(final bb.gui.company.acc.setup.SetupPane pane) {
            addPage(pane.getTitle(), pane);
            updateAlarm(pane);
            pane.setShowColor(true);
        }
    };

    		/**
    		 * The list is stored before the setup is embedded, and the setup's button pane is
    		 * hidden because the wizard supplies navigation.
    		 */
    		public InitAccountParameterPane(TList list)	{
	            this.list = list;
	            centerPane.setLayout(new BorderLayout());
	            centerPane.add(setup, BorderLayout.CENTER);
	            setup.getButtonPane().setVisible(false);
	            setup.setPaneBorder();
	        }

	        /**
	         * Adds one copy of the same message for each element with new alarms. For example, two
	         * flagged pages give a vector holding that string twice. Returns null whenever isExit
	         * is false.
	         */
	        public Vector<String> checkError()	{
	        	if(isExit){
	        		Vector<String> errors = new Vector<String>();
	        		TTree tree = setup.getTree();
	                List list = tree.getDataBox().getAllElements();
	                for (Iterator iter = list.iterator(); iter.hasNext();) {
	                    Element element = (Element) iter.next();
	                    int count = 0;
	                    count = element.getAlarmState().getNewAlarmCount();
	                    if(count > 0){
	                    	errors.add(CompanySettingsUtil.getString("InitAccountParameterPane.SomeConfigurationIsWrong"));
	                    }
	                }
	        		isExit  = false;
	        		return errors;
	        	}
	        	return null;
	        }

	        public String getInitStep() {
	            return "SetupAccountParameters";
	        }

	        public void initUIData() throws Exception {
	            // Loads the data through the hidden button pane's refresh action instead of a
	            // direct call.
	            setup.getButtonPane().getRefreshButton().doClick();
	        }

	        /**
	         * Runs the checks in a fixed order: a server failure gives false, then a missing
	         * fiscal year, then a blank inventory valuation, then alarm errors with a Yes/No
	         * confirm. Only the first failing check applies. While isExit is true, the fiscal
	         * year, valuation and alarm checks fall through to true.
	         */
	        public boolean saveUIData()	{
	        	if(isNext){
	        		Vector<String> errors = new Vector<String>();
	        		TTree tree = setup.getTree();
	                List list = tree.getDataBox().getAllElements();
	                for (Iterator iter = list.iterator(); iter.hasNext();) {
	                    Element element = (Element) iter.next();
	                    int count = 0;
	                    count = element.getAlarmState().getNewAlarmCount();
	                    if(count > 0){
	                    	errors.add(CompanySettingsUtil.getString("InitAccountParameterPane.SomeConfigurationIsWrong"));
	                    }
	                }
	                FiscalYearSettingsVO fyVO = null;
	                // Starts as an empty string. If the settings hold a null valuation, the null
	                // check below still treats it as unset.
	                String method = "";
	                try {
	                    fyVO = AccountingServerActionManager.getInstance().getCurrentFiscalYearSettings();
	                    AccountingSettingsVO acctSettingVO = CompanySettingServerActionManager.getInstance().getAccountingSettings();
	                    method = acctSettingVO.getInventoryValuation();
	                } catch (ServerActionException e) {
	                    ClientUtil.showException(e);
	                    return false;
	                }
	                if (fyVO == null) {
	                	if(!isExit){
		                    CommonUI.showMessage(this, CompanySettingsUtil.getString("InitAccountParameter.CurrentFiscalYearRequested"));
		                    return false;
	                	}
	                } else if (method == null || method.trim().length() == 0) {
	                	if(!isExit){
		                    CommonUI.showMessage(this, CompanySettingsUtil.getString("PageInventoryCostMethodPane.InventoryCostValuationMethoddidnotset"));
		                    return false;
	                	}
	                } else if(errors != null && errors.size() > 0 && !isExit){
	                	int option = JOptionPane.showConfirmDialog(this, CompanySettingsUtil.getString("InitAccountParameter.ErrorSetupMessage"), 
	                			EngineeringUtil.getString("UWPartManufacturerPane.ConfirmDialog"), JOptionPane.YES_NO_OPTION);
	                	if(option == JOptionPane.YES_OPTION){
	                		isNext = true;
	                		return true;
	                	}
	                	isNext = true;
	                	return false;
	                }
	        	}
	        	isNext = true;
	        	return true;
	        }
	        
	        /**
	         * Fixed to false, as is showWaringMessage, and checkWaring returns null, so problems
	         * surface only through saveUIData dialogs and checkError.
	         */
	        public boolean showErrorMessage(){
	            return false;
	        }

	        public Vector<String> checkWaring()	{
	            return null;
	        }

	        public boolean showWaringMessage() {
	            return false;
	        }
	        
	        public String getDecription() {
	            return CompanySettingsUtil.getString("InitAccountParameterPane.Decription");
	        }
	        
	        /**
	         * Sets the flag that gates validation in saveUIData, which reverts it to true when it
	         * returns.
	         */
	        public void setIsNext(boolean next)	{
	    		this.isNext = next;
	    	}
	        
	        /**
	         * Sets the flag read by checkError and saveUIData. Only checkError clears it.
	         */
	        public void setIsExit(boolean isExit)	{
	    		this.isExit = isExit;
	    	}

			public String getRemark() {
				return null;
			}
			
			public TList getList()	{
				return list;
			}

			public void setList(TList list)	{
				this.list = list;
			}
}
