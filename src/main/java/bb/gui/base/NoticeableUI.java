/*
 * Contract for a UI that reports a module type, an order ID and an order display name.
 */
package bb.gui.base;

public interface NoticeableUI {
    
    String getModuelType();
    
    String getOrderID();
    
    String getOrderDisplayName();

}
