package bb.common;

import java.io.Serializable;

public class QualityInfoCenterResult implements Serializable {
}
