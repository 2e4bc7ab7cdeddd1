// Stand-in for the Bluetooth thermal-printer SDK's ESC/POS command writer (vendor device SDK, not served): each call is sent to the connection set with Set().
package com.zalmevex.apblib.sendmoney.printing_libs;

import android.graphics.Bitmap;

import java.nio.charset.StandardCharsets;

public class Pos {
    private BTPrinting io = new BTPrinting();

    public void Set(BTPrinting io) {
        this.io = io;
    }

    public BTPrinting GetIO() {
        return io;
    }

    public void POS_FeedLine() {
        io.Write(new byte[]{0x0A});
    }

    /** 0 left, 1 centre, 2 right (ESC a n). */
    public void POS_S_Align(int align) {
        io.Write(new byte[]{0x1B, 0x61, (byte) align});
    }

    /** Text at the given position, width/height scale, font and style (ESC $, GS !, ESC E). */
    public void POS_S_TextOut(String text, int x, int widthTimes, int heightTimes, int fontType, int fontStyle) {
        io.Write(new byte[]{0x1B, 0x24, (byte) (x & 0xFF), (byte) ((x >> 8) & 0xFF)});
        io.Write(new byte[]{0x1D, 0x21, (byte) ((widthTimes << 4) | heightTimes)});
        io.Write(new byte[]{0x1B, 0x45, (byte) ((fontStyle & 0x08) != 0 ? 1 : 0)});
        io.Write(text.getBytes(StandardCharsets.UTF_8));
    }

    /** The bitmap scaled to width, as a raster bit image (GS v 0); dark pixels print. */
    public void POS_PrintPicture(Bitmap bitmap, int width, int binaryAlgorithm, int compressMethod) {
        int height = Math.max(1, bitmap.getHeight() * width / Math.max(1, bitmap.getWidth()));
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, width, height, true);
        int rowBytes = (width + 7) / 8;
        byte[] data = new byte[8 + rowBytes * height];
        data[0] = 0x1D; data[1] = 0x76; data[2] = 0x30; data[3] = 0;
        data[4] = (byte) rowBytes; data[5] = (byte) (rowBytes >> 8);
        data[6] = (byte) height; data[7] = (byte) (height >> 8);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int c = scaled.getPixel(x, y);
                int grey = (((c >> 16) & 0xFF) + ((c >> 8) & 0xFF) + (c & 0xFF)) / 3;
                if (grey < 128 && ((c >>> 24) & 0xFF) > 0) {
                    data[8 + y * rowBytes + x / 8] |= (byte) (0x80 >> (x % 8));
                }
            }
        }
        io.Write(data);
    }
}
