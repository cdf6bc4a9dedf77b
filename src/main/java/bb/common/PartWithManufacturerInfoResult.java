package bb.common;

import java.io.Serializable;

public class PartWithManufacturerInfoResult implements Serializable {

}
