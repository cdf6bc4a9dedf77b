/*
 * Holds a table row height, where -1 (NOT_SET) means no height was chosen.
 */
package bb.gui.conf;

public class TableConfiguration {
    
    public static final int NOT_SET = -1;
    
    private int rowHeight = -1;
    
    public int getRowHeight() {
        return rowHeight;
    }
    
    public void setRowHeight(int rowHeight) {
        this.rowHeight = rowHeight;
    }

}
