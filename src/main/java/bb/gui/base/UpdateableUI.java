/*
 * A detail UI that can also supply the client UIs used to update and to add a record.
 */
package bb.gui.base;

public interface UpdateableUI extends DetailUI {


    public ClientUI getUpdateUI ();
    
    public ClientUI getAddUI ();
}
