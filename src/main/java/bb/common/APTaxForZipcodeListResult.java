package bb.common;

import java.io.Serializable;

public class APTaxForZipcodeListResult implements Serializable {
}
