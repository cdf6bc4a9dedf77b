/*
 * Carries a profit-and-loss result together with the two display choices, showing inactive GL
 * accounts and showing sub-level GL accounts, from retrieveVO to setVO.
 */
package bb.gui.manage;

import bb.common.ProfitLossStatementResult;

public class ProfitLossStatementUIResult {
    
    private ProfitLossStatementResult result=null;
    /**
     * Both flags default to true, matching the initial state of the statement screen's checkboxes
     * when only the one-argument constructor is used.
     */
    private boolean showInactiveGLAccounts=true;
    private boolean showSubLevelGLAccounts=true;
    
    public ProfitLossStatementUIResult(ProfitLossStatementResult result){
    	this.result=result;
    }
    
    public ProfitLossStatementUIResult(ProfitLossStatementResult result,boolean showInactiveGLAccounts,boolean showSubLevelGLAccounts){
        this.result=result;
        this.showInactiveGLAccounts=showInactiveGLAccounts;
        this.showSubLevelGLAccounts=showSubLevelGLAccounts;
    }

    public ProfitLossStatementResult getResult() {
        return result;
    }

    public void setResult(ProfitLossStatementResult result) {
        this.result = result;
    }

    public boolean isShowInactiveGLAccounts() {
        return showInactiveGLAccounts;
    }

    public void setShowInactiveGLAccounts(boolean showInactiveGLAccounts) {
        this.showInactiveGLAccounts = showInactiveGLAccounts;
    }

    public boolean isShowSubLevelGLAccounts() {
        return showSubLevelGLAccounts;
    }

    public void setShowSubLevelGLAccounts(boolean showSubLevelGLAccounts) {
        this.showSubLevelGLAccounts = showSubLevelGLAccounts;
    }
    
    

}
