package bb.common;

import java.io.Serializable;

public class RfqMessageVO extends VO implements Serializable {
}
