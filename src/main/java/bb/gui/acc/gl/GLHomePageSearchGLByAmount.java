/*
 * Builds a one-field home-page search that lists GL transactions matching an amount typed into a
 * text field. getSearchResultUI validates the text, converts it once to a BigDecimal and hands it
 * to a GLListUI subclass whose count, page query and header all use that single value.
 */
package bb.gui.acc.gl;

import bb.common.BB2Util;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.ClientUI;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.swing.homepage.HomePageSingleRowSearchPane;

import java.math.BigDecimal;
import java.util.Collection;

import javax.swing.JTextField;

public class GLHomePageSearchGLByAmount extends HomePageSingleRowSearchPane {
    public GLHomePageSearchGLByAmount() {
        super(AccountingUtil.getString("GLHomePageSearchGLByConditions.Amount"),new JTextField(),AccountingUtil.getString("GLHomePageSearchGLByAmount.2SearchGLTransactionbyAmount"));
    }

    public ClientUI getSearchResultUI() throws ServerActionException {
        String amount = ((JTextField) this.getComponent()).getText();
        // Empty text skips validation. Non-empty text that isDoubleDigit rejects ends the search
        // with null, so no list is built.
        if (!amount.isEmpty() && !ClientUtil.isDoubleDigit(AccountingUtil.getString("GLHomePageSearchGLByConditions.Amount"), (JTextField) this.getComponent(), this, true))
            return null;
        BigDecimal bAmount=null;
        if(BB2Util.isNotEmptyString(amount))
        	bAmount=ClientUtil.getStringBigDeciaml(amount);
        // A final copy lets the anonymous list capture the amount, and it stays null when the
        // field was empty. Every other criterion is sent as an empty string or as null dates, so
        // the amount is the only filter supplied.
        final BigDecimal fbAmount=bAmount;
        GLListUI ui=new GLListUI (){
            public int getTotalCount() throws ServerActionException {

                return AccountingServerActionManager.getInstance().getGLCountByConditions("", "","", "", "", "", "",null,null, fbAmount);
            }
            public Collection queryFromServer(int firstIndex, int length) throws ServerActionException {

                return AccountingServerActionManager.getInstance().findGLByConditions("",  "","", "","", "",  "",null,null, fbAmount,firstIndex, length);
            }
            
            public String getHeaderTitle() {
                String title = AccountingUtil.getString("GLHomePageSearchGLByConditions.GLTransaction");
                if(fbAmount!=null)
                    title = title + " " + AccountingUtil.getString("GLHomePageSearchGLByConditions.Amount") + " " + amount;
                return title;
            }
        };
        return ui;
    }
}
