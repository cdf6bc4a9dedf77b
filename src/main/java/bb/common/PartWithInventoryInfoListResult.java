package bb.common;

import java.io.Serializable;

public class PartWithInventoryInfoListResult implements Serializable {

}
