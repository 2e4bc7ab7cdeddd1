/*
 * Holds one static, mutable list of PhoneContactDTO shared by the whole process; it stays null
 * until some code assigns it.
 */
package com.zalmevex.apblib.merchant.dto;

import java.util.List;

public class Phonecontacts
{

    public static List<PhoneContactDTO> phoneContacts;
}
