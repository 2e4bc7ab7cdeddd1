package com.cyterix.mylibrary.requestVO;

import java.io.Serializable;

/**
 * Key of a stored address; the address beans carry it as their id.
 */
public class AddressPKBean implements Serializable {
}
