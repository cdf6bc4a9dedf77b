/*
 * Declares an empty serializable result type with no fields and no methods.
 */
package bb.common;

import java.io.Serializable;

public class ProfitAndLossAccountsResult implements Serializable {

}
