/*
 * An ordered holder whose values are read back by their add position with get; get throws for an
 * index that was never added.
 */
package bb.gui.acc;

import bb.common.VO;

import java.util.ArrayList;

public class TransCreDitVO extends VO{
    private ArrayList<Object> al = new ArrayList<Object>();

    public void add(Object input) {
        al.add(input);
    }

    public Object get(int i) {
        return al.get(i);
    }
}
