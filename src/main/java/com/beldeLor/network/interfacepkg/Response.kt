/*
 * Generic interface with a type parameter and no members.
 */
package com.beldeLor.network.interfacepkg

interface Response<T>{

}
