/*
 * Holds a closing-statement result together with three display flags (inactive GL accounts,
 * sub-levels, definitions), which stay false unless set. The constructors let callers supply
 * nothing, just the result, or the result and all three flags at once; setters change each part
 * afterwards.
 */
package bb.gui.manage;

import bb.common.ClosingStatementResult;

public class ClosingStatementUIResult
{
    /**
     * Null until a constructor or setResult supplies it.
     */
    private ClosingStatementResult result = null;
    private boolean showInactiveGLAccount = false;
    private boolean showSubLevelsOfGLAccounts = false;
    private boolean showDefinition = false;

    public ClosingStatementUIResult()
    {
    }

    public ClosingStatementUIResult(ClosingStatementResult result)
    {
        this.result = result;
    }

    public ClosingStatementUIResult(ClosingStatementResult result, boolean showInactiveGLAccount, boolean showSubLevelsOfGLAccounts, boolean showDefinition)
    {
        this.result = result;
        this.showInactiveGLAccount = showInactiveGLAccount;
        this.showSubLevelsOfGLAccounts = showSubLevelsOfGLAccounts;
        this.showDefinition = showDefinition;
    }

    public ClosingStatementResult getResult()
    {
        return result;
    }

    public void setResult(ClosingStatementResult result)
    {
        this.result = result;
    }

    public boolean isShowDefinition()
    {
        return showDefinition;
    }

    public void setShowDefinition(boolean showDefinition)
    {
        this.showDefinition = showDefinition;
    }

    public boolean isShowInactiveGLAccount()
    {
        return showInactiveGLAccount;
    }

    public void setShowInactiveGLAccount(boolean showInactiveGLAccount)
    {
        this.showInactiveGLAccount = showInactiveGLAccount;
    }

    public boolean isShowSubLevelsOfGLAccounts()
    {
        return showSubLevelsOfGLAccounts;
    }

    public void setShowSubLevelsOfGLAccounts(boolean showSubLevelsOfGLAccounts)
    {
        this.showSubLevelsOfGLAccounts = showSubLevelsOfGLAccounts;
    }
}
