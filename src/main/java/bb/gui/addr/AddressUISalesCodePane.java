/*
 * Holds a sales-code table in a padded scroll pane. loadData fetches the address's sales codes
 * from the server once and installs them into the table.
 */
package bb.gui.addr;

import bb.gui.ServerActionException;
import bb.gui.server.SalesServerActionManager;
import bb.gui.swing.AbstractDetailThread;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class AddressUISalesCodePane extends JPanel{
    private JPanel centerPane=new JPanel();
    private AddressSalesCodeTable table;
    /**
     * Set only after data has been installed, so a failed query leaves it false and the next
     * loadData call tries again.
     */
    private boolean loaded=false;
    
    public AddressUISalesCodePane(){
        super();
        table = new AddressSalesCodeTable();
        this.centerPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        this.centerPane.setLayout(new BorderLayout());
        this.centerPane.add(new JScrollPane(this.table), BorderLayout.CENTER);
        this.setLayout(new BorderLayout());
        this.add(this.centerPane, BorderLayout.CENTER);
    }
    
    public AddressSalesCodeTable getTable(){
        return this.table;
    }
    
    /**
     * A second call made before the first query finishes still sees loaded as false and starts
     * another query. Once data has been installed, later calls, even with a different addressID,
     * do nothing.
     */
    public void loadData(final String addressID){
        if(!this.loaded){
            AbstractDetailThread thread = new AbstractDetailThread(this,true,true,false) {
                public Object queryFromServer() throws ServerActionException {
                   return SalesServerActionManager.getInstance().getSalesCodeByAddressId(addressID);
                }
    
                public void actionPerformed(Object vo) throws Exception {
                    table.installTableData(vo);
                    loaded=true;
                }
            };    
            thread.execute();  
        }
    }
}
