/*
 * Empty public class that declares no fields, constructors or methods.
 */
package com.zalmevex.agilelabs.networkinterceptor;

public class Chuck {

}
