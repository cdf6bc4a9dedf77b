/*
 * Wraps a user status code whose toString gives its translated label: 1 online, 0 offline, else
 * unknown.
 */
package bb.gui.security;

public class UserStatus {
    private int type;
    public UserStatus(Integer type) {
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
        return SecurityUtil.getUserStatusString(type);
    }
}
