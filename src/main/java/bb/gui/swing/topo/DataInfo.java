/*
 * Mutable pair made of an order ID and the ID it connects to. DefaultExploreAction passes both
 * values to TopoUI.addOrder.
 */
package bb.gui.swing.topo;

public class DataInfo {
    private String id;

    private String connectedID;

    public DataInfo(String id, String connectedID) {
        this.id = id;
        this.connectedID = connectedID;
    }

    public String getID() {
        return id;
    }

    public void setID(String id) {
        this.id = id;
    }

    public void setConnectedID(String connectedID) {
        this.connectedID = connectedID;
    }

    public String getConnectedID() {
        return connectedID;
    }
}
