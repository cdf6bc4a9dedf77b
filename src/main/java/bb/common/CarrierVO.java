/*
 * Value object that pairs a carrier name and account with its CarrierPK. Only the key has a
 * setter, so the key can be attached after the object exists.
 */
package bb.common;

import java.io.Serializable;

public class CarrierVO extends VO implements Serializable {

    private String carrier;
    private String carrierAccount;
    private CarrierPK pk;

    public String getCarrier() {
        return carrier;
    }

    public String getCarrierAccount() {
        return carrierAccount;
    }

    public CarrierPK getPk() {
        return pk;
    }

    public void setPk(CarrierPK pk) {
        this.pk = pk;
    }
}
