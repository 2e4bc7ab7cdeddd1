/*
 * Implements IMatcher by reducing each input to one form and passing it to a_2. A BMP pair is cut
 * down to its pixel bytes, flipped vertically and scored as RAW. A RAW pair goes through rawToISO
 * with fixed dimensions before scoring. An ISO pair goes straight to a_2.a. initSDK calls a_2.a()
 * and then a_2.b(), and throws if either returns anything other than 0 or 1.
 */
package com.quaranix.fpscan.core;

import CogentBioSDK.a_2;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class MatcherImpl implements IMatcher {

    /**
     * BMP 포멧을 토대로 RAW image를 변환 (up-side <-> down-side)
     *
     */
    private void ImageBottomToTop(byte[] data, int width, int height) {
        byte[] tmp;
        int sindex = 0;
        int eindex = 0;
        // A negative height is treated as its magnitude.
        if (height < 0) height = -height;
        tmp = new byte[width];
        sindex = 0;
        // eindex starts at the last row; with width 320 and height 480 that is 479*320=153280.
        eindex = (height - 1) * (width);
        // Swaps row i with row height-1-i through tmp and stops at height/2, so each pair is
        // swapped once; with an odd height the middle row stays in place.
        for (int i = 0; i < height / 2; i++) {
            System.arraycopy(data, sindex, tmp, 0, width);
            System.arraycopy(data, eindex, data, sindex, width);
            System.arraycopy(tmp, 0, data, eindex, width);
            sindex += width;
            eindex -= width;
        }
    }

    private byte[] bmpToRaw(byte[] bmpdata) {
        if (bmpdata == null) return null;

        // Read the pixel data offset from the file header
        byte[] buffer = new byte[4];
        System.arraycopy(bmpdata, 0x000A, buffer, 0, buffer.length);
        int dataOff = ByteBuffer.wrap(buffer).order(ByteOrder.LITTLE_ENDIAN).getInt();    // 0x000A ~ 0x000D
        // All bytes after the offset are taken as pixels. For example, a little-endian offset 36
        // 04 00 00 gives 1078, leaving length-1078 bytes. The flip below reads 320*480 bytes, so a
        // shorter result throws ArrayIndexOutOfBoundsException.
        int nImageSize = bmpdata.length - dataOff;
        int nDataLen = nImageSize;

        byte[] rawData = new byte[nDataLen];
        System.arraycopy(bmpdata, dataOff, rawData, 0, rawData.length);
        // Width and height are fixed here and are not read from the BMP header.
        ImageBottomToTop(rawData, 320, 480);


        return rawData;
    }

    private byte[] rawToISO(byte[] rawImage, int width, int height, int resX, int resY, int format) {
        byte[] isoObject = null;
        if(rawImage != null){
            isoObject = a_2.a(rawImage, width, height, resX, resY, format);
        }
        return isoObject;
    }


    @Override
    public byte[] getISOImageFromRAW(byte[] rawImage) {
        // Passes the same five constants that getMatchScoreFromRAW uses for both of its images.
        return rawToISO(rawImage, 480, 320, 197, 197, 7 );
    }

    @Override
    public int getMatchScoreFromBMP(byte[] reference, byte[] claimed) {
        byte[] refRawImg = bmpToRaw(reference);
        byte[] claimedRawImg = bmpToRaw(claimed);
        return getMatchScoreFromRAW(refRawImg, claimedRawImg);
    }

    @Override
    public int getMatchScoreFromISO(byte[] reference, byte[] claimed) {
        // Neither array is checked, so a null reference or claimed throws NullPointerException
        // here before a_2.a is called.
        System.out.println("Reference TemplateSize: " + reference.length);
        System.out.println("Claimed TemplateSize  : " + claimed.length);
        return a_2.a(reference, claimed, reference.length, claimed.length);
    }

    @Override
    public int getMatchScoreFromRAW(byte[] reference, byte[] claimed) {
        byte[] refISOImg = rawToISO(reference, 480, 320, 197, 197, 7 );
        byte[] claimedISOImg = rawToISO(claimed, 480, 320, 197, 197, 7 );
        // rawToISO returns null for null input, so a null RAW image, or a null BMP passed through
        // bmpToRaw, fails here with NullPointerException.
        int refTemplateSize    = refISOImg.length;
        int claimedTemplateSize   = claimedISOImg.length;
        System.out.println("Reference TemplateSize: " + refTemplateSize);
        System.out.println("Claimed TemplateSize  : " + claimedTemplateSize);

        return a_2.a(refISOImg, claimedISOImg, refTemplateSize, claimedTemplateSize);
    }

    @Override
    public int getNfiqScore(byte[] templateBuffer, int baseTemplateSize , int resX) {
        return a_2.a(templateBuffer, baseTemplateSize, resX);
    }

    @Override
    public void initSDK() {
        try{
            int nResult = a_2.a();

            // Both 0 and 1 count as success; any other code stops setup before a_2.b runs.
            if(nResult!=0 && nResult!=1){
                String msg = "initExtract() is failed. Error Code: " + nResult;
                System.out.println(msg);
                throw new Exception(msg);
            }

            nResult = a_2.b();

            if(nResult!=0 && nResult!=1){
                String msg = "initMatchTemplates() is failed. Error Code: " + nResult;
                System.out.println(msg);
                throw new Exception(msg);
            }

        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw sneakyThrow(e);
        }

    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original exception object is thrown
        // unchanged; the RuntimeException return type only lets callers write throw
        // sneakyThrow(e).
        throw (T) thrown;
    }
}
