package com.zalmevex.agilelab.pidblock;

import java.io.IOException;
import java.io.InputStream;
import java.security.PublicKey;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;

/**
 * The UIDAI public key that encrypts each PID session key, read from UIDAI's encryption
 * certificate. The certificate is published by UIDAI and is not part of this source tree: it has
 * to be on the classpath under CERTIFICATE, or no PID block can be made.
 */
class PidKeys {
    static final String CERTIFICATE = "/uidai_auth_prod.cer";

    private final PublicKey uidaiPublicKey;

    PidKeys() throws IOException, CertificateException {
        InputStream in = PidKeys.class.getResourceAsStream(CERTIFICATE);
        if (in == null) {
            throw new IOException("UIDAI certificate " + CERTIFICATE + " is not in this build");
        }
        try {
            uidaiPublicKey = CertificateFactory.getInstance("X.509").generateCertificate(in).getPublicKey();
        } finally {
            in.close();
        }
    }

    PublicKey getUidaiPublicKey() {
        return uidaiPublicKey;
    }
}
