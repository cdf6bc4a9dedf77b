/*
 * Mutable holder that pairs a string id with two untyped collections, result and money; the
 * constructor and setters assign the references they are given, with no copying.
 */
package bb.gui.acc;

import java.util.Collection;

/**
 * Class for Collection data
 *
 */
public class ARStatementData {
    private String id;
    private Collection result;
    private Collection money;

    public ARStatementData(String id, Collection result, Collection money) {
        this.id = id;
        this.result = result;
        this.money = money;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Collection getMoney() {
        return money;
    }

    public void setMoney(Collection money) {
        this.money = money;
    }

    public Collection getResult() {
        return result;
    }

    public void setResult(Collection result) {
        this.result = result;
    }


}
