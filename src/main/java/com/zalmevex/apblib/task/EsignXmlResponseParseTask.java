/*
 * Parses an e-sign XML reply and posts an EsignXmlResponse carrying the numeric status, the raw
 * XML and the caller's mode through BusProvider. call() scans pull-parser events only until the
 * first EsignResp start tag with a status other than -1, then stops. A reply without such a tag,
 * or any parse or number failure, posts status -1.
 */
package com.zalmevex.apblib.task;

import com.zalmevex.apblib.onboarding.response.EsignXmlResponse;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.LogUtils;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Callable;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public class EsignXmlResponseParseTask implements Callable<Void> {
    private static final String LOG_TAG = "EsignXmlResponseParseTask";
    private String esignresponseXML;
    private UCID mode;

    public EsignXmlResponseParseTask(String esignresponseXML, UCID mode) {
        this.esignresponseXML = esignresponseXML;
        this.mode = mode;
    }

    @Override
    public Void call() {
        try {
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            XmlPullParser xpp = factory.newPullParser();


            // Null encoding lets the parser determine the encoding from the UTF-8 bytes it is
            // given.
            xpp.setInput(new ByteArrayInputStream(esignresponseXML.getBytes(StandardCharsets.UTF_8)), null);
            int eventType = xpp.getEventType();
            // -1 means no status found yet; it is also the value posted when parsing fails.
            int status = -1;
            while (eventType != XmlPullParser.END_DOCUMENT) {
                String name;
                name = xpp.getName();
                // The && evaluates name.equals only on START_TAG, where getName() has a value; for
                // text or end events name may be null.
                if (eventType == XmlPullParser.START_TAG && name.equals("EsignResp")) {
                    String statusStr = xpp.getAttributeValue(null, "status");
                    // A missing or non-numeric status throws NumberFormatException, which the
                    // catch turns into -1; for example, status="1" yields 1.
                    status = Integer.parseInt(statusStr);
                }

                // Stops at the first usable status; a status of exactly -1 keeps scanning, so a
                // later EsignResp could still set it.
                if(status != -1){
                    break;
                }

                eventType = xpp.next();
            }
            BusProvider.getInstance().post(new EsignXmlResponse(status, esignresponseXML, mode));
        } catch (Exception e) {
            LogUtils.debugLog(LOG_TAG, e.getMessage());
            // Any exception, including a null XML string, still posts an event, so subscribers
            // always receive one reply.
            BusProvider.getInstance().post(new EsignXmlResponse(-1, esignresponseXML, mode));
        }

        return null;
    }

    /**
     * Caller-supplied mode carried unchanged into the posted response.
     */
    public enum UCID{
        MODE_CAF,
        MODE_FORM60
    }
}
