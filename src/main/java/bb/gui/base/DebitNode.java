/*
 * Tree node whose display name comes from the transaction number of its AccountDebitVO user
 * object.
 */
package bb.gui.base;

import bb.common.AccountDebitVO;

public class DebitNode extends BB2Node{

	public String getDisplayName() {
    // The same transaction number appears twice, separated by a space; a user object of another
    // type throws ClassCastException.
    return ((AccountDebitVO)getUserObject()).getPk().getTransactionNumber()+" "+((AccountDebitVO)getUserObject()).getPk().getTransactionNumber();
	}
}
