package bb.common;

import java.io.Serializable;

/**
 * Holds one boilerplate text for a part, keyed by PartBoilerplatePK.
 */
public class PartBoilerplateVO 
    extends VO
    implements Serializable {
    
    /**
     * Null until set; the class has no constructor that takes the key.
     */
    private PartBoilerplatePK pk;
    
    private String poBoilerplate = "";

    /**
     * @return the pk
     */
    public PartBoilerplatePK getPk() {
        return pk;
    }

    /**
     * @param pk the pk to set
     */
    public void setPk(PartBoilerplatePK pk) {
        this.pk = pk;
    }

    /**
     * @return the poBoilerplate
     */
    public String getPoBoilerplate() {
        return poBoilerplate;
    }

    /**
     * @param poBoilerplate the poBoilerplate to set
     */
    public void setPoBoilerplate(String poBoilerplate) {
        this.poBoilerplate = poBoilerplate;
    }
}
