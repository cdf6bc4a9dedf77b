package bb.common;

import java.io.Serializable;

public class ARTaxForZipcodeListResult implements Serializable {
}
