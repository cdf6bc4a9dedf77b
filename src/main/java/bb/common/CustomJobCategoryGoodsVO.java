/*
 * Bean holding a key object of type CustomJobCategoryGoodsPK and a nullable Integer frequency,
 * each exposed through a plain getter and setter pair.
 */
package bb.common;

import java.io.Serializable;

public class CustomJobCategoryGoodsVO extends VO implements Serializable {

    private CustomJobCategoryGoodsPK pk;
    private Integer frequency;

    public CustomJobCategoryGoodsPK getPk() {
        return pk;
    }

    public void setPk(CustomJobCategoryGoodsPK pk) {
        this.pk = pk;
    }

    public Integer getFrequency() {
        return frequency;
    }

    public void setFrequency(Integer frequency) {
        this.frequency = frequency;
    }
}
