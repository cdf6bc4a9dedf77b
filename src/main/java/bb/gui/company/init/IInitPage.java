/*
 * Declares no methods or constants, so implementing it adds no obligations.
 */
package bb.gui.company.init;

public interface IInitPage {

}
