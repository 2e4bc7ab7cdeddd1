// Stand-in for the Access Computech FM220 fingerprint SDK's capture result type (vendor SDK, not served).
package com.pritetec.access_computech_fm220_sdk;

public class fm220_Capture_Result {
}
