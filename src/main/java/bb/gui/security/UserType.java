/*
 * Wraps a user type code, given as an Integer or Byte, whose toString gives its translated label:
 * 1 customer, 0 employee, else unknown.
 */
package bb.gui.security;

public class UserType {
    private int type;
    public UserType(Integer type) {
        this.type = type;
    }

    public UserType(Byte type) {
        this.type = type;
    }

    public void setType(Integer type) {
        this.type = type;
    }
    
    public int getType() {
        return type;
    }

    @Override
    public String toString() {
        return SecurityUtil.getUserTypeString(type);
    }
}
