package bb.common;

import java.io.Serializable;

public class PartInWipForIDListResult implements Serializable {

}
