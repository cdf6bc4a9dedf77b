/*
 * Adds no members of its own; it only extends VO and is Serializable.
 */
package bb.common;

import java.io.Serializable;

public class AccountsPayableRequestItemVO extends VO implements Serializable {
}
