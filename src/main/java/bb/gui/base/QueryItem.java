/*
 * Bean that pairs a property name and a label with the Swing component supplying a value for it,
 * plus two flags read through hasLike and hasOrder. The no-arg constructor leaves every field null
 * or false so the setters can fill them in later.
 */
package bb.gui.base;

import javax.swing.JComponent;

public class QueryItem {
    private String poPropertyName = null;

    private String labelName = null;

    private JComponent component = null;

    private boolean like = false;

    private boolean order = false;

    public QueryItem() {
        super();
    }

    
    /**
     * Stores the arguments as given; none is checked for null.
     */
    public QueryItem(String poPropertyName, String labelName,
            JComponent component,  boolean like, boolean order) {
        super();
        this.poPropertyName = poPropertyName;
        this.labelName = labelName;
        this.component = component;
        this.like = like;
        this.order = order;
    }



    public JComponent getComponent() {
        return component;
    }


    public boolean hasLike() {
        return like;
    }
    
    public boolean hasOrder(){
        return order;
    }

    public String getLabelName() {
        return labelName;
    }

    public String getPoPropertyName() {
        return poPropertyName;
    }

    public void setComponent(JComponent component) {
        this.component = component;
    }

    public void setLike(boolean like) {
        this.like = like;
    }

    public void setOrder(boolean order) {
        this.order = order;
    }

    public void setLabelName(String labelName) {
        this.labelName = labelName;
    }

    public void setPoPropertyName(String poPropertyName) {
        this.poPropertyName = poPropertyName;
    }
}
