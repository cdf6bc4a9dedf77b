/*
 * Editable combo box listing the configured servers, each shown as its upper-cased name followed
 * by its address, and also accepting a server name typed by the user.
 */
package bb.gui.base;

import bb.common.Configure;

import free.FreeUtil;

import java.awt.Component;
import java.util.Iterator;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JComboBox;
import javax.swing.JList;

public class ServerComboBox extends JComboBox {

    public ServerComboBox() {

        // Each entry pairs the map's value with its key, upper-cased.
        Iterator it = Configure.Organization.servers.keySet().iterator();
        while (it.hasNext()) {
            String server = (String) it.next();
            this.addItem(new ServerNameAndAddress(Configure.Organization.servers.get(server), server.toUpperCase()));
        }
        this.setEditable(true);
        this.setFont(FreeUtil.getFont12Plain());
        this.setMaximumRowCount(Configure.Organization.servers.size()+1);
        
        this.setRenderer(new DefaultListCellRenderer() {

            public Component getListCellRendererComponent(JList list, Object value, 
                    int index, boolean isSelected, boolean cellHasFocus) {

                super.getListCellRendererComponent(list, value, index,
                        isSelected, cellHasFocus);
                
                this.setFont(FreeUtil.getFont12Plain());

                // Typed text arrives as a plain String and is upper-cased so it matches the look
                // of the listed names.
                if (value instanceof ServerNameAndAddress) {
                    ServerNameAndAddress server = (ServerNameAndAddress)value;
                    setText(server.getName().toUpperCase()+" "+server.getAddress());
                }
                else if (value instanceof String){
                    setText(((String)value).toUpperCase());
                }
                return this;
            }
        });
    }


    /**
     * A String is compared with each item's toString, and the first match selects that list entry.
     * With no match, the value goes to the default handling, which in an editable box keeps the
     * text as typed.
     */
    public void setSelectedItem(Object o) {
        if (o instanceof String) {
            for (int i = 0; i < this.getItemCount(); i++) {
                if (this.getItemAt(i).toString().equals(o)) {
                    this.setSelectedIndex(i);
                    return;
                }
            }
        }

        super.setSelectedItem(o);
    }
    
    /**
     * Returns the selected item's toString, which is the text itself for a typed entry, or null
     * when nothing is selected.
     */
    public String getSelectedServer() {
        if (this.getSelectedItem()!=null)
            return this.getSelectedItem().toString();
        return null;
    }

}
