// Stand-in for a biometric RD service app (fingerprint or face capture, an outside device app): no scanner is attached, so every capture and lock request is answered with "device not ready".
package in.gov.uidai.rdservice;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class RdServiceStandIn extends Activity {

    static final String NOT_READY = "<PidData><Resp errCode=\"720\" errInfo=\"Device not ready\"/></PidData>";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String action = String.valueOf(getIntent().getAction());
        if (action.endsWith(".face.CAPTURE")) {
            setResult(RESULT_OK, new Intent().putExtra("response", NOT_READY));
        } else if (action.endsWith(".fp.CAPTURE") || action.endsWith(".RDLOCK")) {
            setResult(RESULT_OK, new Intent().putExtra("PID_DATA", NOT_READY));
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
