package bb.common;

import java.io.Serializable;

public class WareHousingInfoCenterResult implements Serializable {
}
