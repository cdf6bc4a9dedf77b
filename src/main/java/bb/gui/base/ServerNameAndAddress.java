package bb.gui.base;

/**
 * A server of the organization: its address and the name it is known by.
 */
public class ServerNameAndAddress {

    private String address;

    private String name;

    public ServerNameAndAddress(String address, String name) {
        this.address = address;
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public String getName() {
        return name;
    }

    public String toString() {
        return name;
    }
}
