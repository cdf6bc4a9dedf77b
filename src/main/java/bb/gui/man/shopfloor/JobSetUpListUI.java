/*
 * Base for the job set-up list screens. It supplies the list's action manager, value class, column
 * configuration file and header title. Quick search fetches pages and counts from the
 * manufacturing server action manager. Clicking the link in column 8 opens a print settings dialog
 * for that row, and its PDF generation runs on a new thread.
 */
package bb.gui.man.shopfloor;

import bb.common.JobProcessSheetListResult;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.base.BaseListTable;
import bb.gui.man.ManufacturingUtil;
import bb.gui.print.PrintDetailSettingUI;
import bb.gui.server.ManServerActionManager;
import bb.gui.swing.HyperLinkAction;

import java.io.File;
import java.util.Collection;
import java.util.Vector;

import twaver.table.TTable;

public abstract class JobSetUpListUI extends AbstractListUI{

	protected AbstractActionManager createActionManager(){
        return new JobProcessSheetActionManager(this);
    }
	
	 public String getHeaderTitle(){
	        return  ManufacturingUtil.getString("JobSetUpListUI.JobSetUp");
	 }
	 
	 /**
	  * Rows of this list are JobProcessSheetListResult objects.
	  */
	 protected Class getVOClass(){
	        return JobProcessSheetListResult.class;
	    }
	 
	 protected String getConfFileName() {
	        return "JobProcessSheetListResult2.xml";
	 }
	 
	 /**
	  * Builds the base table and adds a link action on column index 8 that starts printing for the
	  * selected row.
	  */
	 public TTable createTable(){
	        BaseListTable table = (BaseListTable)super.createTable();
	        table.setHyperAction(8, new HyperLinkAction() {
	            public void hyperLinkClicked(int row, int col, Object value) {
	            	JobProcessSheetListResult vo = null;
	                // the row's value object is kept in the last column
	                Vector currentRow = (Vector)getTable().getTableModel().getSelectedRows().get(0);
	                Object o = currentRow.get(currentRow.size() -1);
	                vo =(JobProcessSheetListResult)o;
	                final JobSetUpPrintSettingPane settingPane = new JobSetUpPrintSettingPane(vo);
	                PrintDetailSettingUI settingUI = new PrintDetailSettingUI(JobSetUpListUI.this){
	                    // Saves the print properties and checks the input; if the check fails it
	                    // returns and leaves the dialog open. If an exception is thrown, it is
	                    // shown and generation still goes ahead.
	                    protected void generatePdf(File file){
	                       	try{
	                      	  settingPane.savePrintProperties();
	                            if(!settingPane.checkInputAndGetData()){
	                                return;
	                            }
	                        }catch(Exception e1){
	                            ClientUtil.showException(e1);
	                        }     
	                    	final JobSetUpPrintGenerator generator = new JobSetUpPrintGenerator(settingPane);
	                        if(generator != null){
	                            // Generation runs on a new thread, so the dialog can close while
	                            // the PDF is built; errors from the thread are shown to the user.
	                            Thread thread = new Thread(){
	                                public void run(){
	                                    try{
	                                       generator.generate(JobSetUpListUI.this);
	                                    }catch(Exception ex){
	                                        ClientUtil.showException(ex);
	                                    }
	                                }
	                            };
	                            thread.start();
	                        }
	                        // Closes the dialog right after starting the thread, without waiting
	                        // for generation to finish.
	                        this.dispose();
	                    }
	                };
	                settingUI.setPrintSettingPane(settingPane);
	                settingUI.setVisible(true);
	                
	            }
	        });
	        return table;
	    }
	 
	 /**
	  * Fetches one page of at most length results, starting at firstIndex, that match the search
	  * text.
	  */
	 public Collection getDataOnQuickSearch(String searchText, int firstIndex, int length) throws ServerActionException{
	        return ManServerActionManager.getInstance()
	            .findJobProcessSheetListResultsByLookup(searchText, firstIndex, length);
	    }
	 
	 /**
	  * Total number of matches, used with the paged fetch above.
	  */
	 public int getCountOnQuickSearch(String searchText) throws ServerActionException{
	       return ManServerActionManager.getInstance().getJobProcessSheetListResultsCountByLookup(searchText);
	 }
	 
	 public String getQuickSearchTitle(String searchText){
		  return ManufacturingUtil.getString("JobSetUpListUI.JobSetUpfor") + " " + searchText;
	    }
}
