package bb.common;

import java.io.Serializable;

public class PartIssuedVO extends VO implements Serializable {

}
